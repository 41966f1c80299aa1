/*
 * Editing controller for the level screen. It builds a default camera and a GameRenderLevel, takes
 * body, cover and wall images from the body data table, and always sizes the camera for a fixed
 * 480 by 800 body area. On reload it waits for queued assets to finish, then rebuilds either the
 * whole renderer or only its shader.
 */
package com.qs.tattoo.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.utils.async.ThreadUtils;
import com.qs.tattoo.TG;
import com.qs.tattoo.camera.GameCamera;
import com.qs.tattoo.graphic.GameRenderLevel;
import com.qs.tattoo.screens.BaseGameScreen;
import com.qs.utils.MyAssets;

public class GameControlLevel extends BaseGameControl {

	public GameControlLevel(final BaseGameScreen g) {
		super(g);
		gc = new GameCamera(this);
		gr = new GameRenderLevel(this);
		allcolor = game.dataall.datacolor.allcl;
		choos = 0;
		chooscolor = new Color(Color.RED);
		choosdd = new float[6];
		for (int i = 0; i < 6; i++) {
			// A slider start of 240 maps to colour stop 4 in updateColor.
			choosdd[i] = 240;
		}
	}

	@Override
	public void changbody(int flag) {
		String s1 = TG.getTG().dataall.databody.pic[flag];
		String s2 = TG.getTG().dataall.databody.cov[flag];
		swall = "areas/" + TG.getTG().dataall.databody.bak[flag] + ".webp";
		sbody = "areas/" + s1 + ".webp";
		scover = "areas/" + s2 + ".webp";
		// Fixed anchor inside the 480 by 800 mini body area that bodychange(true, true) gives the
		// camera.
		bx = 240f;
		by = 550f;
		bodychange(true, true);
	}

	@Override
	public void reload() {
		if (fullreload) {
			// Blocks until every queued asset has loaded, polling in 200 ms slices, then yields
			// for about another 200 ms before touching GL resources.
			while (!MyAssets.getManager().update(200)) {
			}
			final long l = System.currentTimeMillis();
			while (System.currentTimeMillis() <= l + 200) {
				ThreadUtils.yield();
			}
			// The full path disposes and recreates the renderer, then replays body and tattoo
			// loading with re false so the camera keeps its current view; texture unit 0 is
			// reselected between steps.
			gr.dispose();
			Gdx.gl.glActiveTexture(GL20.GL_TEXTURE0);
			gr = new GameRenderLevel(this);
			bodychange(false, true);
			tattoochange(false);
			Gdx.gl.glActiveTexture(GL20.GL_TEXTURE0);
			gc.updatecover();
			Gdx.gl.glActiveTexture(GL20.GL_TEXTURE0);
		} else {
			while (!MyAssets.getManager().update(200)) {
			}
			final long l = System.currentTimeMillis();
			while (System.currentTimeMillis() <= l + 200) {
				ThreadUtils.yield();
			}
			gr.reloadshader();
		}
		tr.reload();
		Gdx.gl.glActiveTexture(GL20.GL_TEXTURE0);
		// A captured picture is redrawn now, and the screen is told to reload once more with its
		// count starting from zero.
		if (pictr != null) {
			gsp.reloadagain = true;
			gsp.reloadcount = 0;
			reloadscreen();
		}
	}

	@Override
	public void updatescl(float o) {
		// Clamps o to 13..213 and maps it linearly onto camera scale 2 down to 1: 13 gives 2, 113
		// gives 1.5, 213 gives 1.
		if (o < 13) {
			o = 13;
		}
		if (o > 213) {
			o = 213;
		}
		float oo = (o - 13) / 200f;
		gc.upor2scl(2f - oo);
	}

}
