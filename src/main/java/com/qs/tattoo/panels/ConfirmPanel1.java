/*
 * Builds the pre-level dialog for the current level: a frame, a portrait with frame and head, an
 * optional level number, the name, a description and a row of color swatches. Every value comes
 * from the global level and color tables, indexed by the level read once in the constructor. The
 * continue button fades the screen to black and then asks the current game screen to go on. When
 * the tutorial flag is 1, touch is blocked until a tutorial dialog has been added.
 */
package com.qs.tattoo.panels;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Align;
import com.qs.tattoo.TG;
import com.qs.tattoo.screens.BaseGameScreen;
import com.qs.tattoo.tuto.TutoDialog2;
import com.qs.utils.MyAssets;
import com.qs.utils.MyFontLabel;
import com.qs.utils.MyNinePatchActor;
import com.qs.utils.MyShadowButton;
import com.qs.utils.MyTextureActor;

public class ConfirmPanel1 extends Panel{
	/**
	 * Level index, fixed at construction; every table lookup below uses it.
	 */
	int lv;
	
	@Override
	public void hide() {
		
	}
	
	public ConfirmPanel1(){
		lv = TG.getTG().dataall.datalevel.nlv;
		//bg
		MyNinePatchActor bg = new MyNinePatchActor(MyAssets.assetNinePath("jiemzyP-kais_tp_bjx9P"));
		bg.setSize(475, 593);
		bg.setAnchorPosition(240, 385);
		maindia.addActor(bg);
		
		//topline
		MyTextureActor topline = new MyTextureActor(MyAssets.assetRegion("jiemzyP-kais_tp_tbP"));
		topline.setAnchorPosition(241, 615);
		maindia.addActor(topline);
		
		//Touxiang
		int tx = lv/8;
		MyTextureActor touxiang;
		if(tx==0)
		touxiang = new MyTextureActor(MyAssets.assetRegion("renwtxP-toux_bj_1P"));
		else if(tx==1)
		touxiang = new MyTextureActor(MyAssets.assetRegion("renwtxP-toux_bj_2P"));
		else if(tx==2)
		touxiang = new MyTextureActor(MyAssets.assetRegion("renwtxP-toux_bj_3P"));
		else if(tx==3)
		touxiang = new MyTextureActor(MyAssets.assetRegion("renwtxP-toux_bj_4P"));
		else if(tx==4)
		touxiang = new MyTextureActor(MyAssets.assetRegion("renwtxP-toux_bj_5P"));
		else if(tx==5)
		touxiang = new MyTextureActor(MyAssets.assetRegion("renwtxP-toux_bj_6P"));
		else if(tx==6)
		touxiang = new MyTextureActor(MyAssets.assetRegion("renwtxP-toux_bj_7P"));
		else
		touxiang = new MyTextureActor(MyAssets.assetRegion("renwtxP-toux_bj_1P"));
		touxiang.setAnchorPosition(240, 647);
		touxiang.setScale(1.55f);
		maindia.addActor(touxiang);
		
		//htx
		int htx = TG.getTG().dataall.datalevel.heads[lv];
		MyTextureActor head;
		// Levels 0 to 55 use the toux_tp image set; higher levels use toux_tpd with a different
		// position and scale.
		if(lv>=0&&lv<56){
			head = new MyTextureActor(MyAssets.assetRegion("renwtxP-toux_tp_"+htx+"P"));
			head.setAnchorPosition(243, 678);
			head.setScale(1.6f);
		}else{
			head = new MyTextureActor(MyAssets.assetRegion("renwtxP-toux_tpd_"+htx+"P"));
			head.setAnchorPosition(244, 671);
			head.setScale(1.1520001f);
		}
		maindia.addActor(head);
		
		
		//szguank
		if(lv>=0&&lv<36){
			MyTextureActor sz = new MyTextureActor(MyAssets.assetRegion("renwtxP-guank_tp_szP"));
			sz.setAnchorPosition(180, 595);
			sz.setScale(1.6f);
			maindia.addActor(sz);
			
			MyFontLabel szz = new MyFontLabel((lv+1)+"", MyAssets.shuzfont());
			szz.setPosition(180, 595);
			szz.setScale(1.6f);
			maindia.addActor(szz);
		}
		
		//name
		MyFontLabel name = new MyFontLabel(TG.getTG().dataall.datalevel.names[lv].toUpperCase(), 
				MyAssets.niuqufont());
		name.setPosition(240, 515);
		name.setScale(2.15f);
		maindia.addActor(name);
		
		MyNinePatchActor hege = new MyNinePatchActor(MyAssets.assetNinePath("jiemzyP-kais_tp_hg9P"));
		hege.setSize(384, 21);
		hege.setAnchorPosition(240, 465);
		maindia.addActor(hege);
		
		//info
		MyFontLabel info = new MyFontLabel(TG.getTG().dataall.datalevel.colorwords[lv].replace("\\1", ","),
				MyAssets.zhengcfont());
		info.setPosition(240, 440);
		info.setScale(1);
		info.setActorAlign(Align.top);
		info.setTargetWid(400);
		maindia.addActor(info);
		
		//colors
		int[] colorqz = new int[6];
		colorqz[0] = TG.getTG().dataall.datalevel.color1[lv];
		colorqz[1] = TG.getTG().dataall.datalevel.color2[lv];
		colorqz[2] = TG.getTG().dataall.datalevel.color3[lv];
		colorqz[3] = TG.getTG().dataall.datalevel.color4[lv];
		colorqz[4] = TG.getTG().dataall.datalevel.color5[lv];
		colorqz[5] = TG.getTG().dataall.datalevel.color6[lv];
		Color[] colors = new Color[6];
		MyNinePatchActor[] cls = new MyNinePatchActor[6];
		int len;
		// Stops at six entries or at the first negative color index, so colors 3, 5, -1 give len 2
		// and the later entries are never read.
		for(len=0;len<6&&colorqz[len]>=0;len++){
			// Column 9 of the palette row supplies each swatch's display color.
			colors[len] = TG.getTG().dataall.datacolor.allcl[colorqz[len]][9];
			cls[len] = new MyNinePatchActor(MyAssets.assetNinePath("jiemzyP-tongy_bs_zzP"));
			cls[len].setSize(30, 30);
			cls[len].setColor(colors[len]);
			maindia.addActor(cls[len]);
		}
		for(int i=0;i<len;i++){
			// Centers the row on x 240 with 40 pixel spacing: len 1 gives 240, len 2 gives 220 and
			// 260, len 3 gives 200, 240 and 280.
			cls[i].setAnchorPosition(220+i*40-(len-2)*20, 280);
		}
		
		MyShadowButton btn = new MyShadowButton(MyAssets.assetRegion("jiemzyP-kais_an_tyP"),
				MyAssets.assetRegion("jiemzyP-kais_an_tyP"))
			{public void clicked(){nextStep();}};
		btn.setAnchorPosition(240, 195);
		maindia.addActor(btn);
		
		MyTextureActor words = new MyTextureActor(MyAssets.assetRegion("jiemzyP-kais_wz_jxP"));
		words.setAnchorPosition(240, 195);
		// The label sits on the button, so it is made untouchable to let taps reach the button
		// below.
		words.setTouchable(Touchable.disabled);
		words.setScale(0.9f, 1.0f);
		maindia.addActor(words);
		
		// For the tutorial, the panel is untouchable until the dialog has been added and the
		// tutorial flag set to 2 after half a second; the final touchable action enables touch
		// again half a second later.
		if(TG.getTG().dataall.datapro.tutoshow==1){
			setTouchable(Touchable.disabled);
			this.addAction(Actions.sequence(
					Actions.delay(0.5f),
					new Action(){public boolean act(float delta){
						addActor(new TutoDialog2());
						TG.getTG().dataall.datapro.tutosh(2);
						setTouchable(Touchable.enabled);
							return true;}},
					Actions.delay(0.5f),
					Actions.touchable(Touchable.enabled)));
		}

	}
	
	/**
	 * Adds a full-screen cover to the stage, fades it in, and after the same delay calls nextStep
	 * on the current screen; that screen must be a BaseGameScreen or the cast fails.
	 */
	protected void nextStep(){
		MyNinePatchActor black = new MyNinePatchActor(MyAssets.assetNinePath("jiemzyP-tongy_bs_zzP"));
		black.setSize(480, 800);
		// The cover starts fully transparent so the alpha action can fade it in.
		black.setColor(0,0,0,0);
		getStage().addActor(black);
		// The cover catches the taps during the fade, so the next step runs only once.
		black.setTouchable(Touchable.enabled);
		black.addAction(Actions.alpha(1, 0.3f));
		// The 0.3 second delay matches the fade, so the screen moves on only once the cover is
		// opaque.
		this.addAction(Actions.sequence(
				Actions.delay(0.3f),
				new Action(){public boolean act(float delta){
					((BaseGameScreen)TG.getTG().getScreen()).nextStep();
					return true;}}
		));
	}
	
}
