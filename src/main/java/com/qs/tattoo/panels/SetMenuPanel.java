/*
 * Builds the settings dialog variant with a notification switch and a contact block. These are
 * added below the rows the SetPanel constructor already created: background, header, title, music
 * and sound. Its initback override runs from inside that superclass constructor, so the background
 * is laid out at height 540 before any actor here is added to maindia.
 */
package com.qs.tattoo.panels;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.rentato.util.Dialog;
import com.qs.tattoo.TG;
import com.qs.utils.MyAssets;
import com.qs.utils.MyFontLabel;
import com.qs.utils.MyNinePatchActor;
import com.qs.utils.MyShadowButton;
import com.qs.utils.MyTextureActor;

public class SetMenuPanel extends SetPanel{

	public SetMenuPanel(){
		// Runs after the whole superclass constructor, so these actors are added after the
		// background and the settings rows, and draw on top of them.
		initNoty();
		initCred();
	}
	
	protected void initCred() {
		// Pressed and released states share one region; a click only hands off to
		// Dialog.ConnectUs().
		MyShadowButton connect=new MyShadowButton(MyAssets.assetRegion("jiemzyP-shez_an_ryP"), MyAssets.assetRegion("jiemzyP-shez_an_ryP")) {
			@Override
			public void clicked() {
				Dialog.ConnectUs();
			}
		};
		connect.setAnchorPosition(240, 235);
		maindia.addActor(connect);

		MyFontLabel phone=new MyFontLabel("联系电话：10000000000",MyAssets.shuzfont());
		phone.setSize(145, 30);
		phone.setAnchorPosition(240, 177);
		phone.setColor(0.8627451f,0.5803922f,0.63529414f,1);
		maindia.addActor(phone);

		// Drawn 145 wide to match the label and tinted with the same color, placed just under it
		// at y 164 so it reads as an underline.
		MyNinePatchActor underline=new MyNinePatchActor(MyAssets.assetNinePath("jiemzyP-tongy_bs_zzP"));
		underline.setSize(145, 3);
		underline.setColor(0.8627451f,0.5803922f,0.63529414f,1);
		underline.setAnchorPosition(240,164);
		maindia.addActor(underline);
		
		// Returning false leaves the touch unclaimed, so this listener gets no touchUp for it and
		// the event is not consumed here.
		phone.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				return false;
			}
		});
	}

	protected void initNoty() {
		MyTextureActor notifywords=new MyTextureActor(MyAssets.assetRegion("jiemzyP-shez_wz_tsP"));
		notifywords.setAnchorPosition(120, 314);
		maindia.addActor(notifywords);
		// Same switch pattern as the music and sound rows in SetPanel, bound to the datapro notify
		// flag and changenotify.
		MyTextureActor notifytrack=new MyTextureActor(MyAssets.assetRegion("jiemzyP-shez_tp_htlP")){
			public void act(float delta) {
				this.setTextureRegion(TG.getTG().dataall.datapro.notify?on:off);
				this.setAnchorPosition(395, 314);
				super.act(delta);
			}
		};
		notifytrack.setAnchorPosition(395, 314);
		maindia.addActor(notifytrack);
		MyTextureActor notifyknob=new MyTextureActor(MyAssets.assetRegion("jiemzyP-shez_an_yd1P")){
			@Override
			public void act(float delta) {
				this.setAnchorXPosition(TG.getTG().dataall.datapro.notify?onx:offx);
				super.act(delta);
			}
		};
		notifyknob.setAnchorPosition(425, 313);
		notifyknob.setTouchable(Touchable.disabled);
		maindia.addActor(notifyknob);
		notifytrack.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				return true;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				TG.getTG().dataall.datapro.changenotify(!TG.getTG().dataall.datapro.notify);
				super.touchUp(event, x, y, pointer, button);
			}
		});
	}
	
	@Override
	protected void initback() {
		initback(540);
	}
}
