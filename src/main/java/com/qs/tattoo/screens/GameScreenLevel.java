package com.qs.tattoo.screens;

import com.badlogic.gdx.Gdx;
import com.qs.tattoo.TG;
import com.qs.tattoo.game.GameControlLevel;
import com.qs.tattoo.panels.InfoPanel;
import com.qs.tattoo.stage.ChooseStageLevel;
import com.qs.tattoo.stage.DrawStageLevel;
import com.qs.tattoo.stage.SaveStageLevel;

/**
 * Plays level lid: choose the tattoo, draw it, then save it.
 */
public class GameScreenLevel extends BaseGameScreen{
	public GameScreenLevel(int lid) {
		game=TG.getTG();
		gctr=new GameControlLevel(this);
		// ChooseStageLevel reads the level from nlv. typestr must be set before the stage, because
		// its TattooChoose reads it while being built.
		TG.getTG().dataall.datalevel.nlv=lid;
		lvid=lid;
		typeid=TG.getTG().dataall.datalevel.target[lvid];
		chosid=0;
		typestr=TG.getTG().dataall.datatattoo.picname[typeid];
		bdid=TG.getTG().dataall.datalevel.bodyid[lvid];
		stage=new ChooseStageLevel(this);
		// Set by "continue" on the result screen, so the next customer's wishes show at once.
		if (TG.getTG().dataall.datalevel.showinfo) {
			TG.getTG().dataall.datalevel.showinfo=false;
			stage.addActor(new InfoPanel());
		}
		TG.getTG().soundp.LoopMuisc("game_");
	}
	
	@Override
	protected void BuildStage2() {
		//绘画
		stage.clear();
		stage.dispose();
		stage=new DrawStageLevel(this);
	}
	@Override
	protected void BuildStage3() {
		//存储
		stage.clear();
		stage.dispose();
		stage=new SaveStageLevel(this);
		Gdx.input.setInputProcessor(stage);
	}
}
