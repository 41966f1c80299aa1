package com.qs.tattoo.input2;

/**
 * Brush tool. Idle has painted the first point; every move paints the partition under the finger.
 * A second finger starts scaling the view.
 */
public class Input2StateBrushDraw extends Input2State{

	boolean moved=false;//本次手势中手指0是否移动过

	public Input2StateBrushDraw(GameInput2 _input2){
		super(_input2);
	}
	
	/**
	 * The pinch starts from finger 0's latest point, as in Input2StateDragView.
	 */
	public void touchDown(int screenX, int screenY, int pointer, int button){
		if(pointer==1){
			if(!moved)
				input.gs.gc.setns1((int)input.stapoint.x, (int)input.stapoint.y, 0);
			moved=false;
			startscale(screenX, screenY);
		}
	}
	
	public void touchDragged(int screenX, int screenY, int pointer){
		if(pointer==0){
			// drawcolor returns at once while the finger stays in the same partition.
			drawat(screenX, screenY);
			input.gs.gc.setscl1(screenX, screenY, 0);
			input.gs.gc.setns1(screenX, screenY, 0);
			moved=true;
		}
	}
	
	public void touchUp(int screenX, int screenY, int pointer, int button){
		moved=false;
		input.setState("IDLE");
	}
}
