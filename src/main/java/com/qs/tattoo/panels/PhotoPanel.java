package com.qs.tattoo.panels;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.qs.tattoo.TG;
import com.qs.utils.MyAssets;
import com.qs.utils.MyFontLabel;
import com.qs.utils.MyNinePatchActor;
import com.qs.utils.MyShadowButton;
import com.qs.utils.MyTextureActor;

/*
 * 照片的获取，相机和相册
 */
public class PhotoPanel extends Panel {

	/**
	 * Dialog with a close button in the header and two action buttons below a fixed prompt.
	 */
	public PhotoPanel() {
		super();
		MyNinePatchActor jiemzyPcaidTpbj9x=new MyNinePatchActor(MyAssets.assetNinePath("jiemzyP-caid_tp_bj9P"));
		jiemzyPcaidTpbj9x.setSize(475, 410);
		jiemzyPcaidTpbj9x.setAnchorPosition(240, 475);
		maindia.addActor(jiemzyPcaidTpbj9x);
		
		MyTextureActor jiemzyPxiangjTpmgx=new MyTextureActor(MyAssets.assetRegion("jiemzyP-xiangj_tp_mgP"));
		jiemzyPxiangjTpmgx.setAnchorPosition(77, 610);
		maindia.addActor(jiemzyPxiangjTpmgx);
		
		MyShadowButton jiemzyPxiangjAngbxcGbx=new MyShadowButton(MyAssets.assetRegion("jiemzyP-xiangj_an_gbP"),MyAssets.assetRegion("jiemzyP-xiangj_an_gbP")) {
			@Override
			public void clicked() {
				PhotoPanel.this.hide();
			}
			
		};
		jiemzyPxiangjAngbxcGbx.setAnchorPosition(413, 619);

		maindia.addActor(jiemzyPxiangjAngbxcGbx);
		
		MyTextureActor jiemzyPxiangjWzbtx=new MyTextureActor(MyAssets.assetRegion("jiemzyP-xiangj_wz_btP"));
		jiemzyPxiangjWzbtx.setAnchorPosition(240, 604);
		maindia.addActor(jiemzyPxiangjWzbtx);
		
		MyNinePatchActor jiemzyPshezTphg9x=new MyNinePatchActor(MyAssets.assetNinePath("jiemzyP-shez_tp_hg9P"));
		jiemzyPshezTphg9x.setSize(384, 21);
		jiemzyPshezTphg9x.setAnchorPosition(240, 541);
		maindia.addActor(jiemzyPshezTphg9x);
		
		MyFontLabel zhengcfontlb2=new MyFontLabel("选择您自己的照片作为纹身皮肤", MyAssets.zhengcfont());
		zhengcfontlb2.setPosition(240, 489);
		maindia.addActor(zhengcfontlb2);
		
		// The left button calls startXiangce and then datapro.photo(). Neither action button hides
		// the panel.
		MyShadowButton jiemzyPxiangjAntyCx=new MyShadowButton(MyAssets.assetRegion("jiemzyP-xiangj_an_tyP"),MyAssets.assetRegion("jiemzyP-xiangj_an_tyP")) {
			@Override
			public void clicked() {
				TG.getTG().pr.cr.startXiangce();
				TG.getTG().dataall.datapro.photo();
				TG.getTG().soundp.LoopMuisc("");
			}
			
		};
		// The two buttons sit at x 133 and 347, which is 107 either side of the 240 center.
		jiemzyPxiangjAntyCx.setAnchorPosition(133, 373);
		maindia.addActor(jiemzyPxiangjAntyCx);
		
		MyTextureActor jiemzyPxiangjTpXcx=new MyTextureActor(MyAssets.assetRegion("jiemzyP-xiangj_tp_xcP"));
		jiemzyPxiangjTpXcx.setAnchorPosition(133, 373);
		// Icon on top of the button. Touch is disabled so taps reach the button.
		jiemzyPxiangjTpXcx.setTouchable(Touchable.disabled);
		maindia.addActor(jiemzyPxiangjTpXcx);
		
		// The right button calls startZhaoxiang and then datapro.camera().
		MyShadowButton jiemzyPxiangjAntyxx=new MyShadowButton(MyAssets.assetRegion("jiemzyP-xiangj_an_tyP"),MyAssets.assetRegion("jiemzyP-xiangj_an_tyP")) {
			@Override
			public void clicked() {
				TG.getTG().pr.cr.startZhaoxiang();
				TG.getTG().dataall.datapro.camera();
				TG.getTG().soundp.LoopMuisc("");
			}
			
		};
		jiemzyPxiangjAntyxx.setAnchorPosition(347, 373);
		maindia.addActor(jiemzyPxiangjAntyxx);
		
		MyTextureActor jiemzyPxiangjTpXjx=new MyTextureActor(MyAssets.assetRegion("jiemzyP-xiangj_tp_xjP"));
		jiemzyPxiangjTpXjx.setAnchorPosition(347, 373);
		jiemzyPxiangjTpXjx.setTouchable(Touchable.disabled);
		maindia.addActor(jiemzyPxiangjTpXjx);
		
	}

	

}
