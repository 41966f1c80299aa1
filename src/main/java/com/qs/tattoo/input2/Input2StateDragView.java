package com.qs.tattoo.input2;

/**
 * One finger pans the body view; a second finger starts scaling it.
 */
public class Input2StateDragView extends Input2State{

	boolean moved=false;//本次手势中手指0是否移动过

	public Input2StateDragView(GameInput2 _input2){
		super(_input2);
	}
	
	/**
	 * The pinch starts from finger 0's latest point: stapoint, where Idle set scl1, until it has
	 * moved, and after that the point touchDragged keeps in scl1 and ns1.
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
			move(screenX, screenY);
			input.gs.gc.setscl1(screenX, screenY, 0);
			input.gs.gc.setns1(screenX, screenY, 0);
			moved=true;
		}
	}
	
	public void touchUp(int screenX, int screenY, int pointer, int button){
		moved=false;
		input.setState("IDLE");
	}

	/**
	 * What a move of finger 0 does: pans the view. or2move1 measures from setor2sta, clamps to
	 * the body and moves or3 along.
	 */
	void move(int screenX, int screenY){
		input.gs.gc.or2move1(screenX, screenY, 0);
	}
}
