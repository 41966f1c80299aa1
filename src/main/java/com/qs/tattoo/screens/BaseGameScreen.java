/*
 * Abstract game screen that owns a Stage and a BaseGameControl and moves them through three
 * phases: subclasses build a choose stage, then BuildStage2 builds a draw stage, and BuildStage3
 * builds a save stage. show wires the first input phase to the controller; nextStep swaps in the
 * draw stage and passes it to setInput2; showSave prepares the controller's result and then builds
 * the save stage. Each frame, render acts the stage, renders the controller, draws the stage, runs
 * a delayed reload and adds the batch's render calls to a debug counter.
 */
package com.qs.tattoo.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.qs.tattoo.TG;
import com.qs.tattoo.game.BaseGameControl;
import com.qs.tattoo.stage.SaveStageLevel;
import com.qs.tattoo.utils.EndInfo;

public abstract class BaseGameScreen extends ScreenAdapter{
	public Stage stage;
	public BaseGameControl gctr;
	public TG game;
	public boolean reloadagain;
	public String typestr;
	public int typeid=0;
	public int chosid=0;
	int id,pid,lvid,bdid;
	//图案
	protected abstract void BuildStage2();
	//存储
	protected abstract void BuildStage3();
	public int reloadcount=0;
	public  TextureRegion pictr=null;
	@Override
	public void dispose() {
		gctr.dispose();
	}	
	
	/**
	 * Hiding the screen disposes the controller, so a screen that has been hidden should not be
	 * shown again.
	 */
	@Override
	public void hide() {
		dispose();
	}
	public void nextStep() {
		// The stage is replaced first so that setInput2 receives the new draw stage and not the
		// old one.
		BuildStage2();
		gctr.setInput2(stage);
	}
	@Override
	public void pause() {
		super.pause();
	}

	public void reload(){
		gctr.reload();
	}
	
	@Override
	public void render(float delta) {
		stage.act();
		gctr.render(delta);
		stage.draw();
		// When reloadagain is set, reloadscreen runs after 12 rendered frames and then the flag
		// and counter reset. For example, if the flag is set before frame 1, the counter reaches
		// 12 on frame 12, the controller reloads once, and the counter goes back to 0.
		if (reloadagain) {
			reloadcount++;
			if (reloadcount >= 12) {
				gctr.reloadscreen();
				reloadagain = false;
				reloadcount = 0;
			}
		}			
		// Only SpriteBatch and PolygonSpriteBatch expose renderCalls; any other batch type adds
		// nothing to the debug total.
		Batch b = stage.getBatch();
		if (b instanceof SpriteBatch){
			game.debugRendercall+=((SpriteBatch)b).renderCalls;
		} else
		if (b instanceof PolygonSpriteBatch) {
			game.debugRendercall+= ((PolygonSpriteBatch) b).renderCalls;
		} else 
		return;
	}
	@Override
	public void resize(int width, int height) {
	}
	@Override
	public void resume() {
		super.resume();
	}
	@Override
	public void show() {
		gctr.setInput1(stage);
		gctr.changbody(bdid);
	}
	//展示分数
	public void showRate() {
		if(stage instanceof SaveStageLevel){				
			((SaveStageLevel)stage).removeButtons();
		}
		// The grade string and percent come from the controller's result object, and the color in
		// use is stored in shared level data before the EndInfo actor is added.
		String cu=gctr.gr.cu;
		int per=gctr.gr.percent;
		TG.getTG().dataall.datalevel.drawcolor=gctr.tr.clruse;	
		stage.addActor(new EndInfo(cu,per));
	 }
	public void showSave() {
		// The tool choice is reset and the result texture is created before BuildStage3, so the
		// save stage is built after these controller steps.
		gctr.toolchoose=0;
		gctr.gc.upor2scl2();
		gctr.gr.createTexture();
		BuildStage3();
		Gdx.input.setInputProcessor(stage);
	}
	public void unload(){
		gctr.unload();
	}
}
