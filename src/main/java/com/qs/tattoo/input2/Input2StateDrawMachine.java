package com.qs.tattoo.input2;

import com.badlogic.gdx.Gdx;

/**
 * Machine tool, finger on the machine. Lifting it without moving paints the partition under the
 * needle; moving it further than yuzhi drags the machine instead.
 */
public class Input2StateDrawMachine extends Input2State{

	float yuzhi=10;//移动阈值, 480宽的屏幕单位

	public Input2StateDrawMachine(GameInput2 _input2){
		super(_input2);
	}
	
	/**
	 * Idle set neither scl1 nor or2sta on this path; finger 0 is still near stapoint.
	 */
	public void touchDown(int screenX, int screenY, int pointer, int button){
		if(pointer==1){
			input.gs.gc.setscl1((int)input.stapoint.x, (int)input.stapoint.y, 0);
			input.gs.gc.setns1((int)input.stapoint.x, (int)input.stapoint.y, 0);
			startscale(screenX, screenY);
		}
	}
	
	public void touchDragged(int screenX, int screenY, int pointer){
		if(pointer==0&&input.stapoint.dst(screenX, screenY, 0)>yuzhi*Gdx.graphics.getWidth()/480f){
			// Idle already called setmachsta, so the drag state takes over with this same move.
			input.setState("DRAGMACHINE");
			input.state.touchDragged(screenX, screenY, pointer);
		}
	}
	
	public void touchUp(int screenX, int screenY, int pointer, int button){
		if(pointer==0){
			// The partition under the needle is the one movemach/machreset last hovered.
			input.gs.tr.machdraw();
		}
		input.setState("IDLE");
	}
}
