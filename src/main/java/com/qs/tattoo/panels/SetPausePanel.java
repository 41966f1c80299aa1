/*
 * Pause dialog made of the shared settings rows plus a menu button and a retry button, with a
 * 470-tall background and its own title. Either button fades a black full-screen overlay in over
 * 0.3 seconds, then after the same delay switches screens based on the current level number nlv.
 * show() and hide() wrap super.show() and super.hide() with showFeatureView and closeFeatureView
 * calls on TG.getTG().pr.ar.
 */
package com.qs.tattoo.panels;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.qs.tattoo.TG;
import com.qs.tattoo.screens.LevelScreen;
import com.qs.tattoo.screens.PassScreen;
import com.qs.utils.MyAssets;
import com.qs.utils.MyNinePatchActor;
import com.qs.utils.MyShadowButton;
import com.qs.utils.MyTextureActor;

public class SetPausePanel extends SetPanel{
	
	public SetPausePanel(){
		initbuttons();
	}

	private void initbuttons() {
		MyShadowButton menu=new MyShadowButton(MyAssets.assetRegion("jieszyP-jies_an_tyP"), MyAssets.assetRegion("jieszyP-jies_an_tyP")) {
			@Override
			public void clicked() {
				// Added to the whole stage rather than maindia, sized 480 by 800 and starting
				// fully transparent. Touch is disabled so it intercepts no input while fading.
				final MyNinePatchActor na=new MyNinePatchActor(MyAssets.assetNinePath("jiemzyP-tongy_bs_zzP"));
				na.setSize(480, 800);
				na.setColor(0,0,0,0);
				getStage().addActor(na);
				na.setTouchable(Touchable.disabled);
				na.addAction(Actions.alpha(1, 0.3f));
				// The delay equals the 0.3-second fade, so the screen changes once the overlay is
				// opaque.
				this.addAction(Actions.sequence(Actions.delay(0.3f), new Action(){
					@Override
					public boolean act(float delta) {
						// nlv from 0 to 35 maps to LevelScreen(nlv/6), so 14 gives 2; nlv from 36
						// to 41 maps to nlv-36, so 38 gives 2. Any other value, including
						// negatives, falls back to 0.
						if(TG.getTG().dataall.datalevel.nlv>=0 &&TG.getTG().dataall.datalevel.nlv<36){
							TG.getTG().setScreen(new LevelScreen(TG.getTG().dataall.datalevel.nlv/6, true));
						}else if(TG.getTG().dataall.datalevel.nlv>=36 &&TG.getTG().dataall.datalevel.nlv<42){
							TG.getTG().setScreen(new LevelScreen(TG.getTG().dataall.datalevel.nlv-36, true));
						}else{
							TG.getTG().setScreen(new LevelScreen(0, true));							
						}
						return false;
					}
				}));
			};
		};
		menu.setAnchorPosition(165,293);
		maindia.addActor(menu);
		MyTextureActor menuwords=new MyTextureActor(MyAssets.assetRegion("jieszyP-jies_tp_cdP"));
		menuwords.setAnchorPosition(165,293);
		// The label sits on the button at the same anchor; disabling its touch lets taps reach the
		// button.
		menuwords.setTouchable(Touchable.disabled);
		maindia.addActor(menuwords);

		MyShadowButton retry=new MyShadowButton(MyAssets.assetRegion("jieszyP-jies_an_tyP"), MyAssets.assetRegion("jieszyP-jies_an_tyP")) {
			@Override
			public void clicked() {
				final MyNinePatchActor na=new MyNinePatchActor(MyAssets.assetNinePath("jiemzyP-tongy_bs_zzP"));
				na.setSize(480, 800);
				na.setColor(0,0,0,0);
				getStage().addActor(na);
				na.setTouchable(Touchable.disabled);
				na.addAction(Actions.alpha(1, 0.3f));
				this.addAction(Actions.sequence(Actions.delay(0.3f), new Action(){
					@Override
					public boolean act(float delta) {
						// Restarts play at the same level number through PassScreen.
						TG.getTG().setScreen(new PassScreen(TG.getTG().dataall.datalevel.nlv));
						return false;
					}
				}));
			};
		};
		retry.setAnchorPosition(315,293);
		maindia.addActor(retry);
		MyTextureActor retrywords=new MyTextureActor(MyAssets.assetRegion("jieszyP-jies_tp_zlP"));
		retrywords.setAnchorPosition(315,293);
		retrywords.setTouchable(Touchable.disabled);
		maindia.addActor(retrywords);
	}

	@Override
	public void hide() {
		TG.getTG().pr.ar.closeFeatureView();
		super.hide();
	}
	
	@Override
	protected void initback() {
		initback(470);
	}
	
	@Override
	protected void inittitle(){
		MyTextureActor title=new MyTextureActor(MyAssets.assetRegion("youxzyP-zant_wz_btP"));
		title.setAnchorPosition(240, 604);
		maindia.addActor(title);
	}

	@Override
	public void show() {
		// Called before super.show() with (0, 700, 480, 800, false); hide() makes the matching
		// close call before super.hide().
		TG.getTG().pr.ar.showFeatureView(0, 700,480, 800,false);
		super.show();
	}
	
}
