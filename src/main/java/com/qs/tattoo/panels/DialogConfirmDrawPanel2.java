/*
 * Builds the confirm-finished dialog using the same layout and button wiring as the choose dialog,
 * but with a different prompt. Confirming fades a white full-screen overlay onto the stage in 0.15
 * s, then asks the current BaseGameScreen to show its save view. Cancelling only hides the panel.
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

public class DialogConfirmDrawPanel2 extends Panel{
	public DialogConfirmDrawPanel2() {
		MyNinePatchActor ninepatchback=new MyNinePatchActor(MyAssets.assetNinePath("jiemzyP-caid_tp_bj9P"));
		ninepatchback.setSize(475, 280);
		ninepatchback.setAnchorPosition(240, 480);
		maindia.addActor(ninepatchback);
		
		MyFontLabel words=new MyFontLabel("你确定你的纹身完成了吗？",MyAssets.zhengcfont());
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
		// The caption lets touches fall through to the yes button below it.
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
	 * 点了是之后。背景变白。显示保存界面
	 */
	protected void actyes() {
		MyNinePatchActor back = new MyNinePatchActor(MyAssets.assetNinePath("jiemzyP-tongy_bs_zzP"));
		back.setSize(480, 800);
		// White with alpha 0, so the screen brightens to white rather than darkening.
		back.setColor(1,1,1,0);
		this.getStage().addActor(back);
		// The overlay stays on the stage after the panel hides, and it must not block touches.
		back.setTouchable(Touchable.disabled);

		back.addAction(Actions.alpha(1f, 0.15f));
		
		// The delay equals the 0.15 s fade, so showSave() runs only after the screen is fully
		// white. Returning true ends the action after one call.
		this.addAction(Actions.sequence(Actions.delay(0.15f), new Action(){
			@Override
			public boolean act(float delta) {
				showSave();
				return true;
			}
		}));
	}
	
	/**
	 * The current screen must be a BaseGameScreen, or the cast fails.
	 */
	protected void showSave() {
		((BaseGameScreen) TG.getTG().getScreen()).showSave();
	}
	
}
