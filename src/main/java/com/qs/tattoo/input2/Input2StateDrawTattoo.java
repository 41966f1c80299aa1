package com.qs.tattoo.input2;

import com.badlogic.gdx.Gdx;

/**
 * Tap tool on the tattoo. Lifting the finger fills the partition under it; moving it further than
 * yuzhi first turns the touch into a view drag instead.
 */
public class Input2StateDrawTattoo extends Input2State{

	float yuzhi=10;//移动阈值, 480宽的屏幕单位

	public Input2StateDrawTattoo(GameInput2 _input2){
		super(_input2);
	}
	
	/**
	 * Finger 0 is still near stapoint, where Idle set scl1, so the pinch starts from there.
	 */
	public void touchDown(int screenX, int screenY, int pointer, int button){
		if(pointer==1){
			input.gs.gc.setns1((int)input.stapoint.x, (int)input.stapoint.y, 0);
			startscale(screenX, screenY);
		}
	}
	
	public void touchDragged(int screenX, int screenY, int pointer){
		if(pointer==0&&input.stapoint.dst(screenX, screenY, 0)>yuzhi*Gdx.graphics.getWidth()/480f){
			// Idle already set or2sta, so the drag state takes over with this same move.
			input.setState("DRAGVIEW");
			input.state.touchDragged(screenX, screenY, pointer);
		}
	}
	
	public void touchUp(int screenX, int screenY, int pointer, int button){
		if(pointer==0){
			drawat(screenX, screenY);
		}
		input.setState("IDLE");
	}
}
