/*
 * Tutorial bubble with a fixed message, opened at (300, 200) when constructed.
 */
package com.qs.tattoo.tuto;

public class TutoDialog7 extends TutoDialog
{
	public TutoDialog7()
	{
		super();
		setStr("试试你的新画笔吧~");
		setStartAll(300, 200);
	}
}
