/*
 * Tutorial bubble with a fixed message, opened at (240, 210) when constructed.
 */
package com.qs.tattoo.tuto;

public class TutoDialog4 extends TutoDialog
{
	public TutoDialog4()
	{
		super();
		setStr("把纹身保存到本地");
		setStartAll(240, 210);
	}
}
