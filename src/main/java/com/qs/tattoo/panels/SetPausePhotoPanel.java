/*
 * Variant of the pause dialog with a single menu button centered at x 240. The button fades a
 * full-screen black overlay in over 0.3 seconds and then sets a new MenuScreen. Background height,
 * title and the showFeatureView/closeFeatureView pairing around show() and hide() match
 * SetPausePanel.
 */
package com.qs.tattoo.panels;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.qs.tattoo.TG;
import com.qs.tattoo.screens.MenuScreen;
import com.qs.utils.MyAssets;
import com.qs.utils.MyNinePatchActor;
import com.qs.utils.MyShadowButton;
import com.qs.utils.MyTextureActor;

public class SetPausePhotoPanel extends SetPanel{
	
	public SetPausePhotoPanel(){
		initbuttons();
	}

	private void initbuttons() {
		MyShadowButton menu=new MyShadowButton(MyAssets.assetRegion("jieszyP-jies_an_tyP"), MyAssets.assetRegion("jieszyP-jies_an_tyP")) {
			@Override
			public void clicked() {
				// The overlay goes on the whole stage with touch disabled; the button's own
				// delayed action switches screens once the fade ends.
				final MyNinePatchActor na=new MyNinePatchActor(MyAssets.assetNinePath("jiemzyP-tongy_bs_zzP"));
				na.setSize(480, 800);
				na.setColor(0,0,0,0);
				getStage().addActor(na);
				na.setTouchable(Touchable.disabled);
				na.addAction(Actions.alpha(1, 0.3f));
				this.addAction(Actions.sequence(Actions.delay(0.3f), new Action(){
					@Override
					public boolean act(float delta) {
						TG.getTG().setScreen(new MenuScreen());
						return false;
					}
				}));
			};
		};
		menu.setAnchorPosition(240,293);
		maindia.addActor(menu);
		MyTextureActor menuwords=new MyTextureActor(MyAssets.assetRegion("jieszyP-jies_tp_cdP"));
		menuwords.setAnchorPosition(240,293);
		// Touch is disabled so taps on the label reach the menu button beneath it.
		menuwords.setTouchable(Touchable.disabled);
		maindia.addActor(menuwords);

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
		// Opened before super.show() and closed again in hide() before super.hide().
		TG.getTG().pr.ar.showFeatureView(0, 700,480, 800,false);
		super.show();
	}
	
}
