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

	/**
	 * A second finger: scaling the view starts from it and from finger 0, which scl1 and ns1
	 * must already hold.
	 */
	protected void startscale(int screenX, int screenY){
		input.gs.gc.setscl2(screenX, screenY, 0);
		input.gs.gc.setns2(screenX, screenY, 0);
		input.gs.gc.store2scl();
		input.setState("SCALEVIEW");
	}

	/**
	 * Paints the partition under the finger: the tattoo hit in or3 coordinates, the visibility in
	 * or2, as in Idle.
	 */
	protected void drawat(int screenX, int screenY){
		input.touchpoint.set(screenX, screenY, 0);
		input.or3.unproject(input.touchpoint);
		input.touchpoint1.set(screenX, screenY, 0);
		input.or2.unproject(input.touchpoint1);
		if(input.gs.gr.intattoo(input.touchpoint)
				&&input.gs.gr.tattooshow(input.touchpoint1)){
			input.gs.tr.drawtattoo(input.touchpoint.x, input.touchpoint.y);
		}
	}
}
