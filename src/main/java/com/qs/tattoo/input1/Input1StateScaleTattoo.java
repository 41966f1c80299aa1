/*
 * While the tattoo is being scaled, each of the first two fingers updates its own tracked point
 * and the tattoo camera is rescaled; lifting any finger returns to idle.
 */
package com.qs.tattoo.input1;

public class Input1StateScaleTattoo extends Input1State{
	
	public Input1StateScaleTattoo(GameInput1 _input1){
		super(_input1);
	}
	
	public void touchDown(int screenX, int screenY, int pointer, int button){
		
	}
	
	public void touchDragged(int screenX, int screenY, int pointer){
		// Pointers beyond the second are ignored and do not trigger a rescale.
		if(pointer==0)
			input.gs.gc.setns1(screenX, screenY, 0);
		else if(pointer==1)
			input.gs.gc.setns2(screenX, screenY, 0);
		else return;
		input.gs.gc.sclor3();
	}
	
	public void touchUp(int screenX, int screenY, int pointer, int button){
		input.setState("IDLE");
	}
}
