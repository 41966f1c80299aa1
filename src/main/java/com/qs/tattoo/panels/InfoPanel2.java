/*
 * Builds a modal card for the current level, which is read once from
 * TG.getTG().dataall.datalevel.nlv when the panel is constructed. The constructor picks a frame
 * from the level index, then adds a head image, the level name, a description and up to six color
 * swatches. Everything goes into the inherited maindia group, so Panel's show and hide animations
 * move it all together. Nothing is refreshed afterward, so a different level needs a new panel.
 * The single button only hides the panel.
 */
package com.qs.tattoo.panels;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;
import com.qs.tattoo.TG;
import com.qs.utils.MyAssets;
import com.qs.utils.MyFontLabel;
import com.qs.utils.MyNinePatchActor;
import com.qs.utils.MyShadowButton;
import com.qs.utils.MyTextureActor;

public class InfoPanel2 extends Panel{

	/**
	 * Level index captured at construction. Every lookup below uses it to index heads, names,
	 * colorwords and the six color arrays, so it must be in range for all of them.
	 */
	int lv;
	public InfoPanel2() {
		super();
		lv=TG.getTG().dataall.datalevel.nlv;
		
		MyNinePatchActor bg=new MyNinePatchActor(MyAssets.assetNinePath("jiemzyP-kais_tp_bjx9P"));
		bg.setSize(475, 593);
		bg.setAnchorPosition(240, 385);
		maindia.addActor(bg);
		MyTextureActor topline=new MyTextureActor(MyAssets.assetRegion("jiemzyP-kais_tp_tbP"));
		topline.setAnchorPosition(241, 615);
		maindia.addActor(topline);
		//头像
		int bgtype;
		// Integer division groups levels in blocks of eight: lv 0 to 7 gives frame 1 and lv 17
		// gives 2, so frame 3. A bgtype of 7 or more, meaning lv 56 and up, falls to the else
		// branch and reuses frame 1.
		bgtype=lv/8 ;
		MyTextureActor touxiang;
		if (bgtype==0) {
			touxiang = new MyTextureActor(MyAssets.assetRegion("renwtxP-toux_bj_1P"));
		}else if (bgtype==1) {
			touxiang = new MyTextureActor(MyAssets.assetRegion("renwtxP-toux_bj_2P"));
		}else if (bgtype==2) {
			touxiang = new MyTextureActor(MyAssets.assetRegion("renwtxP-toux_bj_3P"));
		}else if (bgtype==3) {
			touxiang = new MyTextureActor(MyAssets.assetRegion("renwtxP-toux_bj_4P"));
		}else if (bgtype==4) {
			touxiang = new MyTextureActor(MyAssets.assetRegion("renwtxP-toux_bj_5P"));
		}else if (bgtype==5) {
			touxiang = new MyTextureActor(MyAssets.assetRegion("renwtxP-toux_bj_6P"));
		}else if (bgtype==6) {
			touxiang = new MyTextureActor(MyAssets.assetRegion("renwtxP-toux_bj_7P"));
		}else {
			touxiang = new MyTextureActor(MyAssets.assetRegion("renwtxP-toux_bj_1P"));
		}
		touxiang.setAnchorPosition(240, 647);
		touxiang.setScale(1.55f);
		maindia.addActor(touxiang);
		int headtype=TG.getTG().dataall.datalevel.heads[lv];
		MyTextureActor head;
		// Levels 0 to 55 use the toux_tp_ head region at scale 1.6. Any other index uses toux_tpd_
		// with its own position and scale 1.44/1.25, which is 1.152.
		if (lv>=0 && lv<56 ) {
			head=new MyTextureActor(MyAssets.assetRegion("renwtxP-toux_tp_"+(headtype)+"P"));
			head.setAnchorPosition(243, 678);
			head.setScale(1.6f);
		}else {
			head=new MyTextureActor(MyAssets.assetRegion("renwtxP-toux_tpd_"+(headtype)+"P"));
			head.setAnchorPosition(244, 671);
			head.setScale(1.44f/1.25f);
		}
		maindia.addActor(head);
		//头像
		
		if (lv>=0 && lv<56) {
		MyTextureActor level=new MyTextureActor(MyAssets.assetRegion("renwtxP-guank_tp_szP"));
		level.setAnchorPosition(180, 595);
		level.setScale(1.6f);
		maindia.addActor(level);
		MyFontLabel shuzfontlabel=new MyFontLabel((lv+1)+"", MyAssets.shuzfont());
		shuzfontlabel.setPosition(180, 595);
		shuzfontlabel.setScale(1.6f);
		maindia.addActor(shuzfontlabel);
		}
		
		MyFontLabel nuqfontlb=new MyFontLabel(TG.getTG().dataall.datalevel.names[lv].toUpperCase(), MyAssets.niuqufont());
		nuqfontlb.setPosition(240, 515);
		nuqfontlb.setScale(2.15f);
		maindia.addActor(nuqfontlb);
		
		MyNinePatchActor line=new MyNinePatchActor(MyAssets.assetNinePath("jiemzyP-kais_tp_hg9P"));
		line.setSize(384,21);
		line.setAnchorPosition(240, 465);
		maindia.addActor(line);
		
		// Each literal backslash-1 pair in the stored description becomes a comma before display.
		// The label hangs from its top edge at y 440 and wraps to a target width of 400.
		MyFontLabel info=new MyFontLabel(TG.getTG().dataall.datalevel.colorwords[lv].replace("\\1", ","), MyAssets.zhengcfont());
		info.setPosition(240, 440);
		info.setScale(1);
		info.setActorAlign(Align.top);
		info.setTargetWid(400);
		maindia.addActor(info);
		
		//六个颜色框
		
		int cl[]=new int[6];
		
		// The six per-level color arrays are gathered into cl so the loop below can walk them by
		// index.
		cl[0]=TG.getTG().dataall.datalevel.color1[lv];
		cl[1]=TG.getTG().dataall.datalevel.color2[lv];
		cl[2]=TG.getTG().dataall.datalevel.color3[lv];
		cl[3]=TG.getTG().dataall.datalevel.color4[lv];
		cl[4]=TG.getTG().dataall.datalevel.color5[lv];
		cl[5]=TG.getTG().dataall.datalevel.color6[lv];
		Color[] mycolor=new Color[6];
		MyNinePatchActor[] kuagr=new MyNinePatchActor[6];
		//画框，负值表示后面没有颜色
		int len=0;
		// Colors are read in order up to the first negative entry, and anything after it is
		// ignored. len ends as the count of colors before that entry.
		for (int w = 0; w < 6; w++) {
			if (cl[w]<0) {
				break;
			}
			// Each cl entry is a row index into datacolor.allcl, and column 9 of that row is the
			// swatch color.
			mycolor[w]=TG.getTG().dataall.datacolor.allcl[cl[w]][9];	
			kuagr[w]=new MyNinePatchActor(MyAssets.assetNinePath("jiemzyP-tongy_bs_zzP"));
			kuagr[w].setSize(30,30);	
			kuagr[w].setColor(mycolor[w]);
			maindia.addActor(kuagr[w]);
			len=w+1;
		}
		// The boxes sit 40 apart and are centered on x 240. With len 6 they run from 140 to 340,
		// and with len 1 the single box lands at 240.
		for (int w = 0; w <len; w++) {
			kuagr[w].setAnchorPosition((w*40+220-(len-2)*20), 280);
		}
		
		MyShadowButton go=new MyShadowButton(MyAssets.assetRegion("jiemzyP-kais_an_tyP"),MyAssets.assetRegion("jiemzyP-kais_an_tyP")) {
			@Override
			public void clicked() {
				// Only hides the panel; Panel.hide handles the fade and later removal.
				InfoPanel2.this.hide();
			}
		};
		
		go.setAnchorPosition(240, 195);
		maindia.addActor(go);
		MyTextureActor gowords=new MyTextureActor(MyAssets.assetRegion("jiemzyP-kais_wz_qdP"));
		gowords.setAnchorPosition(240, 195);
		// The label sits on top of the button, so it must ignore touches or it would swallow the
		// tap.
		gowords.setTouchable(Touchable.disabled);
		maindia.addActor(gowords);
		//关闭
		
	}
	
	


}
