/*
 * Builds a short notice that tells the player how many stars unlock a page of clients, with a
 * confirm button that hides it. The threshold is 32 times the page passed in, appended to the
 * fixed text.
 */
package com.qs.tattoo.panels;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.qs.utils.MyAssets;
import com.qs.utils.MyFontLabel;
import com.qs.utils.MyNinePatchActor;
import com.qs.utils.MyShadowButton;
import com.qs.utils.MyTextureActor;

public class TryUnlockPanel extends Panel {

	/**
	 * 解锁的界面
	 */
	
	private TryUnlockPanel(int page) {
		
		//背景
		NinePatch slb=MyAssets.assetNinePath("jiemzyP-caid_tp_bj9P");
		MyNinePatchActor bg=new MyNinePatchActor(slb);
		
		bg.setSize(475,350);
		
		bg.setAnchorPosition(240,400);//界面初始坐标
		
		maindia.addActor(bg);
		
		String s1="Unlock this page of clients when\nyour stars achieve ";

		// For example, page 3 gives 96, so the label ends with "achieve 96". Page 0 gives 0.
		int num=32*page;
		
		s1+=num;
		
		BitmapFont shuz2=MyAssets.zhengcfont();
		MyFontLabel xinxib2 = new MyFontLabel(s1, shuz2);
		xinxib2.setPosition(240,460);
		maindia.addActor(xinxib2);
		
		//确定按钮
		TextureAtlas.AtlasRegion tyt=MyAssets.assetRegion("jiemzyP-kais_an_tyP");
		TextureAtlas.AtlasRegion tytdown=MyAssets.assetRegion("jiemzyP-kais_an_tyP");
		MyShadowButton qdan=new MyShadowButton(tyt,tytdown)
		{
			@Override
			public void clicked() {
			
				TryUnlockPanel.this.hide();
			}
		};
		
		qdan.setAnchorPosition(240,320);
		maindia.addActor(qdan);
		
		TextureAtlas.AtlasRegion qdd=MyAssets.assetRegion("jiemzyP-kais_wz_qdP");
		MyTextureActor kaisqd=new MyTextureActor(qdd);
		kaisqd.setAnchorPosition(240,320);
		// With touch disabled, clicks pass through this label to the confirm button under it.
		kaisqd.setTouchable(Touchable.disabled);
		maindia.addActor(kaisqd);
		
	}
	
	
}
