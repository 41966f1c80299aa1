package com.qs.tattoo.input1;

/**
 * One finger holds the tattoo and moves it; a second finger starts scaling and turning it.
 */
public class Input1StateHoldingTattoo extends Input1State{
	
	public Input1StateHoldingTattoo(GameInput1 _input1){
		super(_input1);
	}
	
	/**
	 * The pinch starts from finger 0's latest point, which touchDragged keeps in both scl1 and
	 * ns1.
	 */
	public void touchDown(int screenX, int screenY, int pointer, int button){
		if(pointer==1){
			input.gs.gc.setscl2(screenX, screenY, 0);
			input.gs.gc.setns2(screenX, screenY, 0);
			input.gs.gc.store3scl();
			input.setState("SCALETATTOO");
		}
	}
	
	public void touchDragged(int screenX, int screenY, int pointer){
		if(pointer==0){
			// or3move1 measures from setor3sta and keeps the old place when the tattoo centre
			// would leave the body.
			input.gs.gc.or3move1(screenX, screenY, 0);
			input.gs.gc.setscl1(screenX, screenY, 0);
			input.gs.gc.setns1(screenX, screenY, 0);
		}
	}
	
	/**
	 * Lifting the finger puts the tattoo down.
	 */
	public void touchUp(int screenX, int screenY, int pointer, int button){
		input.setState("IDLE");
	}
}
