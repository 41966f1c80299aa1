package com.qs.tattoo.panels;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.qs.tattoo.TG;
import com.qs.utils.MyAssets;
import com.qs.utils.MyNinePatchActor;
import com.qs.utils.MyShadowButton;
import com.qs.utils.MyTextureActor;

/**
 * Base settings dialog. Later actors draw over earlier ones, so the background goes first. The
 * init methods are overridable and run from this constructor, before subclass field initialisers.
 * Overrides must not rely on subclass fields.
 */
public class SetPanel extends Panel{

	/**
	 * Track images and knob x positions shared by every toggle row, including the rows subclasses
	 * add.
	 */
	TextureRegion on=MyAssets.assetRegion("jiemzyP-shez_tp_htlP");
	TextureRegion off=MyAssets.assetRegion("jiemzyP-shez_tp_hthP");
	float onx=425;
	float offx=365;
	public SetPanel(){
		initback();
		inithead();
		inittitle();
		initsound();
	}

	protected void initback() {
		initback(510);
	}
	
	/**
	 * The anchor y is 680 - lg/2 with integer division. For example, 510 gives 425, 540 gives 410
	 * and 470 gives 445.
	 */
	protected void initback(int lg) {
		MyNinePatchActor na=new MyNinePatchActor(MyAssets.assetNinePath("jiemzyP-caid_tp_bj9P"));
		na.setSize(475, lg);
		na.setAnchorPosition(240, 680-lg/2);
		maindia.addActor(na);
	}	
	
	protected void inithead() {
		MyTextureActor mg=new MyTextureActor(MyAssets.assetRegion("jiemzyP-xiangj_tp_mgP"));
		mg.setAnchorPosition(77, 610);
		maindia.addActor(mg);

		MyShadowButton an_bt = new MyShadowButton(MyAssets.assetRegion("jiemzyP-xiangj_an_gbP"),MyAssets.assetRegion("jiemzyP-xiangj_an_gbP")) {
			@Override
			public void clicked() {
				SetPanel.this.hide();
			}
		};
		an_bt.setAnchorPosition(413, 619);
		maindia.addActor(an_bt);

		MyNinePatchActor flg=new MyNinePatchActor(MyAssets.assetNinePath("jiemzyP-shez_tp_hg9P"));
		flg.setSize(384, 21);
		flg.setAnchorPosition(240, 541);
		maindia.addActor(flg);
	}

	protected void initsound() {
		MyTextureActor lb=new MyTextureActor(MyAssets.assetRegion("jiemzyP-shez_wz_ylP"));
		lb.setAnchorPosition(120, 483);
		maindia.addActor(lb);
		// The starting region and position are replaced on the first act. Each frame maps the
		// music flag to a track image and a knob x of 425 or 365.
		MyTextureActor ta=new MyTextureActor(MyAssets.assetRegion("jiemzyP-shez_tp_hthP")){
			@Override
			public void act(float delta) {
				this.setTextureRegion(TG.getTG().dataall.datapro.music?on:off);
				this.setAnchorPosition(395, 483);
				super.act(delta);
			}
		};
		ta.setAnchorPosition(395, 483);
		maindia.addActor(ta);
		MyTextureActor ta2=new MyTextureActor(MyAssets.assetRegion("jiemzyP-shez_an_yd1P")){
			@Override
			public void act(float delta) {
				this.setAnchorXPosition(TG.getTG().dataall.datapro.music?onx:offx);
				super.act(delta);
			}
		};
		ta2.setAnchorPosition(365, 482);
		// The knob ignores touches so taps reach the track below it.
		ta2.setTouchable(Touchable.disabled);
		maindia.addActor(ta2);
		// Returning true from touchDown makes scene2d deliver touchUp for this pointer. The flag
		// flips on release, wherever the finger ends.
		ta.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				return true;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				TG.getTG().dataall.datapro.changemusic(!TG.getTG().dataall.datapro.music);
				super.touchUp(event, x, y, pointer, button);
			}
		});

		MyTextureActor lb2=new MyTextureActor(MyAssets.assetRegion("jiemzyP-shez_wz_yxP"));
		lb2.setAnchorPosition(120, 399);
		maindia.addActor(lb2);
		MyTextureActor ta3=new MyTextureActor(MyAssets.assetRegion("jiemzyP-shez_tp_htlP")){
			public void act(float delta) {
				this.setTextureRegion(TG.getTG().dataall.datapro.sound?on:off);
				this.setAnchorPosition(395, 399);
				super.act(delta);
			}
		};
		ta3.setAnchorPosition(395, 399);
		maindia.addActor(ta3);
		MyTextureActor ta4=new MyTextureActor(MyAssets.assetRegion("jiemzyP-shez_an_yd1P")){
			@Override
			public void act(float delta) {
				this.setAnchorXPosition(TG.getTG().dataall.datapro.sound?onx:offx);
				super.act(delta);
			}
		};
		ta4.setAnchorPosition(425, 398);
		ta4.setTouchable(Touchable.disabled);
		maindia.addActor(ta4);
		ta3.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				return true;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				TG.getTG().dataall.datapro.changesound(!TG.getTG().dataall.datapro.sound);
				super.touchUp(event, x, y, pointer, button);
			}
		});
	}

	protected void inittitle(){
		MyTextureActor lb=new MyTextureActor(MyAssets.assetRegion("jiemzyP-shez_wz_btP"));
		lb.setAnchorPosition(240, 604);
		maindia.addActor(lb);
	}
	
}
