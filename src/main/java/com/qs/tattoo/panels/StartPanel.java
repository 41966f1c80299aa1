/*
 * Shows the intro dialog for the current level, taken from datalevel.nlv: a frame chosen by level
 * group, a head image, the level name and its description text. The start button fades the stage
 * to black over 0.3 s, then records the level with plad, updates the ad timer and switches to a
 * PassScreen for that level. The first time, while datapro.tutoshow is 0, the panel blocks
 * touches, opens the first tutorial dialog after half a second and re-enables touches half a
 * second after that.
 */
package com.qs.tattoo.panels;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Align;
import com.qs.tattoo.TG;
import com.qs.tattoo.screens.PassScreen;
import com.qs.tattoo.tuto.TutoDialog1;
import com.qs.utils.MyAssets;
import com.qs.utils.MyFontLabel;
import com.qs.utils.MyNinePatchActor;
import com.qs.utils.MyShadowButton;
import com.qs.utils.MyTextureActor;

public class StartPanel extends Panel {

	/**
	 * The level index, captured once at construction and used again by the start button's delayed
	 * action.
	 */
	int lv;
	public StartPanel() {

		lv = TG.getTG().dataall.datalevel.nlv;
		MyNinePatchActor zhuc = new MyNinePatchActor(MyAssets.assetNinePath("jiemzyP-kais_tp_bjx9P"));
		zhuc.setSize(475, 593);
		zhuc.setAnchorPosition(480*0.5f, 385);
		maindia.addActor(zhuc);

		MyTextureActor zhuwid = new MyTextureActor(MyAssets.assetRegion("jiemzyP-kais_tp_tbP"));
		zhuwid.setAnchorPosition(480*0.5f+1, 615);
		maindia.addActor(zhuwid);


		MyShadowButton close = new MyShadowButton(MyAssets.assetRegion("jiemzyP-xiangj_an_gbP"), MyAssets.assetRegion("jiemzyP-xiangj_an_gbP")){
			@Override
			public void clicked()
			{
				StartPanel.this.hide();
			}
		};
		close.setAnchorPosition(480*0.5f+170, 615);
		maindia.addActor(close);

		// background frame depends on the level group (8 levels each)
		int type=0;
		// Integer division groups levels in eights, so lv=17 gives type 2 and the third frame.
		// Groups 7 and above fall back to the first frame.
		type = lv/8;
		MyTextureActor touxiang;
		if(type == 0)
			touxiang = new MyTextureActor(MyAssets.assetRegion("renwtxP-toux_bj_1P"));
		else if(type == 1)
			touxiang = new MyTextureActor(MyAssets.assetRegion("renwtxP-toux_bj_2P"));
		else if(type==2)
			touxiang = new MyTextureActor(MyAssets.assetRegion("renwtxP-toux_bj_3P"));
		else if(type==3)
			touxiang = new MyTextureActor(MyAssets.assetRegion("renwtxP-toux_bj_4P"));
		else if(type==4)
			touxiang = new MyTextureActor(MyAssets.assetRegion("renwtxP-toux_bj_5P"));
		else if(type==5)
			touxiang = new MyTextureActor(MyAssets.assetRegion("renwtxP-toux_bj_6P"));
		else if(type==6)
			touxiang = new MyTextureActor(MyAssets.assetRegion("renwtxP-toux_bj_7P"));
		else 
			touxiang = new MyTextureActor(MyAssets.assetRegion("renwtxP-toux_bj_1P"));
		touxiang.setAnchorPosition(240, 647);
		touxiang.setScale(1.55f);
		maindia.addActor(touxiang);
		
		int hv = TG.getTG().dataall.datalevel.heads[lv];
		MyTextureActor head;
		float scale;
		// Levels 0 to 55 use one set of head images at scale 1.6, and any other level uses the
		// second set at scale 1.152. Both are looked up by heads[lv].
		if(lv>=0&&lv<56)
		{
			head = new MyTextureActor(MyAssets.assetRegion("renwtxP-toux_tp_"+hv+"P"));
			head.setAnchorPosition(243,678);
			scale = 1.6f;
		}else{
			head = new MyTextureActor(MyAssets.assetRegion("renwtxP-toux_tpd_"+hv+"P"));
			head.setAnchorPosition(244,671);
			scale = 1.1520001f;
		}
		head.setScale(scale);
		maindia.addActor(head);

		MyFontLabel name = new MyFontLabel(TG.getTG().dataall.datalevel.names[lv].toUpperCase(),MyAssets.niuqufont());
		name.setPosition(480*0.5f, 515);
		name.setScale(2.15f);
		maindia.addActor(name);

		MyNinePatchActor line = new MyNinePatchActor(MyAssets.assetNinePath("jiemzyP-kais_tp_hg9P"));
		line.setSize(384, 21);
		line.setAnchorPosition(240, 465);
		maindia.addActor(line);

		// The stored description text uses a literal backslash-1 sequence in place of commas,
		// which is turned back into commas here. The label is top-aligned at y 440 with a target
		// width of 400.
		MyFontLabel info = new MyFontLabel(TG.getTG().dataall.datalevel.tattoowords[lv].replace("\\1", ","),MyAssets.zhengcfont());
		info.setPosition(240, 440);
		info.setScale(1);
		info.setActorAlign(Align.top);
		info.setTargetWid(400);
		maindia.addActor(info);

		MyShadowButton start = new MyShadowButton(MyAssets.assetRegion("jiemzyP-kais_an_tyP"), MyAssets.assetRegion("jiemzyP-kais_an_tyP")){
			@Override
			public void clicked()
			{
				// fade the screen to black, then start the level
				MyNinePatchActor pingm = new MyNinePatchActor(MyAssets.assetNinePath("jiemzyP-tongy_bs_zzP"));
				pingm.setSize(480, 800);
				pingm.setColor(0,0,0,0);
				// Goes on the stage, not the panel, so the 480x800 overlay covers the whole
				// screen. It catches the taps during the fade, so the level starts only once.
				getStage().addActor(pingm);
				pingm.setTouchable(Touchable.enabled);
				pingm.addAction(Actions.alpha(1, 0.3f));
				// The delay matches the 0.3 s fade, so the screen switch happens only once the
				// overlay is fully opaque. Returning true ends the action after a single run.
				addAction(Actions.sequence(Actions.delay(0.3f) ,new Action() {
					@Override
					public boolean act(float delta) {
						TG.getTG().dataall.datalevel.plad(lv);
						TG.getTG().pr.ar.updateAdTime();
						TG.getTG().setScreen(new PassScreen(lv));
						return true;
					}
				}));
			}
		};

		start.setAnchorPosition(240, 195);
		maindia.addActor(start);

		MyTextureActor startwords = new MyTextureActor(MyAssets.assetRegion("jiemzyP-kais_wz_ksP"));
		startwords.setAnchorPosition(240, 195);
		startwords.setTouchable(Touchable.disabled);
		maindia.addActor(startwords);

		// The whole panel is made untouchable before the tutorial dialog appears, and touches come
		// back only 0.5 s after the dialog is added. tutosh(1) is called at the moment the dialog
		// opens.
		if(TG.getTG().dataall.datapro.tutoshow == 0)
		{
			this.setTouchable(Touchable.disabled);
			addAction(Actions.sequence(
					Actions.delay(0.5f),
					new Action() {
						@Override
						public boolean act(float delta) {
							addActor(new TutoDialog1());
							TG.getTG().dataall.datapro.tutosh(1);
							return true;
						}
					},Actions.delay(0.5f),Actions.touchable(Touchable.enabled)));
		}

	}

}
