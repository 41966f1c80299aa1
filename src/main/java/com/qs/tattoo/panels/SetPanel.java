/*
 * Builds a settings dialog inside maindia: a nine-patch background, a header with a close button,
 * a title image, and on/off switches for music and sound. The constructor calls its overridable
 * init methods in a fixed order, so subclasses change the background height or title by overriding
 * them and then add their own rows. Each switch rereads its flag from TG.getTG().dataall.datapro
 * on every act(), so the drawn state follows the stored value wherever it changes. A tap on the
 * track calls the matching change method with the negated flag.
 */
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

public class SetPanel extends Panel{

	/**
	 * Track images for the on and off states, used by every switch including those built in
	 * subclasses. Field initializers run before the constructor body, so these are set when
	 * initsound reads them.
	 */
	TextureRegion on=MyAssets.assetRegion("jiemzyP-shez_tp_htlP");
	TextureRegion off=MyAssets.assetRegion("jiemzyP-shez_tp_hthP");
	/**
	 * Knob anchor X for the on and off states, 60 units apart.
	 */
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
	 * Anchor Y is 680 minus half the height, using integer division: 510 gives 425, 540 gives 410,
	 * 470 gives 445.
	 */
	protected void initback(int lg) {
		MyNinePatchActor bg=new MyNinePatchActor(MyAssets.assetNinePath("jiemzyP-caid_tp_bj9P"));
		bg.setSize(475, lg);
		bg.setAnchorPosition(240, 680-lg/2);
		maindia.addActor(bg);
	}	
	
	protected void inithead() {
		MyTextureActor mg=new MyTextureActor(MyAssets.assetRegion("jiemzyP-xiangj_tp_mgP"));
		mg.setAnchorPosition(77, 610);
		maindia.addActor(mg);

		MyShadowButton close = new MyShadowButton(MyAssets.assetRegion("jiemzyP-xiangj_an_gbP"),MyAssets.assetRegion("jiemzyP-xiangj_an_gbP")) {
			@Override
			public void clicked() {
				// Calls hide() on the outer panel, so subclass overrides run, such as the pause
				// panels closing their feature view first.
				SetPanel.this.hide();
			}
		};
		close.setAnchorPosition(413, 619);
		maindia.addActor(close);

		MyNinePatchActor flg=new MyNinePatchActor(MyAssets.assetNinePath("jiemzyP-shez_tp_hg9P"));
		flg.setSize(384, 21);
		flg.setAnchorPosition(240, 541);
		maindia.addActor(flg);
	}

	protected void initsound() {
		MyTextureActor musicwords=new MyTextureActor(MyAssets.assetRegion("jiemzyP-shez_wz_ylP"));
		musicwords.setAnchorPosition(120, 483);
		maindia.addActor(musicwords);
		// The starting region and position are replaced on the first act() call, so from then on
		// the track shows the stored music flag.
		MyTextureActor musictrack=new MyTextureActor(MyAssets.assetRegion("jiemzyP-shez_tp_hthP")){
			@Override
			public void act(float delta) {
				this.setTextureRegion(TG.getTG().dataall.datapro.music?on:off);
				this.setAnchorPosition(395, 483);
				super.act(delta);
			}
		};
		musictrack.setAnchorPosition(395, 483);
		maindia.addActor(musictrack);
		// Only the X coordinate changes per frame, while the Y set below stays. Touch is disabled
		// so taps reach the track underneath.
		MyTextureActor musicknob=new MyTextureActor(MyAssets.assetRegion("jiemzyP-shez_an_yd1P")){
			@Override
			public void act(float delta) {
				this.setAnchorXPosition(TG.getTG().dataall.datapro.music?onx:offx);
				super.act(delta);
			}
		};
		musicknob.setAnchorPosition(365, 482);
		musicknob.setTouchable(Touchable.disabled);
		maindia.addActor(musicknob);
		musictrack.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// Returning true claims the touch, which is what makes scene2d deliver touchUp, so
				// the flag flips on release rather than on press.
				return true;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				// Flips the flag through changemusic; the track and knob pick up the new value on
				// their next act().
				TG.getTG().dataall.datapro.changemusic(!TG.getTG().dataall.datapro.music);
				super.touchUp(event, x, y, pointer, button);
			}
		});

		MyTextureActor soundwords=new MyTextureActor(MyAssets.assetRegion("jiemzyP-shez_wz_yxP"));
		soundwords.setAnchorPosition(120, 399);
		maindia.addActor(soundwords);
		MyTextureActor soundtrack=new MyTextureActor(MyAssets.assetRegion("jiemzyP-shez_tp_htlP")){
			public void act(float delta) {
				this.setTextureRegion(TG.getTG().dataall.datapro.sound?on:off);
				this.setAnchorPosition(395, 399);
				super.act(delta);
			}
		};
		soundtrack.setAnchorPosition(395, 399);
		maindia.addActor(soundtrack);
		MyTextureActor soundknob=new MyTextureActor(MyAssets.assetRegion("jiemzyP-shez_an_yd1P")){
			@Override
			public void act(float delta) {
				this.setAnchorXPosition(TG.getTG().dataall.datapro.sound?onx:offx);
				super.act(delta);
			}
		};
		soundknob.setAnchorPosition(425, 398);
		soundknob.setTouchable(Touchable.disabled);
		maindia.addActor(soundknob);
		soundtrack.addListener(new InputListener(){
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
		MyTextureActor title=new MyTextureActor(MyAssets.assetRegion("jiemzyP-shez_wz_btP"));
		title.setAnchorPosition(240, 604);
		maindia.addActor(title);
	}
	
}
