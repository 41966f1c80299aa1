/*
 * Tutorial bubble with a fixed message, opened at (355, 400) when constructed.
 */
package com.qs.tattoo.tuto;

public class TutoDialog6 extends TutoDialog
{
	public TutoDialog6()
	{
		super();
		setStr("试着用你自己的照片做一个无与伦比的纹身 ^_~.");
		setStartAll(355,400);
	}
}
