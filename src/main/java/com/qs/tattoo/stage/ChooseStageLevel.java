/*
 * Builds the 480x800 in-game stage: a level portrait, a confirm or buy button, a pause button, a
 * slider that drives the scroll of a TattooChoose strip, ten category tabs and a fade-in mask. The
 * tabs and the end of the constructor share state on scre (typeid, chosid) and tc. On a selection
 * they set typeid, reset chosid to 0, call gctr.changetex and then tc.updatetex. Several actors
 * re-read the unlock table in act, so they follow the current choice each frame. The back key
 * closes the full-screen small view if it is showing. Otherwise it hides the topmost Panel, or it
 * opens the pause panel if there is none.
 */
package com.qs.tattoo.stage;

import static com.qs.utils.MyAssets.assetRegion;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.qs.tattoo.TG;
import com.qs.tattoo.panels.ConfirmPanel1;
import com.qs.tattoo.panels.DialogBuyPanel2;
import com.qs.tattoo.panels.InfoPanel;
import com.qs.tattoo.panels.Panel;
import com.qs.tattoo.panels.SetPausePanel;
import com.qs.tattoo.screens.BaseGameScreen;
import com.qs.tattoo.utils.TattooChoose;
import com.qs.utils.MyAssets;
import com.qs.utils.MyFontLabel;
import com.qs.utils.MyNinePatchActor;
import com.qs.utils.MyShadowButton;
import com.qs.utils.MyTextureActor;

