/*
 * Tutorial bubble with a fixed message, opened at (355, 400) when constructed.
 */
package com.qs.tattoo.tuto;

public class TutoDialog3 extends TutoDialog
{
	public TutoDialog3()
	{
		super();
		setStr("客户会告诉你他们对纹身\n的感觉，再试一次，让他们更满\n意，赚取更多的工资。");
		setStartAll(355,400);
	}
}
