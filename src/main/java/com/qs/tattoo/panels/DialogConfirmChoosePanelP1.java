/*
 * Builds a yes/no confirmation dialog on maindia. It has a 475x280 backing centred at (240,480), a
 * text line above it, and two shadow buttons with non-touchable caption images laid over them. The
 * no button only calls hide(). The yes button calls actyes() first and then hide(). actyes() fades
 * a full-screen black overlay in on the stage and then, after a delay, calls nextStep() on the
 * current screen.
 */
package com.qs.tattoo.panels;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.qs.tattoo.TG;
import com.qs.tattoo.screens.BaseGameScreen;
import com.qs.utils.MyAssets;
import com.qs.utils.MyFontLabel;
import com.qs.utils.MyNinePatchActor;
import com.qs.utils.MyShadowButton;
import com.qs.utils.MyTextureActor;

public class DialogConfirmChoosePanelP1 extends Panel{
	public DialogConfirmChoosePanelP1() {
		MyNinePatchActor ninepatchback=new MyNinePatchActor(MyAssets.assetNinePath("jiemzyP-caid_tp_bj9P"));
		ninepatchback.setSize(475, 280);
		ninepatchback.setAnchorPosition(240, 480);
		maindia.addActor(ninepatchback);
		
		MyFontLabel words=new MyFontLabel("确定选择这个纹身吗",MyAssets.zhengcfont());
		words.setAnchorPosition(240, 520);
		maindia.addActor(words);
		
		
		
		MyShadowButton yes = new MyShadowButton(MyAssets.assetRegion("jiemzyP-pingj_an_lP"),MyAssets.assetRegion("jiemzyP-pingj_an_lP")){
			@Override
			public void clicked(){
				actyes();
				hide();
			}
		};
		yes.setAnchorPosition(350, 410);
		maindia.addActor(yes);
		MyTextureActor yeswords=new MyTextureActor(MyAssets.assetRegion("jiemzyP-pingj_wz_sdP"));
		yeswords.setAnchorPosition(350, 410);
		// Caption images are non-touchable so that taps on them reach the button underneath.
		yeswords.setTouchable(Touchable.disabled);
		maindia.addActor(yeswords);

		
		MyShadowButton no = new MyShadowButton(MyAssets.assetRegion("jiemzyP-pingj_an_hP"),MyAssets.assetRegion("jiemzyP-pingj_an_hP")){
			@Override
			public void clicked(){
				hide();
			}
		};
		no.setAnchorPosition(130, 410);
		maindia.addActor(no);
		MyTextureActor nowords=new MyTextureActor(MyAssets.assetRegion("jiemzyP-pingj_wz_bsP"));
		nowords.setAnchorPosition(130, 410);
		nowords.setTouchable(Touchable.disabled);
		maindia.addActor(nowords);
		
	}
	
	/**
	 * 点了是之后。背景变黑。进入下一阶段
	 */
	protected void actyes() {
		MyNinePatchActor back = new MyNinePatchActor(MyAssets.assetNinePath("jiemzyP-tongy_bs_zzP"));
		back.setSize(480, 800);
		// Alpha starts at 0, so the overlay fades in instead of appearing at once.
		back.setColor(0,0,0,0);
		// getStage() is read here, so the panel must still be on a stage when actyes() runs; the
		// click handler calls it before hide().
		this.getStage().addActor(back);
		// The overlay is non-touchable so that it does not catch input while it covers the whole
		// 480x800 area.
		back.setTouchable(Touchable.disabled);

		back.addAction(Actions.alpha(1f, 0.3f));
		
		// The 0.3 s delay matches the fade length, so nextStep() fires once the overlay is fully
		// opaque. The inline Action returns true, so it finishes after a single call.
		this.addAction(Actions.sequence(Actions.delay(0.3f), new Action(){
			@Override
			public boolean act(float delta) {
				nextStep();
				return true;
			}
		}));
	}
	
	/**
	 * The cast assumes the active screen is a BaseGameScreen; any other screen type throws
	 * ClassCastException.
	 */
	protected void nextStep() {
		((BaseGameScreen) TG.getTG().getScreen()).nextStep();
	}
	
}
