/*
 * Shows the current level's intro card. It reads the level index from the shared level data, picks
 * a head background for each group of eight levels, and draws a portrait from the heads table. It
 * then adds a level-number badge, the level name in upper case, and the level's description text
 * under a divider. Only the go button responds to touch, and it hides the panel.
 */
package com.qs.tattoo.panels;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;
import com.qs.tattoo.TG;
import com.qs.utils.MyAssets;
import com.qs.utils.MyFontLabel;
import com.qs.utils.MyNinePatchActor;
import com.qs.utils.MyShadowButton;
import com.qs.utils.MyTextureActor;

public class InfoPanel extends Panel{
	/**
	 * This field initializer runs before the constructor body, so lv is already set when the
	 * layout code reads it. It is used unchecked as an index into heads, names and tattoowords.
	 */
	int lv=TG.getTG().dataall.datalevel.nlv;
	public InfoPanel(){
		MyNinePatchActor ninepatchback=new MyNinePatchActor(MyAssets.assetNinePath("jiemzyP-kais_tp_bjx9P"));
		ninepatchback.setSize(475, 593);
		ninepatchback.setAnchorPosition(240, 385);
		maindia.addActor(ninepatchback);
		
		MyTextureActor titletu=new MyTextureActor(MyAssets.assetRegion("jiemzyP-kais_tp_tbP"));
		titletu.setAnchorPosition(241, 615);
		maindia.addActor(titletu);
		
		MyTextureActor head = null;
		
		// Eight consecutive levels share one background; for example, lv 17 gives 17/8=2 and the
		// third background. Values from 7 up, and negatives below -7, fall back to the first
		// background.
		int bgtype=this.lv/8;
		if(bgtype==0) head=new MyTextureActor(MyAssets.assetRegion("renwtxP-toux_bj_1P"));
		else if(bgtype==1) head=new MyTextureActor(MyAssets.assetRegion("renwtxP-toux_bj_2P"));
		else if(bgtype==2) head=new MyTextureActor(MyAssets.assetRegion("renwtxP-toux_bj_3P"));
		else if(bgtype==3) head=new MyTextureActor(MyAssets.assetRegion("renwtxP-toux_bj_4P"));
		else if(bgtype==4) head=new MyTextureActor(MyAssets.assetRegion("renwtxP-toux_bj_5P"));
		else if(bgtype==5) head=new MyTextureActor(MyAssets.assetRegion("renwtxP-toux_bj_6P"));
		else if(bgtype==6) head=new MyTextureActor(MyAssets.assetRegion("renwtxP-toux_bj_7P"));
		else head=new MyTextureActor(MyAssets.assetRegion("renwtxP-toux_bj_1P"));
		head.setAnchorPosition(240, 647);
		head.setScale(1.55f);
		maindia.addActor(head);
		// heads[lv] is read before the range check below, so the lookup happens for every lv.
		int headtype=TG.getTG().dataall.datalevel.heads[this.lv];
		// Levels 0 to 55 use one portrait set and position. Any other lv uses the alternate set,
		// scaled to 1.536*0.75=1.152.
		if(this.lv>=0&&this.lv<56){
			head=new MyTextureActor(MyAssets.assetRegion("renwtxP-toux_tp_"+headtype+"P"));
			head.setAnchorPosition(243, 678);
			head.setScale(1.6f);
		}else{
			head=new MyTextureActor(MyAssets.assetRegion("renwtxP-toux_tpd_"+headtype+"P"));
			head.setAnchorPosition(244, 671);
			head.setScale(1.536f*0.75f);
		}
		maindia.addActor(head);
		

		// The number badge appears only for levels 0 to 55 and shows lv+1, so level 0 reads as 1.
		if(this.lv>=0&&this.lv<56){
			MyTextureActor level=new MyTextureActor(MyAssets.assetRegion("renwtxP-guank_tp_szP"));
			level.setAnchorPosition(180, 595);
			level.setScale(1.6f);
			maindia.addActor(level);
			
			MyFontLabel levels=new MyFontLabel(""+(this.lv+1),MyAssets.shuzfont());
			levels.setPosition(180, 595);
			levels.setScale(1.6f);
			maindia.addActor(levels);
		}

		MyFontLabel levelname=new MyFontLabel(TG.getTG().dataall.datalevel.names[this.lv].toUpperCase(),MyAssets.niuqufont());
		levelname.setPosition(240, 515);
		levelname.setScale(2.15f);
		maindia.addActor(levelname);
		
		MyNinePatchActor line=new MyNinePatchActor(MyAssets.assetNinePath("jiemzyP-kais_tp_hg9P"));
		line.setSize(384, 21);
		line.setAnchorPosition(240, 465);
		maindia.addActor(line);		
		
		// Replaces each literal backslash-one pair in the stored text with a comma before display.
		MyFontLabel levelword=new MyFontLabel(TG.getTG().dataall.datalevel.tattoowords[this.lv].replace("\\1", ","),MyAssets.zhengcfont());
		levelword.setPosition(240, 440);
		levelword.setScale(1.f);
		levelword.setActorAlign(Align.top);
		levelword.setTargetWid(400);
		maindia.addActor(levelword);	
		
		MyShadowButton go = new MyShadowButton(MyAssets.assetRegion("jiemzyP-kais_an_tyP"),MyAssets.assetRegion("jiemzyP-kais_an_tyP")){
			@Override
			public void clicked(){
				hide();
			}
		};
		go.setAnchorPosition(240, 195);
		maindia.addActor(go);
		
		MyTextureActor gowords=new MyTextureActor(MyAssets.assetRegion("jiemzyP-kais_wz_qdP"));
		gowords.setAnchorPosition(240, 195);	
		// The caption ignores touches so that taps reach the go button underneath.
		gowords.setTouchable(Touchable.disabled);
		maindia.addActor(gowords);
	}
}
