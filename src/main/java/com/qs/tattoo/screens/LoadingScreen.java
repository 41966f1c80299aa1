/*
 * Shows a loading screen while the shared asset manager loads the game's atlases, music, sounds
 * and, when a flag allows, spine skeletons. The constructor first loads this screen's own two
 * atlases and waits for them, then queues the rest and builds a stage with a background, a
 * blinking sprite, a revealing text image and a progress bar. Each render steps the manager and
 * computes the shared percent field, which the actors read in their act methods. When loading is
 * done and percent reaches 100, a black overlay fades in and the game switches to MenuScreen.
 */
package com.qs.tattoo.screens;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.qs.tattoo.TG;
import com.qs.utils.MyAssets;
import com.qs.utils.MyFontLabel;
import com.qs.utils.MyNinePatchActor;
import com.qs.utils.MyTextureActor;
import com.qs.utils3.MySpine;
import com.qs.utils3.MySpineLoader;

public class LoadingScreen extends ScreenAdapter{

	float statetime=0;
	/**
	 * comtag makes the completion branch in render run only once.
	 */
	boolean comtag=false,comtag1=false;
	//场景
	Stage stage;		
	//游戏
	TG game;
	
	/**
	 * Progress shown on screen, 0 to 100; oldpec holds the highest load percentage seen so far.
	 */
	float percent;
	float oldpec=0;
	//载入进度条
	private MyNinePatchActor jinda,jindl;
	MyFontLabel jd;
	/**
	 * Minimum seconds the bar takes to fill on non-desktop platforms.
	 */
	float loadtime;
	
	public LoadingScreen() {
		game=TG.getTG();
		
		// Must come before any assetRegion call below, because it waits until the loading screen's
		// own atlases are in memory.
		loadload();
		// Only queues assets; the actual loading happens in render through update.
		startload();
				
		// 480x800 virtual size stretched to the window, drawn with the game's shared batch.
		stage=new Stage(new StretchViewport(480, 800),TG.getTG().getBatch());
		
		
		MyTextureActor beij=new MyTextureActor(MyAssets.assetRegion("zairbjP-zair_tp_bjP"));
		stage.addActor(beij);
		
		MyTextureActor jiz=new MyTextureActor(MyAssets.assetRegion("zairzyP-zair_tp_zjP"));
		jiz.setAnchorXPosition(480/2);
		jiz.setY((800 - jiz.getHeight()) - 0);
		stage.addActor(jiz);
		
		MyTextureActor fang=new MyTextureActor(MyAssets.assetRegion("zairzyP-zair_tp_fgP"));
		fang.setAnchorPosition(480/2,600);
		fang.addAction(Actions.forever(
				Actions.sequence(
						Actions.alpha(0.1f, 0.6f,Interpolation.sine),
						Actions.sequence(Actions.alpha(1f,0.6f,Interpolation.sine)))));
		stage.addActor(fang);
		
		MyTextureActor bt=new MyTextureActor(MyAssets.assetRegion("zairzyP-zair_tp_btP"));
		bt.setAnchorPosition(480/2,600);
		stage.addActor(bt);
		
		final TextureRegion ysjdxq=MyAssets.assetRegion("zairzyP-zair_tp_wzlP");
		// Starts at half the source width; its act method resizes it every frame.
		final TextureRegion ysjdxq_temp=new TextureRegion( ysjdxq,0,0,  ysjdxq.getRegionWidth()*50/100, ysjdxq.getRegionHeight());
		
		final MyTextureActor wzjdtt=new MyTextureActor(MyAssets.assetRegion("zairzyP-zair_tp_wz_aP"));
		wzjdtt.setAnchorPosition(480/2, 300);
		stage.addActor(wzjdtt);
						
		//文字随进度显示
		MyTextureActor wzjqttc=new MyTextureActor(ysjdxq_temp){
			@Override
			public void act(float delta) {
				// Tracks the bar's fill so the text is revealed from the left, e.g. jinda width
				// 447 at 50 percent gives 459*0.5-76 = 153.5, clamped to 0..318.
				float width=(jinda.getWidth()+12)*percent/100f-6-70;
				if (width<0) width=0;else if (width>318) width=318;
				// Changes the region this actor draws, so both the visible slice and the actor
				// size follow percent.
				ysjdxq_temp.setRegion(ysjdxq, 0, 0, (int)width, ysjdxq.getRegionHeight());
				setSize(ysjdxq_temp.getRegionWidth(), ysjdxq_temp.getRegionHeight());
				super.act(delta);
			}
		};
		wzjqttc.setPosition(wzjdtt.getX()-6, wzjdtt.getY()-6);
		stage.addActor(wzjqttc);


		//进度条
		jinda=new MyNinePatchActor(MyAssets.assetNinePath("zairzyP-zair_tp_jda9P"));
		jinda.setSize(447, 9);
		jinda.setAnchorPosition(480/2,230);
		stage.addActor(jinda);
		
		jindl=new MyNinePatchActor(MyAssets.assetNinePath("zairzyP-zair_tp_jdl9P")){
			@Override
			public void act(float delta) {
				// Fill is 12 px wider than the track and placed 6 px left and down, so it
				// overhangs both ends; at 100 percent it is 459 wide, and never narrower than 36.
				float width=(jinda.getWidth()+12)*percent/100f;
				if (width<36) width=36;
				setWidth(width);
				super.act(delta);
			}
		};
		jindl.setHeight(21);
		jindl.setPosition(jinda.getX()-6, jinda.getY()-6);		
		stage.addActor(jindl);
		
		loadtime=5;
	}
		
