package com.qs.tattoo.input2;

/**
 * Machine tool, moving the machine. It is entered from Input2StateDrawMachine with a move, so
 * scl1 and ns1 always hold finger 0's latest point here.
 */
public class Input2StateDragMachine extends Input2State{

	public Input2StateDragMachine(GameInput2 _input2){
		super(_input2);
	}
	
	public void touchDown(int screenX, int screenY, int pointer, int button){
		if(pointer==1){
			startscale(screenX, screenY);
		}
	}
	
	public void touchDragged(int screenX, int screenY, int pointer){
		if(pointer==0){
			// movemach works in or2 coordinates, like setmachsta at touch down.
			input.touchpoint.set(screenX, screenY, 0);
			input.or2.unproject(input.touchpoint);
			input.gs.gr.movemach(input.touchpoint.x, input.touchpoint.y, 0);
			input.gs.gc.setscl1(screenX, screenY, 0);
			input.gs.gc.setns1(screenX, screenY, 0);
		}
	}
	
	/**
	 * Lifting paints the partition under the needle, where the machine was dropped.
	 */
	public void touchUp(int screenX, int screenY, int pointer, int button){
		if(pointer==0){
			input.gs.tr.machdraw();
		}
		input.setState("IDLE");
	}
}
