package com.qs.tattoo.input1;

/**
 * One touch state of GameInput1. Coordinates are screen pixels, y down.
 */
public abstract class Input1State {
	
	GameInput1 input;
	
	public Input1State(GameInput1 _input1){
		this.input = _input1;
	}
	
	public abstract void touchDown(int screenX, int screenY, int pointer, int button);
	
	public abstract void touchDragged(int screenX, int screenY, int pointer);
	
	public abstract void touchUp(int screenX, int screenY, int pointer, int button);
}