	private void caculateCameraSize(int screenWidth,int screenHeight){
	}
	
	/**
	 * Passes the same game atlases queued in startload to addHash, once they are loaded.
	 */
	private void loadComplete(){
		MyAssets.addHash("atlas/jiemzyP.atlas");
		MyAssets.addHash("atlas/youxzyP.atlas"); 
		MyAssets.addHash("atlas/jieszyP.atlas");
		MyAssets.addHash("atlas/wensxtP.atlas"); 
		MyAssets.addHash("atlas/renwtxP.atlas"); 
		MyAssets.addHash("atlas/texzyP.atlas");
		MyAssets.addHash("atlas/beijzyP.atlas");
	}
	
	private void loadload(){
		MyAssets.getManager().load("atlas/zairzyP.atlas",TextureAtlas.class);
		MyAssets.getManager().load("atlas/zairbjP.atlas",TextureAtlas.class);
		// Waits until both atlases are loaded before returning.
		MyAssets.getManager().finishLoading();
		MyAssets.addHash("atlas/zairzyP.atlas");
		MyAssets.addHash("atlas/zairbjP.atlas");
	}
	
	private void startload(){
		MyAssets.getManager().load("atlas/jiemzyP.atlas",TextureAtlas.class);
		MyAssets.getManager().load("atlas/youxzyP.atlas",TextureAtlas.class); 
		MyAssets.getManager().load("atlas/jieszyP.atlas",TextureAtlas.class);
		MyAssets.getManager().load("atlas/wensxtP.atlas",TextureAtlas.class); 
		MyAssets.getManager().load("atlas/renwtxP.atlas",TextureAtlas.class); 
		MyAssets.getManager().load("atlas/texzyP.atlas",TextureAtlas.class);
		MyAssets.getManager().load("atlas/beijzyP.atlas",TextureAtlas.class);
		//载入音效
		MyAssets.getManager().load("sounds/menu_1.ogg",Music.class);
		MyAssets.getManager().load("sounds/game_1.ogg",Music.class);
		MyAssets.getManager().load("sounds/game_2.ogg",Music.class);	
		MyAssets.getManager().load("sounds/game_3.ogg",Music.class);	
		MyAssets.getManager().load("sounds/button.ogg",Sound.class);			
		MyAssets.getManager().load("sounds/bonus.ogg",Sound.class);
		MyAssets.getManager().load("sounds/showing.ogg",Sound.class);
		MyAssets.getManager().load("sounds/game_over.ogg",Sound.class);
		MyAssets.getManager().load("sounds/star.ogg",Sound.class);
		MyAssets.getManager().load("sounds/star_1.ogg",Sound.class);
		MyAssets.getManager().load("sounds/star_2.ogg",Sound.class);
		MyAssets.getManager().load("sounds/star_3.ogg",Sound.class);
		MyAssets.getManager().load("sounds/star_4.ogg",Sound.class);
		MyAssets.getManager().load("sounds/star_5.ogg",Sound.class);
		
		// Spine skeletons are queued only when getbad() returns false.
		if (!TG.getTG().dataall.datadoodle.getbad()) {
			
			MyAssets.getManager().load("spine/wenshen.skel",MySpine.class,new MySpineLoader.MySpineLoaderParameter(0.675f));
			MyAssets.getManager().load("spine/bg.skel",MySpine.class);
		}		
	}
	
