/*
 * Tutorial bubble with a fixed message, opened at (355, 400) when constructed.
 */
package com.qs.tattoo.tuto;

public class TutoDialog2 extends TutoDialog
{
	public TutoDialog2()
	{
		super();
		setStr("客户会告诉你他们\n最喜欢什么颜色，用它\n来让他们满意。");
		setStartAll(355,400);
	}
}
