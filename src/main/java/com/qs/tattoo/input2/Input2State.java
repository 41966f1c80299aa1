package com.qs.tattoo.input2;

/**
 * One touch state of GameInput2. Coordinates are screen pixels, y down.
 */
public abstract class Input2State {
	
	GameInput2 input;
	
	public Input2State(GameInput2 _input2){
		this.input = _input2;
	}
	
	public abstract void touchDown(int screenX, int screenY, int pointer, int button);
	
	public abstract void touchDragged(int screenX, int screenY, int pointer);
	
	public abstract void touchUp(int screenX, int screenY, int pointer, int button);
}
