/*
 * Callback that MyButtonListener calls when a press is completed.
 */
package com.qs.utils;

public interface Clickable {
	/**关于点击的响应函数*/
	public void clicked();
}