	@Override
	public void dispose() {
		stage.dispose();
	}

	@Override
	public void hide() {
		// The stage is disposed as soon as another screen replaces this one.
		dispose();
	}

	@Override
	public void render(float delta) {
					
		statetime+=delta;
		
		float	loadedsize=MyAssets.getManager().getLoadedAssets();
		float 	loadtotal=MyAssets.getManager().getLoadedAssets() + MyAssets.getManager().getQueuedAssets();
		 		
		// Loaded share of all known assets, e.g. 10 loaded and 15 queued gives 40.
		float pec=loadedsize*100/loadtotal;
		// Keeps the percentage from moving back when the manager queues more assets, such as an
		// atlas's textures, during loading.
		if (pec<oldpec) pec=oldpec;
		oldpec=pec;
		
		// On desktop only real load progress limits percent.
		if (Gdx.app.getType().equals(Application.ApplicationType.Desktop)) {
			percent=100;
		}else {
			// E.g. 2.5 s into a 5 s loadtime gives 50.
			percent=statetime*100/loadtime;
		}
				
		if (percent>100) percent=100;
		if (percent>pec) percent=pec;
		
		// update(20) is first in the condition, so it runs every frame and returns true once the
		// queue is empty; on other platforms percent must also reach 100, so the screen lasts at
		// least loadtime seconds.
		if (MyAssets.getManager().update(20)&& comtag==false &&percent>=100 ) {
			comtag=true;
			loadComplete();	
			
			//加个黑底
			final MyNinePatchActor heid=new MyNinePatchActor(MyAssets.assetNinePath("jiemzyP-tongy_bs_zzP"));
			heid.setSize(480, 800);
			// Starts as transparent black and is drawn on top of everything already added; it does
			// not take touches.
			heid.setColor(0, 0, 0, 0);
			stage.addActor(heid);
			heid.setTouchable(Touchable.disabled);
			
			// After the 0.3 s fade the custom action runs once and returns true to finish;
			// setScreen hides this screen, which disposes the stage.
			heid.addAction(Actions.sequence(Actions.alpha(1f, 0.3f),new Action() {
				@Override
				public boolean act(float delta) {						
					//启动游戏
					game.setScreen(new MenuScreen());
					return true;
				}
			}));
			
		}
		
		
		stage.act();
		stage.draw();
		Batch stagebatch=stage.getBatch();
		
		//计算draw_call			
		if (stagebatch instanceof SpriteBatch ) 
			game.debugRendercall+=((SpriteBatch) stagebatch).renderCalls;
		else if (stagebatch instanceof PolygonSpriteBatch ) 
			game.debugRendercall+=((PolygonSpriteBatch) stagebatch).renderCalls;
		else 
			return;			
	}
	
	@Override
	public void resize(int width, int height ) {
		caculateCameraSize(width, height);
		super.resize( width,  height );
	}
	

}