public class ChooseStageLevel extends Stage {
    BaseGameScreen scre;
	public ChooseStageLevel(BaseGameScreen s) {
		// StretchViewport fixes the coordinates at 480x800 on any screen, so every anchor position
		// below is in these units.
		super(new StretchViewport(480,800), TG.getTG().getBatch());
		scre=s;
		// num is the current level index; its target entry picks the category preselected at the
		// end of the constructor.
		int num=TG.getTG().dataall.datalevel.nlv;
		int target=TG.getTG().dataall.datalevel.target[num];
		
		addListener(new InputListener(){
			@Override
			public boolean keyUp(InputEvent ev, int kc) {
				if(kc==Keys.BACKSPACE||kc==Keys.BACK)
				{
					if(TG.getTG().pr.ar.isFullScreenSmallShowing())
					{
						TG.getTG().pr.ar.closeFullScreenSmall();
					}else
					{
						boolean found=false;
						// Scanning from the most recently added actor hides only the topmost Panel
						// on each key press.
						for(int i=getActors().size-1;i>=0;i--)
						{
							if(getActors().get(i) instanceof Panel)
							{
								found=true;
								Panel p=(Panel)getActors().get(i);
								p.hide();
								break;
							}
						}
						if(!found)
						{
							addActor(new SetPausePanel());
						}
					}
				}
				// These keys are checked on every key release, whatever the back handling did.
				if(kc==Keys.W)
				{
					scre.gctr.gc.fangda3();
				}else
				if(kc==Keys.S)
				{
					scre.gctr.gc.suoxiao3();
				}else
				if(kc==Keys.Q)
				{
					scre.gctr.gc.zuozhuan3();
				}else
				if(kc==Keys.E)
				{
					scre.gctr.gc.youzhuan3();
				}
				return super.keyUp(ev, kc);
			}
		});
		
		// Eight levels share a frame: levels 0–7 use frame 1, levels 8–15 use frame 2, and levels
		// 48–55 use frame 7; level 56 and above fall back to frame 1.
		int lvtype=num/8;
		MyTextureActor tu;
		if(lvtype==0)
		{
			tu=new MyTextureActor(assetRegion("renwtxP-toux_bj_1P"));
		}else
		if(lvtype==1)
		{
			tu=new MyTextureActor(assetRegion("renwtxP-toux_bj_2P"));
		}else
		if(lvtype==2)
		{
			tu=new MyTextureActor(assetRegion("renwtxP-toux_bj_3P"));
		}else
		if(lvtype==3)
		{
			tu=new MyTextureActor(assetRegion("renwtxP-toux_bj_4P"));
		}else
		if(lvtype==4)
		{
			tu=new MyTextureActor(assetRegion("renwtxP-toux_bj_5P"));	
		}else
		if(lvtype==5)
		{
			tu=new MyTextureActor(assetRegion("renwtxP-toux_bj_6P"));
		}else
		if(lvtype==6)
		{
			tu=new MyTextureActor(assetRegion("renwtxP-toux_bj_7P"));
		}else
		{
			tu=new MyTextureActor(assetRegion("renwtxP-toux_bj_1P"));
		}
		tu.setAnchorPosition(68,721);
		tu.setScale(0.9f);
		addActor(tu);
		
		MyTextureActor head;
		
		int headnum=TG.getTG().dataall.datalevel.heads[num];
		// Levels 0–55 use the tp_ portrait at scale 0.9; any other level uses the tpd_ image at
		// 0.648, set 3 units lower.
		if(num>=0&&num<56)
		{
			head=new MyTextureActor(assetRegion("renwtxP-toux_tp_"+headnum+"P"));
			head.setAnchorPosition(70,737);
			head.setScale(0.9f);
		}else{
			head=new MyTextureActor(assetRegion("renwtxP-toux_tpd_"+headnum+"P"));
			head.setAnchorPosition(70,734);
			head.setScale(0.648f);
		}
		addActor(head);
		head.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				addActor(new InfoPanel());
				TG.getTG().soundp.playsound("button",0.66f);
				return super.touchDown(event, x, y, pointer, button);
			}
		});
		
		MyTextureActor bubble=new MyTextureActor(assetRegion("youxzyP-tus_tp_dhkP"));
		bubble.setAnchorPosition(130,755);
		// The bubble pulses from scale 1 to 1.1 and back every 2 seconds, forever.
		bubble.addAction(Actions.forever(
				Actions.sequence(
						Actions.scaleTo(1.1f, 1.1f, 1f, Interpolation.sine),
						Actions.scaleTo(1f,1f,1f,Interpolation.sine)
						)
				
				)
				);
		addActor(bubble);
		
		MyShadowButton confirmButton=new MyShadowButton(assetRegion("youxzyP-xuant_an_qdP"),assetRegion("youxzyP-xuant_an_qdP"))
		{
			@Override
			public void act(float delta) {
				// The colour is re-read every frame: gray while the current (typeid, chosid) is
				// locked (0), white when it is unlocked (1); any other value keeps the last
				// colour.
				if(TG.getTG().dataall.datatattoo.ttunlock[scre.typeid][scre.chosid]==0)
				{
					setDefColor(Color.GRAY);
				}else
				if(TG.getTG().dataall.datatattoo.ttunlock[scre.typeid][scre.chosid]==1)
				{
					setDefColor(Color.WHITE);
				}
				super.act(delta);
			}
			@Override
			public void clicked() {
				// A locked tattoo opens the buy dialog for chosid; an unlocked one opens the
				// confirm panel.
				if(TG.getTG().dataall.datatattoo.ttunlock[scre.typeid][scre.chosid]==0)
				{
					ChooseStageLevel.this.addActor(new DialogBuyPanel2(scre,scre.chosid));
				}else
				if(TG.getTG().dataall.datatattoo.ttunlock[scre.typeid][scre.chosid]==1)
				{
					ChooseStageLevel.this.addActor(new ConfirmPanel1());
				}
			}
		};
		confirmButton.setAnchorPosition(68,628);
		confirmButton.setScale(0.8f);
		addActor(confirmButton);
		
		
		MyTextureActor coinIcon=new MyTextureActor(assetRegion("jiemzyP-guank_tp_jbP"))
		{
			@Override
			public void act(float delta) {
				if(TG.getTG().dataall.datatattoo.ttunlock[scre.typeid][scre.chosid]==0)
				{
					setVisible(true);
				}else
				if(TG.getTG().dataall.datatattoo.ttunlock[scre.typeid][scre.chosid]==1)
				{
					setVisible(false);
				}
				super.act(delta);
			}
		};
		coinIcon.setAnchorPosition(68,633);
		coinIcon.setTouchable(Touchable.disabled);
		
		MyFontLabel priceLabel=new MyFontLabel("",MyAssets.shuzfont())
		{
			@Override
			public void act(float delta) {
				if(TG.getTG().dataall.datatattoo.ttunlock[scre.typeid][scre.chosid]==0)
				{
					// The price index is chosid minus 5, so chosid 7 shows cost[2]; the label,
					// like the coin icon, is shown only while the choice is locked.
					setStr(TG.getTG().dataall.datatattoo.cost[scre.chosid-5]+""
							);
					setVisible(true);
				}else
				if(TG.getTG().dataall.datatattoo.ttunlock[scre.typeid][scre.chosid]==1)
				{
					setVisible(false);
				}
				super.act(delta);
			}
		};
		priceLabel.setAnchorPosition(68,603);
		
		MyShadowButton ztBT=new MyShadowButton(assetRegion("youxzyP-xuant_an_ztP"),assetRegion("youxzyP-xuant_an_ztP")){
			@Override
			public void clicked() {
				ChooseStageLevel.this.addActor(new SetPausePanel());
			}
		};
		ztBT.setAnchorPosition(420,750);
		addActor(ztBT);
		
		// This overlay sits on the pause button with touch disabled, so taps reach ztBT beneath
		// it.
		MyTextureActor ztt=new MyTextureActor(assetRegion("youxzyP-xuant_tp_ztP"));
		ztt.setAnchorPosition(420,750);
		ztt.setTouchable(Touchable.disabled);
		addActor(ztt);
		
		MyNinePatchActor bgimg=new MyNinePatchActor(MyAssets.assetNinePath("jiemzyP-tongy_bs_zzP"));
		// A band 214 units high (188+26), black at 70% opacity, lies behind the tabs and the
		// slider.
		bgimg.setSize(480,188+26);
		bgimg.setPosition(0, 0);
		bgimg.setColor(0,0,0,0.7f);
		addActor(bgimg);
		
		
		MyTextureActor gdt=new MyTextureActor(assetRegion("youxzyP-xuant_tp_hdtP"))
		{
			// only the 180x24 track in the middle of the texture reacts to touch
			@Override
			public Actor hit(float x, float y, boolean touchable) {
				// This keeps the usual scene2d rule: a touch hit test on an actor that is not
				// enabled returns nothing.
				if (touchable && this.getTouchable() != Touchable.enabled)
					return null;
				// The hit box is the centre ±90 across and ±12 up and down, so touches on the rest
				// of the texture pass through.
				if (x >= getWidth()/2 - 90 && x < getWidth()/2 + 90 && y >= getHeight()/2 - 12 && y < getHeight()/2 + 12) return this;
				return null;
			}
		};
		gdt.setAnchorPosition(240,200);
		addActor(gdt);
		gdt.addListener(new InputListener(){
			@Override
			public void touchDragged(InputEvent event, float x, float y,
					int pointer) {
				// Local x maps to 0..1 across the 180-wide track: centre−90 gives 0, the centre
				// gives 0.5, centre+90 gives 1. The result is clamped and scaled by tc.movmax into
				// tc.percent.
				float per=(x+90-gdt.getWidth()/2)/(180);
				if(per<0){
					per=0;
				}else
				if(per>1)
				{
					per=1;
				}
				float pe=tc.movmax;
				tc.percent=per*pe;
				super.touchDragged(event, x, y, pointer);
			}
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				float per=(x+90-gdt.getWidth()/2)/(180);
				if(per<0){
					per=0;
				}else
				if(per>1)
				{
					per=1;
				}
				// Returning true makes this listener the drag target, so touchDragged keeps coming
				// for this pointer.
				tc.percent=per*-520;
				return true;
			}
		});
		
		MyTextureActor gddt=new MyTextureActor(assetRegion("youxzyP-xuant_an_gddP"))
		{
			@Override
			public void act(float delta) {
				// The thumb spans 170 units centred on 240: a ratio tc.getX()/movmax of 0 puts it
				// at 155 and a ratio of 1 puts it at 325.
				setAnchorXPosition(tc.getX()/tc.movmax*170f-85+240);
				super.act(delta);
			}
		};
		gddt.setAnchorPosition(240,200);
		gddt.setTouchable(Touchable.disabled);
		addActor(gddt);
		
		// The listeners and act code above refer to tc but run only on later events or frames, so
		// tc is set by then.
		tc=new TattooChoose(scre);
		addActor(tc);
		
		MyTextureActor[] tts=new MyTextureActor[10];
		
		// pid is a field used as the loop counter; each actor and listener copies it into its own
		// tid when built, so every tab keeps its index after the loop moves on.
		for(pid=0;pid<tts.length;pid++)
		{
			tts[pid]=new MyTextureActor(assetRegion("youxzyP-xuant_an_wxP"))
			{
				int tid=pid;
				@Override
				public void act(float delta) {
					if(scre.typeid==tid)
					{
						setTextureRegion(assetRegion("youxzyP-xuant_an_xzP"));
					}else
					{
						setTextureRegion(assetRegion("youxzyP-xuant_an_wxP"));
					}
					setWidth(94);
					// Five columns start at x 48, 96 apart; row 0 sits at y 70 and row 1 at y 25,
					// so tab 7 lands at (240, 25).
					setAnchorPosition(48+(tid%5)*(46+50),70-tid/5*45);
					super.act(delta);
				}
			};
			tts[pid].setAnchorPosition(48+(pid%5)*(46+50),70-pid/5*45);
			addActor(tts[pid]);
			
			tts[pid].addListener(new InputListener(){
				int tid=pid;
				@Override
				public boolean touchDown(InputEvent event, float x,
						float y, int pointer, int button) {
					// A tap stores the category both on the screen and in datalevel.tattuse and
					// resets chosid. Textures reload through gctr.changetex before tc.updatetex
					// refreshes the strip.
					scre.typeid=tid;
					TG.getTG().dataall.datalevel.tattuse=tid;
					scre.chosid=0;
					scre.gctr.changetex(scre.typeid, scre.chosid);
					tc.updatetex();
					return super.touchDown(event, x, y, pointer, button);
				}
			});
			
			
		}
		
		MyFontLabel[] typeNames=new MyFontLabel[10];
		for(int i=0;i<typeNames.length;i++)
		{
			typeNames[i]=new MyFontLabel(TG.getTG().dataall.datatattoo.name[i],MyAssets.niuqufont());
			// setPosition places each name's corner at the anchor point used by its tab.
			typeNames[i].setPosition(48+(i%5)*(46+50),70-i/5*45);
			typeNames[i].setScale(0.9f,1f);
			addActor(typeNames[i]);
		}
		
		// The level's target category starts selected, by the same steps as a tab tap.
		scre.typeid=target;
		TG.getTG().dataall.datalevel.tattuse=target;
		scre.chosid=0;
		scre.gctr.changetex(scre.typeid, scre.chosid);
		tc.updatetex();
		
		// The mask is added last, so it covers everything. It fades from opaque black to clear in
		// 0.3 s and never takes touches.
		fadeMask = new MyNinePatchActor(MyAssets.assetNinePath("jiemzyP-tongy_bs_zzP"));
		fadeMask.setSize(480, 800);
		fadeMask.setColor(0,0,0,1f);
		addActor(fadeMask);
		fadeMask.setTouchable(Touchable.disabled);
		fadeMask.addAction(Actions.alpha(0,0.3f));
		
		TG.getTG().pr.ar.closeFeatureView();
	}

	private MyNinePatchActor fadeMask;
	/**
	 * The strip shared by the slider, the thumb and the tabs.
	 */
	TattooChoose tc;
	int pid;

}
