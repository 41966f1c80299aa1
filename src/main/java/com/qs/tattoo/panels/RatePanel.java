package com.qs.tattoo.panels;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.qs.tattoo.TG;
import com.qs.utils.MyAssets;
import com.qs.utils.MyFontLabel;
import com.qs.utils.MyNinePatchActor;
import com.qs.utils.MyShadowButton;
import com.qs.utils.MyTextureActor;

/**
 * Asks the player to rate the game. "Yes" opens the rating and records that it was shown; "no"
 * only closes the dialog.
 */
public class RatePanel extends Panel{
	public RatePanel() {
		MyNinePatchActor ninepatchback=new MyNinePatchActor(MyAssets.assetNinePath("jiemzyP-caid_tp_bj9P"));
		ninepatchback.setSize(475, 280);
		ninepatchback.setAnchorPosition(240, 480);
		maindia.addActor(ninepatchback);
		
		MyFontLabel words=new MyFontLabel("喜欢这个游戏吗？\n给我们评个分吧！",MyAssets.zhengcfont());
		words.setAnchorPosition(240, 520);
		maindia.addActor(words);
		
		
		
		MyShadowButton yes = new MyShadowButton(MyAssets.assetRegion("jiemzyP-pingj_an_lP"),MyAssets.assetRegion("jiemzyP-pingj_an_lP")){
			@Override
			public void clicked(){
				//去评分
				TG.getTG().pr.ar.showRate();
				TG.getTG().dataall.datadoodle.rateshow();
				hide();
			}
		};
		yes.setAnchorPosition(350, 410);
		maindia.addActor(yes);
		MyTextureActor yeswords=new MyTextureActor(MyAssets.assetRegion("jiemzyP-pingj_wz_sdP"));
		yeswords.setAnchorPosition(350, 410);
		// The caption ignores touches so clicks reach the yes button beneath it.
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
	
}
