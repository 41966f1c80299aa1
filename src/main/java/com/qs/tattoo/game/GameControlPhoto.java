/*
 * Editing controller for a photo screen, with custom camera zoom limits and a GameRenderPhoto
 * renderer. The body anchor comes from the loaded image size rather than fixed numbers, and reload
 * only refreshes the tattoo renderer.
 */
package com.qs.tattoo.game;

import com.badlogic.gdx.graphics.Color;
import com.qs.tattoo.camera.GameCamera;
import com.qs.tattoo.graphic.GameRenderPhoto;
import com.qs.tattoo.screens.BaseGameScreen;

public class GameControlPhoto extends BaseGameControl {

	public GameControlPhoto(BaseGameScreen g) {
		super(g);
		gc = new GameCamera(this) {

			@Override
			protected void updateor2size() {
				// The or2 view may shrink to a quarter of its viewport but never grow beyond it.
				or2widmin = or2.viewportWidth / 4;
				or2heimin = or2.viewportHeight / 4;
				or2widmax = or2.viewportWidth;
				or2heimax = or2.viewportHeight;
			}

			@Override
			protected void updateor3size() {
				// The or3 limits run from half to eight times the ratio of its viewport to or2's.
				or3widmin = or3.viewportWidth / 2 / or2.viewportWidth;
				or3heimin = or3.viewportHeight / 2 / or2.viewportHeight;
				or3widmax = or3.viewportWidth * 8 / or2.viewportWidth;
				or3heimax = or3.viewportHeight * 8 / or2.viewportHeight;
			}
		};
		gr = new GameRenderPhoto(this);
		allcolor = game.dataall.datacolor.allcl;
		choos = 0;
		chooscolor = new Color(Color.RED);
		choosdd = new float[6];
		for (int i = 0; i < 6; i++) {
			// With the default wid this is 16, which updateColor maps to stop 0 of the row.
			choosdd[i] = 240 - 4 * wid;
		}
	}

	@Override
	public void changbody(int flag) {
		// These values are replaced by bodychange, which derives them from the loaded body size.
		bx = 240f;
		by = 550f;
		bodychange(true);
	}

	/**
	 * Overloads rather than overrides the base bodychange, so the camera gets the real body size.
	 * The anchor sits at half the width and 55/80 of the height: a 480 by 800 body gives 240 and
	 * 550.
	 */
	protected void bodychange(boolean re) {
		gr.loadbody();
		gr.initUI2();
		bx = gr.body.getWidth() / 2;
		by = gr.body.getHeight() * 55 / 80;
		gc.setBodySize(gr.body.getWidth(), gr.body.getHeight(), bx, by);
		if (re) {
			gc.resetor2();
		}
	}

	@Override
	public void reload() {
		tr.reload();
		if (pictr != null) {
			gsp.reloadagain = true;
			gsp.reloadcount = 0;
			reloadscreen();
		}
	}

	@Override
	public void updatescl(float o) {
		// Same clamp as the level control, but mapped onto scale 4 down to 1: 13 gives 4, 113
		// gives 2.5, 213 gives 1.
		if (o < 13) {
			o = 13;
		}
		if (o > 213) {
			o = 213;
		}
		float oo = (o - 13) / 200f;
		gc.upor2scl(4f - oo * 3f);
	}

	boolean init = false;
}
