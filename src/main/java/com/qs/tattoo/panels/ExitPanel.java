/*
 * Builds the quit dialog. It has a title label and a row of buttons that exit the app or close the
 * dialog. The row's height depends on the screen aspect ratio and on whether a small full-screen
 * ad is shown. When the ad is available, the constructor displays it and the row sits lower.
 * hide() closes the ad and removes the panel. show() scales and fades the dialog in.
 */
package com.qs.tattoo.panels;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.qs.tattoo.TG;
import com.qs.utils.MyAssets;
import com.qs.utils.MyFontLabel;
import com.qs.utils.MyShadowButton;
import com.qs.utils.MyTextureActor;

public class ExitPanel extends Panel{
	public ExitPanel(){
		// Example on a 480x800 display: 480*0.6=288, *480/320=432, *800/800=432, /2=216, so
		// buttony=400-216-55=129.
		float buttony=400-Gdx.graphics.getWidth()*0.60f*480/320*800/Gdx.graphics.getHeight()/2-55;
		// A negative server time, an ad-free player, or an ad that isn't ready each raise the row
		// by 200. Otherwise the ad is shown now and the row keeps its lower value.
		if(TG.getTG().pr.dr.getServerTime()<0||TG.getTG().dataall.datadoodle.adfree||!TG.getTG().pr.ar.isFullScreenSmallReady()){
			buttony+=200;
		}else{
			TG.getTG().pr.ar.showFullScreenSmallExit();
		} 
		MyFontLabel label=new MyFontLabel("Exit the Game?", MyAssets.zhengcfont());
		// The title sits at 800-buttony-20, for example 651 when buttony is 129.
		label.setPosition(240, 800-buttony-20);
		label.setScale(1.8f);
		maindia.addActor(label);
		
		MyShadowButton qd = new MyShadowButton(MyAssets.assetRegion("youxzyP-xuant_an_qdP"),MyAssets.assetRegion("youxzyP-xuant_an_qdP")){
			@Override
			public void clicked(){
				Gdx.app.exit();
				super.clicked();
			}
		};
		qd.setAnchorPosition(80, buttony);
		maindia.addActor(qd);
		
		MyShadowButton more = new MyShadowButton(MyAssets.assetRegion("jiemzyP-kais_an_tyP"),MyAssets.assetRegion("jiemzyP-kais_an_tyP")){
			@Override
			public void clicked(){
				TG.getTG().pr.ar.showMoreGame();
				super.clicked();
			}
		};
		more.setAnchorPosition(240, buttony);
		more.setScale(0.8f);
		MyTextureActor moretexture = new MyTextureActor(MyAssets.assetRegion("jiemzyP-caid_wz_gdP"));
		moretexture.setAnchorPosition(240, buttony);
		moretexture.setScale(0.9f);
		moretexture.setTouchable(Touchable.disabled);
		
		MyShadowButton noqd = new MyShadowButton(MyAssets.assetRegion("jiemzyP-xiangj_an_gbP"),MyAssets.assetRegion("jiemzyP-xiangj_an_gbP")){
			@Override
			public void clicked(){
				hide();
				super.clicked();
			}
		};
		noqd.setAnchorPosition(400, buttony);
		maindia.addActor(noqd);
		
		
	}
	
	/**
	 * Closes the small full-screen ad and detaches the panel directly, without calling the
	 * inherited hide.
	 */
	@Override
	public void hide() {
		TG.getTG().pr.ar.closeFullScreenSmall();
		remove();
	}
	
	@Override
	public void show() {
		// The dialog grows from scale 0 to 1 and fades in over 0.5 s. The backdrop darkens to
		// alpha 0.7 in 0.1 s. The panel is then made touchable and visible.
		maindia.setScale(0);
		maindia.addAction(Actions.scaleTo(1, 1, 0.5f, Interpolation.linear));
		maindia.addAction(Actions.alpha(1f,0.5f));
		blackback.addAction(Actions.alpha(0.7f, 0.1f));
		addAction(Actions.touchable(Touchable.enabled));
		addAction(Actions.visible(true));
	}
	
}
