package com.qs.tattoo.input2;

/**
 * Brush tool. Idle has painted the first point; every move paints the partition under the finger.
 * A second finger starts scaling the view, as in Input2StateDragView.
 */
public class Input2StateBrushDraw extends Input2StateDragView{

	public Input2StateBrushDraw(GameInput2 _input2){
		super(_input2);
	}
	
	@Override
	void move(int screenX, int screenY){
		// drawcolor returns at once while the finger stays in the same partition.
		drawat(screenX, screenY);
	}
}
