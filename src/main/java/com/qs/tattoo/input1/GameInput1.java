/*
 * Routes touches for the tattoo-placing input mode: each touch goes first to the UI stage, and
 * only if no stage actor takes it is it passed to the current Input1State. Three states are built
 * once in the constructor and share this object's cameras and scratch vectors. States switch by
 * calling setState with a name. The stage must be set through the two-argument constructor before
 * any key or touch event arrives, since every handler uses it.
 */
package com.qs.tattoo.input1;

import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.qs.tattoo.game.BaseGameControl;

public class GameInput1 extends InputAdapter{
	
	/**
	 * Copies the three cameras from the game control and allocates reusable vectors, so the states
	 * can unproject without allocating per event; starts in the idle state.
	 */
	public GameInput1(BaseGameControl _gamectrl){
		this.gs = _gamectrl;
		this.or1 = gs.gc.or1;
		this.or2 = gs.gc.or2;
		this.or3 = gs.gc.or3;
		touchpoint = new Vector3();
		touchpoint1 = new Vector3();
		stagecoords = new Vector2();
		
		this.idle = new Input1StateIdle(this);
		this.holdingtattoo  = new Input1StateHoldingTattoo(this);
		this.scaletattoo = new Input1StateScaleTattoo(this);
		this.state = idle;
	}
	
	public GameInput1(BaseGameControl _gamectrl, Stage stage){
		this(_gamectrl);
		this.stage = stage;
	}
	
	Stage stage;
	Vector2 stagecoords;
	
	@Override public boolean keyUp(int keycode) {
		stage.keyUp(keycode);
		return super.keyUp(keycode);
	}
	
	
	/**
	 * Names are compared with equals; a name that matches none of the three leaves the current
	 * state unchanged.
	 */
	public void setState(String _state){
		if(_state.equals("IDLE"))
			this.state = this.idle;
		else if(_state.equals("HOLDINGTATTOO"))
			this.state = this.holdingtattoo;
		else if(_state.equals("SCALETATTOO"))
			this.state = this.scaletattoo;
	}
	
	BaseGameControl gs;
	OrthographicCamera or1, or2, or3;
	Vector3 touchpoint, touchpoint1;
	Vector3 scltou1, scltou2;
	Input1State state;
	Input1State idle;
	Input1State holdingtattoo;
	Input1State scaletattoo;
	
	@Override
	public boolean touchDown(int screenX, int screenY, int pointer,
			int button) {
		// hit expects stage coordinates, so the screen position is converted first; the shared
		// vector is overwritten on each touch.
		stagecoords.set(screenX, screenY);
		stage.screenToStageCoordinates(stagecoords);
		// Passing true limits the hit test to touchable actors, so a disabled actor does not block
		// the game below it.
		if(stage.hit(stagecoords.x, stagecoords.y, true)!=null)
			return stage.touchDown(screenX, screenY, pointer, button);
		else{
			state.touchDown(screenX, screenY, pointer, button);
			// InputAdapter returns false here, so a touch handled by a state is still reported as
			// not consumed.
			return super.touchDown(screenX, screenY, pointer, button);
		}
	}
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		// The stage reports true for drags it consumes, typically from an actor that took the
		// matching touchDown.
		if(stage.touchDragged(screenX, screenY, pointer))
			return true;
		else{
			state.touchDragged(screenX, screenY, pointer);
			return super.touchDragged(screenX, screenY, pointer);
		}
	}
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		if(stage.touchUp(screenX, screenY, pointer, button))
			return true;
		else{
			state.touchUp(screenX, screenY, pointer, button);
			return super.touchUp(screenX, screenY, pointer, button);
		}
	}
}
