package com.qs.tattoo.tuto;

public class TutoDialog5 extends TutoDialog
{
	public TutoDialog5()
	{
		super();
		setStr("点击确定，看看客户的评价");
		// Points at the OK button (390,160); bubble halves are 310 left and 80 right.
		setStartAll(355, 210);
	}
}
