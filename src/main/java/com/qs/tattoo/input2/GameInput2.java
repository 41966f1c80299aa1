package com.qs.tattoo.input2;

import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.qs.tattoo.game.BaseGameControl;

/**
 * Routes touches for the drawing mode: the UI stage gets each event first, and the current
 * Input2State handles what the stage leaves. Seven states (brush draw, machine drag and draw, view
 * drag and scale, tattoo draw, idle) are created once and share the cameras, the game control and
 * the scratch vectors held here. A state moves to another by calling setState with its name, so
 * the next event goes to the new state. Only the two-argument constructor sets the stage and
 * allocates stagecoords, and every handler needs both.
 */
public class GameInput2 extends InputAdapter{

	/**
	 * State objects keep a reference to this input, so they are created after the shared vectors
	 * exist.
	 */
	public GameInput2(BaseGameControl _gamectrl){
		this.gs = _gamectrl;
		this.or1 = gs.gc.or1;
		this.or2 = gs.gc.or2;
		this.or3 = gs.gc.or3;
		touchpoint = new Vector3();
		touchpoint1 = new Vector3();
		stapoint = new Vector3();
		dragpoint = new Vector3();
		this.brushdraw   = new Input2StateBrushDraw(this);
		this.dragmachine = new Input2StateDragMachine(this);
		this.dragview    = new Input2StateDragView(this);
		this.drawmachine = new Input2StateDrawMachine(this);
		this.drawintattoo = new Input2StateDrawTattoo(this);
		this.idle        = new Input2StateIdle(this);
		this.scaleview   = new Input2StateScaleView(this);
		this.state = this.idle;
	}
	
	public GameInput2(BaseGameControl _gamectrl, Stage stage){
		this(_gamectrl);
		this.stage = stage;
		stagecoords = new Vector2();
	}
	
	private Stage stage;
	Vector2 stagecoords;
	
	@Override public boolean keyUp(int keycode) {
		stage.keyUp(keycode);
		return super.keyUp(keycode);
	}
	
	BaseGameControl gs;
	OrthographicCamera or1, or2, or3;
	Vector3 touchpoint, touchpoint1, stapoint, dragpoint;
	Input2State state, idle, brushdraw , dragmachine , dragview  ,
					drawmachine, drawintattoo, scaleview;

	/**
	 * Each branch matches one of the literal state names; any other string leaves the current
	 * state as it is.
	 */
	public void setState(String s){
		if(s=="BRUSHDRAW")
			this.state = this.brushdraw;
		else if(s=="DRAGMACHINE")
			this.state = this.dragmachine;
		else if(s=="DRAGVIEW")
			this.state = this.dragview;
		else if(s=="DRAWMACHINE")
			this.state = this.drawmachine;
		else if(s=="DRAWTATTOO")
			this.state = this.drawintattoo;
		else if(s=="IDLE")
			this.state = this.idle;
		else if(s=="SCALEVIEW")
			this.state = this.scaleview;
		else
			return;
	}
	
	@Override
	public boolean touchDown(int screenX, int screenY, int pointer,
			int button) {

		// Screen position is turned into stage coordinates because hit works in stage space.
		stagecoords.set(screenX, screenY);
		stage.screenToStageCoordinates(stagecoords);
		if(stage.hit(stagecoords.x, stagecoords.y, true)!=null)
			return stage.touchDown(screenX, screenY, pointer, button);
		else{
			state.touchDown(screenX, screenY, pointer, button);
			// The state handles the touch, but false from InputAdapter is returned, so other
			// processors may still see it.
			return super.touchDown(screenX, screenY, pointer, button);
		}
	}
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		// A drag that the stage consumes never reaches the state.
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
