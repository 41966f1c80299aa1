package com.qs.tattoo.input1;

/**
 * Waits for the first finger, which picks up the tattoo. Drags and lifts do nothing while idle.
 */
public class Input1StateIdle extends Input1State{
	
	public Input1StateIdle(GameInput1 _input1){
		super(_input1);
	}
	
	public void touchDown(int screenX, int screenY, int pointer, int button){
		// Only pointer 0 starts a gesture. A second finger landing while idle is ignored.
		if(pointer==0){
			//get ready for move
			input.gs.gc.setor3sta(screenX, screenY, 0);
			//get ready for scale
			input.gs.gc.setscl1(screenX, screenY, 0);
			input.gs.gc.setns1(screenX, screenY, 0);
			input.setState("HOLDINGTATTOO");
		}
	}
	
	public void touchDragged(int screenX, int screenY, int pointer){
		return;
	}
	
	public void touchUp(int screenX, int screenY, int pointer, int button){
		return;
	}
}
