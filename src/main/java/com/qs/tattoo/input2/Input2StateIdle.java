/*
 * Starts a gesture from a first-finger press by choosing the next state from where it lands.
 * Machine draw wins if the touch is on the machine and machine drawing is allowed; otherwise a
 * brush stroke or a tattoo draw starts on a visible tattoo area, and anything else starts a view
 * drag.
 */
package com.qs.tattoo.input2;

public class Input2StateIdle extends Input2State{

	public Input2StateIdle(GameInput2 _input2){
		super(_input2);
	}
	
	public void touchDown(int screenX, int screenY, int pointer, int button){
		// Only the first finger starts a gesture; other pointers and all drags and releases are
		// ignored while idle.
		if(pointer==0){
			input.stapoint.set(screenX, screenY, 0);
			input.touchpoint.set(screenX, screenY, 0);
			// unproject rewrites the vector in place, so touchpoint now holds world coordinates
			// for the or2 camera.
			input.or2.unproject(input.touchpoint);
			//if touch is on machine
			if(input.gs.gr.inmach(input.touchpoint)&&input.gs.drawmach()){
				input.gs.gr.setmachsta(input.touchpoint.x, input.touchpoint.y, 0);
				input.setState("DRAWMACHINE");
			}else{
				// touchpoint is reset from the raw screen position because the earlier unproject
				// overwrote it.
				input.touchpoint.set(screenX, screenY, 0);
				input.or3.unproject(input.touchpoint);
				// The tattoo area is tested in or3 space and visibility in or2 space, so both
				// conversions are kept.
				input.touchpoint1.set(screenX, screenY, 0);
				input.or2.unproject(input.touchpoint1);
				//if touch is on tattoo
				if(input.gs.shuazi()
						&&input.gs.gr.intattoo(input.touchpoint)
						&&input.gs.gr.tattooshow(input.touchpoint1)){//drawtattoo
					//renew touchpoint
					input.touchpoint.set(screenX, screenY, 0);
					input.or3.unproject(input.touchpoint);
					//draw at touchpoint
					input.gs.tr.drawtattoo(input.touchpoint.x, input.touchpoint.y);
					//get ready for brush drag
					input.gs.gc.setor2sta(screenX, screenY, 0);
					// Both start points are recorded so a following drag can pan or a second
					// finger can scale.
					input.gs.gc.setscl1(screenX, screenY, 0);
					input.setState("BRUSHDRAW");
				}else if(input.gs.drawtap()
						&&input.gs.gr.intattoo(input.touchpoint)
						&&input.gs.gr.tattooshow(input.touchpoint1)){
					input.gs.gc.setor2sta(screenX, screenY, 0);
					input.gs.gc.setscl1(screenX, screenY, 0);
					input.setState("DRAWTATTOO");
				}else {
					//get ready for drag or scale
					input.gs.gc.setor2sta(screenX, screenY, 0);
					input.gs.gc.setscl1(screenX, screenY, 0);
					// Fallback: any other touch prepares for panning or pinch-scaling the view.
					input.setState("DRAGVIEW");
				}
			}
		}
	}
	
	public void touchDragged(int screenX, int screenY, int pointer){
		return;
	}
	
	public void touchUp(int screenX, int screenY, int pointer, int button){
		return;
	}
}
