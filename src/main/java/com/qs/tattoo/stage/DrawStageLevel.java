/*
 * Builds the in-level drawing HUD as a scene2d Stage on a 480x800 stretched viewport: a header
 * with a level portrait and a confirm button, pause and undo buttons, a six-swatch palette row, an
 * eight-segment gradient slider with a draggable marker and percentage label, a collapsible tool
 * bar, and a vertical knob track. Most widgets keep no state of their own: their act overrides
 * re-read scre.gctr every frame (choos, choosdd, chooscolor, toolchoose, tr.logs, gc scale), and
 * their listeners write back into the same object before calling updateColor or updatescl. The
 * constructor order matters: initDown runs initTool and initGdj before it creates xsxq and nums,
 * which the strip listener relies on. hidegongju and showgongju animate the tool bar between its
 * collapsed and expanded forms.
 */
package com.qs.tattoo.stage;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.qs.tattoo.TG;
import com.qs.tattoo.panels.DialogConfirmDrawPanel2;
import com.qs.tattoo.panels.InfoPanel2;
import com.qs.tattoo.panels.Panel;
import com.qs.tattoo.panels.SetPausePanel;
import com.qs.tattoo.panels.ShopPanel;
import com.qs.tattoo.screens.BaseGameScreen;
import com.qs.tattoo.tuto.TutoDialog7;
import com.qs.utils.MyAssets;
import com.qs.utils.MyFontLabel;
import com.qs.utils.MyNinePatchActor;
import com.qs.utils.MyShadowButton;
import com.qs.utils.MyTextureActor;
import com.qs.utils2.MyColorActor;

