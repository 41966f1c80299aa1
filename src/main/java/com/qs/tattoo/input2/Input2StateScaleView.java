package com.qs.tattoo.input2;

/**
 * Pinch-scales the view: the first two fingers update the tracked points and the or2 camera is
 * rescaled from them after each drag; any release returns to idle.
 */
public class Input2StateScaleView extends Input2State{

	public Input2StateScaleView(GameInput2 _input2) {
		super(_input2);
	}
	
	public void touchDown(int screenX, int screenY, int pointer, int button){
		return;
	}
	
	public void touchDragged(int screenX, int screenY, int pointer){
		// Other pointers return early, so they never trigger a rescale.
		if(pointer==0){
			input.touchpoint.set(screenX, screenY, 0);
			input.or1.unproject(input.touchpoint);
			input.gs.gc.setns1(screenX, screenY, 0);
		}else if(pointer==1){
			input.gs.gc.setns2(screenX, screenY, 0);
		}else
			return;
		// Rescales using both tracked points, including the one not moved by this event.
		input.gs.gc.sclor2();
	}
	
	public void touchUp(int screenX, int screenY, int pointer, int button){
		input.setState("IDLE");
	}
}
