/*
 * Tutorial bubble with a fixed message, opened at (355, 400) when constructed.
 */
package com.qs.tattoo.tuto;

public class TutoDialog1 extends TutoDialog
{
	public TutoDialog1()
	{
		super();
		setStr("倾听客户的要求，\n给他们正确的纹身。");
		setStartAll(355,400);
	}
}