public class DrawStageLevel extends Stage {		//选关画图
	protected MyTextureActor gdj;
	protected MyTextureActor fangdt;
	protected Actor zhez;
	private MyNinePatchActor gjbj;
	/**
	 * Shared loop counter for both loops in initDown; each anonymous subclass copies it into its
	 * own tid field while it is constructed, so every swatch and segment keeps the index it was
	 * built with. After initDown finishes it holds 8.
	 */
	int id;
	/**
	 * Gradient segment width, copied from scre.gctr.wid; the gradient spans 8*wid centred on
	 * x=240, so it runs from 240-4*wid to 240+4*wid.
	 */
	private float wid;
	private MyTextureActor xiangzuo;
	private MyTextureActor xiangyou;
	private MyTextureActor tooltap;
	private MyTextureActor toolmach;
	private MyTextureActor toolbrush;
	private MyTextureActor gjx1;
	private MyTextureActor gjx2;
	private MyTextureActor suo;
	private MyTextureActor myan;
	private MyFontLabel mysz;
	private MyTextureActor xsxq;
	private MyFontLabel nums;
	BaseGameScreen scre;
	/**
	 * The build order is key listener, header, bottom HUD, then the tutorial check; the tutorial
	 * dialog is added last so it is drawn above the HUD.
	 */
	public DrawStageLevel(BaseGameScreen gameScreen) {
		super(new StretchViewport(480, 800), TG.getTG().getBatch());
		this.scre = gameScreen;
		initListener();
		// 上
		initUp();
		// 下
		initDown();
		inittuto();
	}
	/**
	 * Runs only when the stored tutorial step is 5; after 0.3s it adds TutoDialog7 and advances
	 * the step to 6. The custom action returns true, so it fires once.
	 */
	private void inittuto() {
		if(TG.getTG().dataall.datapro.tutoshow==5){
			this.addAction(Actions.sequence(Actions.delay(0.3f),new Action() {
				@Override
				public boolean act(float delta) {
					addActor(new TutoDialog7());
					TG.getTG().dataall.datapro.tutosh(6);
					return true;
				}
			}));
		}		
	}
	/**
	 * Reached from the pause button, and from the back/DEL key when no Panel is open.
	 */
	protected void Pause() {
		this.addActor(new SetPausePanel());
	}
	/**
	 * Collapses the tool bar: the icons, lock overlays, separators and left arrow become
	 * untouchable at once while fading out. The background shrinks to 76 wide only after their
	 * 0.25s fade, and the right arrow becomes touchable only after it has fully faded in, so
	 * nothing can be tapped half-animated.
	 */
	protected void hidegongju() {
		gjbj.addAction(Actions.sequence(Actions.delay(0.25f),Actions.sizeTo(76, 109, 0.25f)));
		tooltap.addAction(Actions.parallel(Actions.touchable(Touchable.disabled),Actions.alpha(0, 0.25f)));
		toolmach.addAction(Actions.parallel(Actions.touchable(Touchable.disabled),Actions.alpha(0, 0.25f)));
		toolbrush.addAction(Actions.parallel(Actions.touchable(Touchable.disabled),Actions.alpha(0, 0.25f)));
		if(suo!=null){
			suo.addAction(Actions.parallel(Actions.touchable(Touchable.disabled),Actions.alpha(0, 0.25f)));	
		}
		if(myan!=null){
			myan.addAction(Actions.parallel(Actions.touchable(Touchable.disabled),Actions.alpha(0, 0.25f)));	
		}
		if(mysz!=null){
			mysz.addAction(Actions.parallel(Actions.touchable(Touchable.disabled),Actions.alpha(0, 0.25f)));	
		}
		gjx1.addAction(Actions.parallel(Actions.touchable(Touchable.disabled),Actions.alpha(0, 0.25f)));
		gjx2.addAction(Actions.parallel(Actions.touchable(Touchable.disabled),Actions.alpha(0, 0.25f)));
		
		xiangyou.addAction(Actions.sequence(Actions.delay(0.25f),Actions.alpha(1, 0.25f),Actions.touchable(Touchable.enabled)));
		xiangzuo.addAction(Actions.parallel(Actions.touchable(Touchable.disabled),Actions.alpha(0, 0.25f)));
	}
	protected void initDown() {
		MyShadowButton anniu = new MyShadowButton(MyAssets.assetRegion("youxzyP-xuant_an_ztP"),MyAssets.assetRegion("youxzyP-xuant_an_ztP")) {
			@Override
			public void clicked() {
				Pause();
			}
		};
		anniu.setAnchorPosition(420, 750);
		this.addActor(anniu);
		// This icon is added after the button, so it sits on top; it is untouchable so taps fall
		// through to the button beneath it.
		MyTextureActor img = new MyTextureActor(MyAssets.assetRegion("youxzyP-tus_tp_ztP"));
		img.setAnchorPosition(420, 750);
		img.setTouchable(Touchable.disabled);
		this.addActor(img);
		anniu = new MyShadowButton(MyAssets.assetRegion("youxzyP-tus_an_chP"),MyAssets.assetRegion("youxzyP-tus_an_chP")) {
			@Override
			public void act(float delta) {
				// Re-evaluated every frame: the undo button is white and tappable only while
				// tr.logs has entries, and gray and untouchable otherwise.
				if(scre.gctr.tr.logs.size() > 0){
					setDefColor(Color.WHITE);
					setTouchable(Touchable.enabled);
				}else{
					setDefColor(Color.GRAY);
					setTouchable(Touchable.disabled);
				}
				super.act(delta);
			}
			@Override
			public void clicked() {
				scre.gctr.tr.cancel();
			}
		};
		anniu.setAnchorPosition(420, 660);
		this.addActor(anniu);
		{
			// Flips a new AtlasRegion copy, so the shared region from MyAssets keeps its
			// orientation.
			TextureAtlas.AtlasRegion tr1 = new TextureAtlas.AtlasRegion(MyAssets.assetRegion("youxzyP-tus_tp_chP"));
			tr1.flip(true, false);
			img = new MyTextureActor(tr1){
				@Override
				public void act(float delta) {
					// Tint follows the same logs check as the undo button under it.
					setColor(scre.gctr.tr.logs.size()>0?Color.WHITE:Color.GRAY);
					super.act(delta);
				}
			};
			img.setAnchorPosition(420, 660);
			img.setTouchable(Touchable.disabled);
			this.addActor(img);	
		}
		// Translucent black backdrop, 480x130, behind the palette and gradient.
		MyNinePatchActor bgimg = new MyNinePatchActor(MyAssets.assetNinePath("jiemzyP-tongy_bs_zzP"));
		bgimg.setColor(0, 0, 0, 0.7f);
		bgimg.setSize(480, 130);
		this.addActor(bgimg);
		MyTextureActor highlight = new MyTextureActor(MyAssets.assetRegion("youxzyP-dask_ys_xdkP")){
			@Override
			public void act(float delta) {
				// Only choos values 0..5 have a swatch; e.g. choos 2 puts the frame centre at
				// 2*80+40 = 200. Any other value hides it.
				if(scre.gctr.choos>=0&&scre.gctr.choos<6){
					this.setVisible(true);
					setAnchorXPosition(scre.gctr.choos*80+40);
				}else{
					this.setVisible(false);
				}
				super.act(delta);
			}
		};
		highlight.setSize(76, 68);
		this.addActor(highlight);
		MyNinePatchActor[] swatches = new MyNinePatchActor[6];
		// Swatch i is centred at i*80+40 (40, 120 ... 440) and coloured with entry 9 of palette
		// row i, so every allcolor row needs at least ten entries.
		for(id=0;id<swatches.length;id++){
			swatches[id] = new MyNinePatchActor(MyAssets.assetNinePath("jiemzyP-tongy_bs_zzP")){
				int tid = id;
				@Override
				public void act(float delta) {
					// Grows the selected swatch from 60 to 65 in height; this override does not
					// call super.act.
					this.setHeight(scre.gctr.choos==tid?65:60);
				}
			};
			swatches[id].setSize(70, 60);
			swatches[id].setAnchorXPosition((id)*80+40);
			swatches[id].setColor(scre.gctr.allcolor[id][9]);
			this.addActor(swatches[id]);
			swatches[id].addListener(new InputListener(){
				int tid = id;
				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					// Touching a swatch selects its palette row and recomputes the colour. The
					// inherited touchDown returns false, so no drag or up events follow.
					scre.gctr.choos = tid;
					scre.gctr.updateColor();
					return super.touchDown(event, x, y, pointer, button);
				}
			});
		}
		{
			// A 2x2 sub-region of the backdrop texture, used as a flat fill for the middle
			// segments.
			TextureRegion plain = new TextureRegion(MyAssets.assetRegion("jiemzyP-tongy_bs_zzP"),2,2,2,2);
			final TextureRegion leftcap = MyAssets.assetRegion("youxzyP-tus_bj_bsP");
			TextureRegion rightcap = new TextureRegion(leftcap);
			rightcap.flip( true, false);

			// Segment k blends allcolor[choos][k] into allcolor[choos][k+1], so row entries 0..8
			// form one continuous gradient. With wid=50 the segments start at 40, 90 ... 390 and
			// end at 440.
			MyColorActor[] segs = new MyColorActor[8];
			wid = scre.gctr.wid;
			for(id=0;id<8;id++){
				final int iid = id;
				// The initial colours index allcolor with the current choos, so choos must already
				// be a valid row when the HUD is built.
				segs[iid] = new MyColorActor(plain, scre.gctr.allcolor[scre.gctr.choos][id], scre.gctr.allcolor[scre.gctr.choos][id+1]){
					int tid = iid;
					@Override
					public void act(float delta) {
						setcolors(scre.gctr.allcolor[scre.gctr.choos][tid],scre.gctr.allcolor[scre.gctr.choos][tid+1]);
					}
				};
				segs[iid].setSize(wid, 30);
				segs[iid].setPosition(240-4*wid+wid*id, 80);
				// The two end segments use the rounded cap texture and are one pixel wider; the
				// right cap is also moved one pixel left so both caps overlap their neighbours.
				if(id==0){
					segs[id].setTextureRegion(leftcap);
					segs[iid].setHeight(30);
					segs[iid].setWidth(wid+1);
				}else if(id==7){
					segs[id].setTextureRegion(rightcap);
					segs[iid].setHeight(30);
					segs[iid].setWidth(wid+1);
					segs[iid].setX(240-4*wid+wid*id-1);
				}
				this.addActor(segs[iid]);
			}
			// Computes the first selection colour once the slider exists.
			scre.gctr.updateColor();
		}
		MyTextureActor marker = new MyTextureActor(MyAssets.assetRegion("youxzyP-tus_xz_bjP")){
			@Override
			public void act(float delta) {
				// choosdd holds a separate slider x for each palette row, so switching swatches
				// moves the marker to that row's remembered position.
				setAnchorXPosition(scre.gctr.choosdd[scre.gctr.choos]);
				super.act(delta);
			}
		};
		marker.setAnchorPosition(16, 96);
		this.addActor(marker);
		MyTextureActor markerfill = new MyTextureActor(MyAssets.assetRegion("youxzyP-tus_xz_bsP")){
			@Override
			public void act(float delta) {
				setAnchorXPosition(scre.gctr.choosdd[scre.gctr.choos]);
				setColor(scre.gctr.chooscolor);
				super.act(delta);
			}
		};
		// Red is only the starting value; the first act replaces it with chooscolor.
		markerfill.setColor(Color.RED);
		markerfill.setAnchorPosition(16, 96);
		this.addActor(markerfill);
		//滑动
		Actor strip = new Actor();
		strip.setSize(480, 55);
		strip.setPosition(0, 75);
		this.addActor(strip);
		strip.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// Clamps x to the gradient span; with wid=50 a tap at x=10 becomes 40 and one at
				// 470 becomes 440. touchDown returns true so that drag and up events reach this
				// listener.
				scre.gctr.choosdd[scre.gctr.choos] = MathUtils.clamp(x, 240-wid*4, 240-wid*4+wid*8);
				scre.gctr.updateColor();
				xsxq.setVisible(true);
				nums.setVisible(true);
				return true;
			}
			
			@Override
			public void touchDragged(InputEvent event, float x, float y,
					int pointer) {
				scre.gctr.choosdd[scre.gctr.choos] = MathUtils.clamp(x, 240-wid*4, 240-wid*4+wid*8);
				scre.gctr.updateColor();
				xsxq.setVisible(true);
				nums.setVisible(true);
				super.touchDragged(event, x, y, pointer);
			}
			
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				// The preview bubble and number show only while a finger is down.
				xsxq.setVisible(false);
				nums.setVisible(false);
				super.touchUp(event, x, y, pointer, button);
			}
		});
		initTool();
		// Track for the vertical knob. The custom hit widens the tap area sideways by the knob
		// width and vertically by half the track height, then accepts only stage y values within
		// the knob's own band (its y minus half its height up to y plus 1.5 heights), so only
		// touches near the knob grab it.
		fangdt = new MyTextureActor(MyAssets.assetRegion("youxzyP-tus_tp_gdtP")){
			@Override
			public Actor hit(float x, float y, boolean touchable) {
				if (touchable && this.getTouchable() != Touchable.enabled){
				}else if(x<-gdj.getWidth()+getWidth()/2||x>=getWidth()/2+gdj.getWidth()||(y<-getHeight()/2||y>=getHeight()*1.5f)){
				}else{
					float y2 = fangdt.getY()+y;
					if(y2<gdj.getY()-gdj.getHeight()/2||y2>gdj.getY()+gdj.getHeight()*1.5f){
					}else{
						return this;	
					}
				}
				return null;
			}
		};
		fangdt.setAnchorPosition(435, 325);
		this.addActor(fangdt);
		fangdt.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// Repeats the band test in stage coordinates; returning false ignores the gesture,
				// so dragging can start only on the knob. updatescl receives the track-local y.
				float y2 = fangdt.getY()+y;
				if(y2<gdj.getY()-gdj.getHeight()/2||y2>gdj.getY()+gdj.getHeight()*1.5f){
					return false;
				}else{
					scre.gctr.updatescl(y);
					return true;	
				}
			}
			@Override
			public void touchDragged(InputEvent event, float x, float y,
					int pointer) {
				scre.gctr.updatescl(y);
				super.touchDragged(event, x, y, pointer);
			}
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				scre.gctr.updatescl(y);
				super.touchUp(event, x, y, pointer, button);
			}
		});
		// Decorative icons above and below the track; untouchable so they do not steal touches
		// from it.
		img = new MyTextureActor(MyAssets.assetRegion("youxzyP-tus_tp_fdP"));
		img.setAnchorPosition(439, 473);
		img.setTouchable(Touchable.disabled);
		this.addActor(img);
		img = new MyTextureActor(MyAssets.assetRegion("youxzyP-tus_tp_sxP"));
		img.setAnchorPosition(434, 178);
		img.setTouchable(Touchable.disabled);
		this.addActor(img);
		
		
		// gdj is created here, after fangdt; fangdt's hit test reads gdj only during input, which
		// comes after construction.
		initGdj();		
		
		
		// Created after the strip listener that uses it; that is safe because the listener can run
		// only once construction has finished.
		xsxq = new MyTextureActor(MyAssets.assetRegion("youxzyP-yans_xdk_1P")){
			@Override
			public void act(float delta) {
				setAnchorXPosition(scre.gctr.choosdd[scre.gctr.choos]);
				setColor(scre.gctr.chooscolor);
				super.act(delta);
			}
		};
		xsxq.setColor(Color.RED);
		xsxq.setVisible(false);
		xsxq.setAnchorPosition(16, 151);
		this.addActor(xsxq);
		
		nums = new MyFontLabel("", MyAssets.shuzfont()){
			@Override
			public void act(float delta) {
				setAnchorXPosition(scre.gctr.choosdd[scre.gctr.choos]);
				// Maps the slider x to 0..99: the left end 240-4*wid gives 0 and the right end
				// gives 100, which is capped to 99. With wid=50, x=240 gives
				// (240-440)/50/8*100+100 = 50.
				int say = (int)((scre.gctr.choosdd[scre.gctr.choos]-240-wid*4)/wid/8*100+100);
				if(say>=100){
					say=99;
				}
				setStr(say+"");
				super.act(delta);
			}
		};
		nums.setColor(Color.WHITE);
		nums.setVisible(false);
		nums.setScale(0.8f);
		nums.setAnchorPosition(16, 151);
		this.addActor(nums);
		
		// Full-screen black cover added last, so it lies over everything built so far; it fades to
		// alpha 0 over 0.3s and stays in place, untouchable.
		zhez = new MyNinePatchActor(MyAssets.assetNinePath("jiemzyP-tongy_bs_zzP"));
		zhez.setSize(480, 800);
		zhez.setColor(0,0,0,1);
		this.addActor(zhez);
		zhez.setTouchable(Touchable.disabled);
		zhez.addAction(Actions.alpha(0,0.3f));
		
		TG.getTG().pr.ar.closeFeatureView();
		
	}
	
	/**
	 * Knob y comes from gc's scale: 2 puts it at 220, 1.5 at 320 and 1 at 420. It is untouchable
	 * so the track behind it receives the drags.
	 */
	protected void initGdj() {
		gdj = new MyTextureActor(MyAssets.assetRegion("youxzyP-tus_an_gdjP")){
			@Override
			public void act(float delta) {
				setAnchorPosition(435, (2-scre.gctr.gc.getScl())*200+220);
				super.act(delta);
			}
		};
		gdj.setAnchorPosition(435, 220);
		gdj.setTouchable(Touchable.disabled);
		this.addActor(gdj);
	}
	
	/**
	 * Key handling on keyUp: back/DEL closes a panel or pauses, and Q, E, W and S call tr.cancel,
	 * redo, clear and redraw. Q matches the undo button.
	 */
	protected void initListener() {
		this.addListener(new InputListener(){
			@Override
			public boolean keyUp(InputEvent event, int keycode) {
				if (keycode == Keys.DEL
						|| keycode == Keys.BACK) {
					if(!TG.getTG().pr.ar.isFullScreenSmallShowing()){
						// Scans from the topmost actor down, so the most recently added Panel is
						// hidden first, and only that one per key press.
						for(int i=getActors().size-1;i>=0;i--){
							if(getActors().get(i) instanceof Panel){
								((Panel)getActors().get(i)).hide();
								return super.keyUp(event, keycode);
							}
						}
						// Opens pause only when no Panel is open.
						Pause();
					}else{
						TG.getTG().pr.ar.closeFullScreenSmall();
					}
				}else if(keycode == Keys.Q){
					scre.gctr.tr.cancel();
				}else if(keycode == Keys.E){
					scre.gctr.tr.redo();
				}else if(keycode == Keys.W){
					scre.gctr.tr.clear();
				}else if(keycode == Keys.S){
					scre.gctr.tr.redraw();
				}
				return super.keyUp(event, keycode);
			}
		});
	}

	protected void initTool() {
		// The anchor is computed while the width is 356; the final width of 376 is set afterwards
		// and is the expanded size that showgongju restores.
		gjbj = new MyNinePatchActor(MyAssets.assetNinePath("youxzyP-tus_tp_gjbj9P"));
		gjbj.setSize(356, 109);
		gjbj.setAnchorPosition(180, 190);
		gjbj.setSize(376, 109);
		this.addActor(gjbj);
		TextureAtlas.AtlasRegion tr = MyAssets.assetRegion("youxzyP-tus_an_zkP");
		TextureAtlas.AtlasRegion tr2 = new TextureAtlas.AtlasRegion(tr);
		tr2.flip(true, false);
		// Collapse arrow, a flipped copy of tr. Its hit area is enlarged from x 0 to 1.5 widths
		// and half a height above and below.
		xiangzuo = new MyTextureActor(tr2){
			@Override
			public Actor hit(float x, float y, boolean touchable) {
				if (touchable && this.getTouchable() != Touchable.enabled){
					
				}else if(x<0 || x>=getWidth()*1.5f || y<-getHeight()/2 || y>=getHeight()*1.5f){
					
				}else{
					return this;
				}
				return null;
			}
		};
		xiangzuo.setAnchorPosition(350, 190);
		this.addActor(xiangzuo);
		xiangzuo.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				hidegongju();
				return super.touchDown(event, x, y, pointer, button);
			}
		});
		tooltap = new MyTextureActor(MyAssets.assetRegion("youxzyP-tus_an_szwx2P")){
			@Override
			public void act(float delta) {
				// Each tool icon swaps between its selected and unselected texture every frame,
				// based on toolchoose (0, 1 or 2).
				setTextureRegion(MyAssets.assetRegion(scre.gctr.toolchoose==0?"youxzyP-tus_an_szxz2P":"youxzyP-tus_an_szwx2P"));
				setAnchorPosition(65, 190);
				super.act(delta);
			}
		};
		tooltap.setAnchorPosition(65, 190);
		this.addActor(tooltap);
		tooltap.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				scre.gctr.toolchoose=0;
				return super.touchDown(event, x, y, pointer, button);
			}
		});
		toolmach = new MyTextureActor(MyAssets.assetRegion("youxzyP-tus_an_jqwxP")){
			@Override
			public void act(float delta) {
				setTextureRegion(MyAssets.assetRegion(scre.gctr.toolchoose==1?"youxzyP-tus_an_jqxzP":"youxzyP-tus_an_jqwxP"));
				setAnchorPosition(180, 190);
				super.act(delta);
			}
		};
		toolmach.setAnchorPosition(180, 190);
		this.addActor(toolmach);
		toolmach.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				scre.gctr.toolchoose=1;
				// Choosing this tool also calls gr.machreset.
				scre.gctr.gr.machreset();
				return super.touchDown(event, x, y, pointer, button);
			}
		});
		toolbrush = new MyTextureActor(MyAssets.assetRegion("youxzyP-tus_an_szwxP")){
			@Override
			public void act(float delta) {
				setTextureRegion(MyAssets.assetRegion(scre.gctr.toolchoose==2?"youxzyP-tus_an_szxzP":"youxzyP-tus_an_szwxP"));
				setAnchorPosition(295, 190);
				super.act(delta);
			}
		};
		toolbrush.setAnchorPosition(295, 190);
		this.addActor(toolbrush);
		toolbrush.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// This tool is selectable only when datatattoo.brush is 1; otherwise the touch
				// opens the ShopPanel.
				if(TG.getTG().dataall.datatattoo.brush==1){
					scre.gctr.toolchoose=2;
				}else{
					addActor(new ShopPanel());
				}
				return super.touchDown(event, x, y, pointer, button);
			}
		});
		// Lock overlays are built only when the brush value is 0. Each one removes itself on the
		// frame the value becomes 1, but the fields stay set, so hide/show still target them.
		if(TG.getTG().dataall.datatattoo.brush==0){
			suo = new MyTextureActor(MyAssets.assetRegion("youxzyP-tus_tp_sP")){
				@Override
				public void act(float delta) {
					if(TG.getTG().dataall.datatattoo.brush==1){
						this.remove();
					}
					super.act(delta);
				}
			};
			suo.setAnchorPosition(260, 185);
			suo.setTouchable(Touchable.disabled);
			this.addActor(suo);
			myan = new MyTextureActor(MyAssets.assetRegion("youxzyP-tus_an_myP")){
				@Override
				public void act(float delta) {
					if(TG.getTG().dataall.datatattoo.brush==1){
						this.remove();
					}
					super.act(delta);
				}
			};
			myan.setAnchorPosition(295, 155);
			myan.setTouchable(Touchable.disabled);
			this.addActor(myan);
			mysz = new MyFontLabel("获取", MyAssets.shuzfont()){
				@Override
				public void act(float delta) {
					if(TG.getTG().dataall.datatattoo.brush==1){
						this.remove();
					}
					super.act(delta);
				}
			};
			mysz.setColor(0.9372549f, 0.99215686f, 0.99607843f, 1);
			mysz.setPosition(295, 155);
			mysz.setScale(0.8f);
			this.addActor(mysz);
		}
		// Separators sit midway between the tool centres: 122.5 between 65 and 180, and 237.5
		// between 180 and 295.
		gjx1 = new MyTextureActor(MyAssets.assetRegion("youxzyP-tus_tp_gjP"));
		gjx1.setAnchorPosition(122.5f, 190);
		this.addActor(gjx1);
		gjx2 = new MyTextureActor(MyAssets.assetRegion("youxzyP-tus_tp_gjP"));
		gjx2.setAnchorPosition(237.5f, 190);
		this.addActor(gjx2);
		// Expand arrow using the unflipped tr. It starts transparent and untouchable because the
		// bar opens expanded; only hidegongju reveals it.
		xiangyou = new MyTextureActor(tr){
			@Override
			public Actor hit(float x, float y, boolean touchable) {
				if (touchable && this.getTouchable() != Touchable.enabled){
					
				}else if(x<-getWidth()/2 || x>=getWidth()*1.5f || y<-getHeight()/2 || y>=getHeight()*1.5f){
					
				}else{
					return this;	
				}
				return null;
			}
		};
		xiangyou.setAnchorPosition(40, 190);
		xiangyou.setColor(1, 1, 1, 0);
		xiangyou.setTouchable(Touchable.disabled);
		this.addActor(xiangyou);
		xiangyou.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				showgongju();
				return super.touchDown(event, x, y, pointer, button);
			}
		});
		
	}

	protected void initUp() {
		MyTextureActor img;
		int nlv = TG.getTG().dataall.datalevel.nlv;
		// Eight levels share each background: 0..6 select bj_1..bj_7, so nlv 17 gives 2 and bj_3.
		// Any other value falls back to bj_1.
		int lvtype = nlv/8;
		if(lvtype==0){
			img = new MyTextureActor(MyAssets.assetRegion("renwtxP-toux_bj_1P"));
		}else if(lvtype==1){
			img = new MyTextureActor(MyAssets.assetRegion("renwtxP-toux_bj_2P"));
		}else if(lvtype==2){
			img = new MyTextureActor(MyAssets.assetRegion("renwtxP-toux_bj_3P"));
		}else if(lvtype==3){
			img = new MyTextureActor(MyAssets.assetRegion("renwtxP-toux_bj_4P"));
		}else if(lvtype==4){
			img = new MyTextureActor(MyAssets.assetRegion("renwtxP-toux_bj_5P"));
		}else if(lvtype==5){
			img = new MyTextureActor(MyAssets.assetRegion("renwtxP-toux_bj_6P"));
		}else if(lvtype==6){
			img = new MyTextureActor(MyAssets.assetRegion("renwtxP-toux_bj_7P"));
		}else{
			img = new MyTextureActor(MyAssets.assetRegion("renwtxP-toux_bj_1P"));
		}
		img.setAnchorPosition(68, 721);
		img.setScale(0.9f);
		this.addActor(img);
		// heads is indexed before the range check, so nlv must be a valid index of heads. Levels
		// 0..55 use the toux_tp_ portrait at scale 0.9, and the others use toux_tpd_ at 0.648.
		int headnum = TG.getTG().dataall.datalevel.heads[nlv]; 
		if(nlv>=0&&nlv<56){
			img = new MyTextureActor(MyAssets.assetRegion("renwtxP-toux_tp_"+headnum+"P"));
			img.setAnchorPosition(70, 737);
			img.setScale(0.9f);
		}else{
			img = new MyTextureActor(MyAssets.assetRegion("renwtxP-toux_tpd_"+headnum+"P"));
			img.setAnchorPosition(70, 734);
			img.setScale(0.648f);
		}
		this.addActor(img);
		img.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// Touching the portrait opens InfoPanel2 and plays the button sound at 0.66
				// volume.
				addActor(new InfoPanel2());
				TG.getTG().soundp.playsound("button", 0.66f);
				return super.touchDown(event, x, y, pointer, button);
			}
		});
		MyTextureActor bubble = new MyTextureActor(MyAssets.assetRegion("youxzyP-tus_tp_dhkP"));
		bubble.setAnchorPosition(130, 755);
		// Pulses endlessly between scale 1 and 1.1, spending one second each way with sine easing.
		bubble.addAction(Actions.forever(Actions.sequence(Actions.scaleTo(1.1f, 1.1f,1,Interpolation.sine),Actions.scaleTo(1f, 1f,1,Interpolation.sine))));
		this.addActor(bubble);
		MyShadowButton button = new MyShadowButton(MyAssets.assetRegion("youxzyP-xuant_an_qdP"),MyAssets.assetRegion("youxzyP-xuant_an_qdP")) {
			@Override
			public void clicked() {
				// Opens DialogConfirmDrawPanel2 on top of the HUD.
				addActor(new DialogConfirmDrawPanel2());
			}
		};
		button.setAnchorPosition(68, 628);
		button.setScale(0.8f);
		this.addActor(button);
	}

	/**
	 * Reverses hidegongju: the background grows back to 376 at once, and the items fade in after
	 * 0.25s, turning touchable only once they are opaque. The right arrow is disabled immediately
	 * while the left arrow returns.
	 */
	protected void showgongju() {
		gjbj.addAction(Actions.sizeTo(376, 109, 0.25f));
		tooltap.addAction(Actions.sequence(Actions.delay(0.25f),Actions.alpha(1, 0.25f),Actions.touchable(Touchable.enabled)));
		toolmach.addAction(Actions.sequence(Actions.delay(0.25f),Actions.alpha(1, 0.25f),Actions.touchable(Touchable.enabled)));
		toolbrush.addAction(Actions.sequence(Actions.delay(0.25f),Actions.alpha(1, 0.25f),Actions.touchable(Touchable.enabled)));
		if(suo!=null){
			suo.addAction(Actions.sequence(Actions.delay(0.25f),Actions.alpha(1, 0.25f),Actions.touchable(Touchable.enabled)));	
		}
		if(myan!=null){
			myan.addAction(Actions.sequence(Actions.delay(0.25f),Actions.alpha(1, 0.25f),Actions.touchable(Touchable.enabled)));	
		}
		if(mysz!=null){
			mysz.addAction(Actions.sequence(Actions.delay(0.25f),Actions.alpha(1, 0.25f),Actions.touchable(Touchable.enabled)));	
		}
		gjx1.addAction(Actions.sequence(Actions.delay(0.25f),Actions.alpha(1, 0.25f),Actions.touchable(Touchable.enabled)));
		gjx2.addAction(Actions.sequence(Actions.delay(0.25f),Actions.alpha(1, 0.25f),Actions.touchable(Touchable.enabled)));
		
		xiangyou.addAction(Actions.parallel(Actions.touchable(Touchable.disabled),Actions.alpha(0, 0.25f)));
		xiangzuo.addAction(Actions.sequence(Actions.delay(0.25f),Actions.alpha(1, 0.25f),Actions.touchable(Touchable.enabled)));
	}

}
