/*
 * Dialog offering two ways to choose a photo for the tattoo skin. The left button calls
 * startXiangce on TG.getTG().pr.cr and records it with datapro.photo. The right button calls
 * startZhaoxiang and records it with datapro.camera. Both also pass an empty string to
 * soundp.LoopMuisc, and neither hides the panel; only the close button does.
 */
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

	public PhotoPanel() {
		super();
		MyNinePatchActor bg=new MyNinePatchActor(MyAssets.assetNinePath("jiemzyP-caid_tp_bj9P"));
		bg.setSize(475, 410);
		bg.setAnchorPosition(240, 475);
		maindia.addActor(bg);
		
		MyTextureActor mg=new MyTextureActor(MyAssets.assetRegion("jiemzyP-xiangj_tp_mgP"));
		mg.setAnchorPosition(77, 610);
		maindia.addActor(mg);
		
		MyShadowButton close=new MyShadowButton(MyAssets.assetRegion("jiemzyP-xiangj_an_gbP"),MyAssets.assetRegion("jiemzyP-xiangj_an_gbP")) {
			@Override
			public void clicked() {
				PhotoPanel.this.hide();
			}
			
		};
		close.setAnchorPosition(413, 619);

		maindia.addActor(close);
		
		MyTextureActor title=new MyTextureActor(MyAssets.assetRegion("jiemzyP-xiangj_wz_btP"));
		title.setAnchorPosition(240, 604);
		maindia.addActor(title);
		
		MyNinePatchActor line=new MyNinePatchActor(MyAssets.assetNinePath("jiemzyP-shez_tp_hg9P"));
		line.setSize(384, 21);
		line.setAnchorPosition(240, 541);
		maindia.addActor(line);
		
		// The prompt asks the user to choose their own photo as the tattoo skin.
		MyFontLabel info=new MyFontLabel("选择您自己的照片作为纹身皮肤", MyAssets.zhengcfont());
		info.setPosition(240, 489);
		maindia.addActor(info);
		
		MyShadowButton xiangce=new MyShadowButton(MyAssets.assetRegion("jiemzyP-xiangj_an_tyP"),MyAssets.assetRegion("jiemzyP-xiangj_an_tyP")) {
			@Override
			public void clicked() {
				TG.getTG().pr.cr.startXiangce();
				TG.getTG().dataall.datapro.photo();
				TG.getTG().soundp.LoopMuisc("");
			}
			
		};
		// The two buttons sit at x 133 and 347, each 107 from the 240 center line.
		xiangce.setAnchorPosition(133, 373);
		maindia.addActor(xiangce);
		
		MyTextureActor xiangceicon=new MyTextureActor(MyAssets.assetRegion("jiemzyP-xiangj_tp_xcP"));
		xiangceicon.setAnchorPosition(133, 373);
		// The icon lies over the button and ignores touches, so taps reach the button beneath.
		xiangceicon.setTouchable(Touchable.disabled);
		maindia.addActor(xiangceicon);
		
		MyShadowButton zhaoxiang=new MyShadowButton(MyAssets.assetRegion("jiemzyP-xiangj_an_tyP"),MyAssets.assetRegion("jiemzyP-xiangj_an_tyP")) {
			@Override
			public void clicked() {
				TG.getTG().pr.cr.startZhaoxiang();
				TG.getTG().dataall.datapro.camera();
				TG.getTG().soundp.LoopMuisc("");
			}
			
		};
		zhaoxiang.setAnchorPosition(347, 373);
		maindia.addActor(zhaoxiang);
		
		MyTextureActor zhaoxiangicon=new MyTextureActor(MyAssets.assetRegion("jiemzyP-xiangj_tp_xjP"));
		zhaoxiangicon.setAnchorPosition(347, 373);
		zhaoxiangicon.setTouchable(Touchable.disabled);
		maindia.addActor(zhaoxiangicon);
		
	}

	

}
