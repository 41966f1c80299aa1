/*
 * Holds the state shared by a tattoo editing screen and its camera, renderer and input handlers:
 * asset paths for body, cover, wall and tattoo, plus the chosen colour, tool and body anchor. The
 * constructor only picks the tattoo renderer. Subclasses must assign gc and gr before bodychange,
 * tattoochange, render or dispose run, since those call straight into them. Changing a body or
 * tattoo first loads the asset through the renderer, then pushes the new sizes into the camera.
 */
package com.qs.tattoo.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.qs.tattoo.TG;
import com.qs.tattoo.camera.GameCamera;
import com.qs.tattoo.graphic.GameRenderLevel;
import com.qs.tattoo.graphic.TattooRenderBase;
import com.qs.tattoo.graphic.TattooRenderPixmap;
import com.qs.tattoo.graphic.TattooRenderShader;
import com.qs.tattoo.input1.GameInput1;
import com.qs.tattoo.input2.GameInput2;
import com.qs.tattoo.screens.BaseGameScreen;
import com.qs.tattoo.stage.SaveStageLevel;

import java.io.File;

public abstract class BaseGameControl {

	public BaseGameScreen gsp;

	public GameRenderLevel gr;

	public TG game;

	public TattooRenderBase tr;

	int bchoose = -1;

	int tchoose = -1;

	public GameCamera gc;

	public Color[][] allcolor;

	/**
	 * Index of the colour row in allcolor, also used to pick the slider position in choosdd.
	 */
	public int choos;

	/**
	 * Slider position per colour row, which updateColor turns into a blend of two neighbouring
	 * entries of that row.
	 */
	public float[] choosdd;

	public Color chooscolor;

	/**
	 * 0 selects the tool drawtap tests for, 1 the one drawmach tests for, and 2 the one shuazi
	 * tests for.
	 */
	public int toolchoose;

	/**
	 * Spacing between colour stops along the slider, used by updateColor.
	 */
	public float wid = 56f;

	public String stattoo;

	public String sbody;

	public String scover;

	public String swall;

	public float bx;

	public float by;

	/**
	 * When non-null, the subclass reload methods redraw the on-screen image from it through
	 * reloadscreen.
	 */
	public TextureRegion pictr = null;

	boolean fullreload = false;

	/**
	 * 0 while GameInput1 handles input, 1 while GameInput2 does.
	 */
	public int state;

	public BaseGameControl(BaseGameScreen g) {
		gsp = g;
		game = gsp.game;
		ShaderProgram shader = null;
		ShaderProgram draw = null;
		// Fall back to the pixmap renderer when shaders are disabled, unavailable or fail to compile
		if (!TG.getTG().noshader && Gdx.gl20 != null) {
			try {
				shader = new ShaderProgram(Gdx.files.internal("shaders/tattoo1draw2frame.vert"),
						Gdx.files.internal("shaders/tattoo1draw2frame.frag"));
				draw = new ShaderProgram(Gdx.files.internal("shaders/tattoo3drawtattoo.vert"),
						Gdx.files.internal("shaders/tattoo3drawtattoo.frag"));
			} catch (Exception e) {
				System.err.println("生成Tattoo Render Shader失败");
			}
			// The shader renderer needs both programs compiled; if both exist but either failed to
			// compile, both are disposed before falling back.
			if (shader != null && draw != null) {
				if (shader.isCompiled() && draw.isCompiled()) {
					tr = new TattooRenderShader(this, shader, draw);
				} else {
					shader.dispose();
					draw.dispose();
					tr = new TattooRenderPixmap(this);
				}
			} else {
				tr = new TattooRenderPixmap(this);
			}
		} else {
			tr = new TattooRenderPixmap(this);
		}
	}

	/**
	 * Loads the body and rebuilds the second UI layer, then sizes the camera. ismini forces a
	 * fixed 480 by 800 body area instead of the image size, and re also resets the or2 view.
	 */
	protected void bodychange(boolean re, boolean ismini) {
		gr.loadbody();
		gr.initUI2();
		gc.setBodySize(ismini ? 480 : gr.body.getWidth(), ismini ? 800 : gr.body.getHeight(), bx, by);
		if (re) {
			gc.resetor2();
		}
	}

	public abstract void changbody(int flag);

	public void changetex(int type, int times) {
		String s1 = TG.getTG().dataall.datatattoo.folder[type];
		// Builds the page name from times: times 0 gives picname plus 01P, while times 9 gives
		// 010P, which the replace turns into 10P.
		String s2 = TG.getTG().dataall.datatattoo.picname[type] + 0 + (times + 1) + "P";
		s2 = s2.replace("010", "10");
		stattoo = "tattoo/" + s1 + "/" + s2 + ".webp";
		// Each newly chosen tattoo starts at half scale, which tattoochange passes to the camera.
		sca = 0.5f;
		tr.loadtxt("tattoosize/" + s1 + "/" + s2 + ".txt");
		tattoochange(true);
	}

	boolean disposed;

	public void dispose() {
		// Set first so render stops drawing through gr once its resources are freed.
		disposed = true;
		gc.dispose();
		gr.dispose();
		tr.dispose();

	}

	public boolean drawmach() {
		return toolchoose == 1;
	}

	public boolean drawtap() {
		return toolchoose == 0;
	}

	public abstract void reload();

	public void reloadscreen() {
		// Only valid when the screen's stage is a SaveStageLevel, since the cast throws otherwise.
		SaveStageLevel st = (SaveStageLevel) gsp.stage;
		gr.createTexture();
		// The current size is read before the region is swapped and restored afterwards, so the
		// new picture fills the same box.
		float w = st.mtr.getWidth();
		float h = st.mtr.getHeight();
		st.mtr.setTextureRegion(pictr);
		st.mtr.setSize(w, h);
	}

	public void render(float delta) {
		if (!disposed) {
			gr.render(delta);
		}
	}

	public void setInput1(Stage st1) {
		state = 0;
		Gdx.input.setInputProcessor(new GameInput1(this, st1));
	}

	public void setInput2(Stage st2) {
		state = 1;
		Gdx.input.setInputProcessor(new GameInput2(this, st2));
	}

	public void share() {
		// Records the share attempt first; the share itself and its success are passed on only
		// when saveJpg returned a file.
		TG.getTG().dataall.datapro.share();
		File file = gr.saveJpg(false);
		if (file != null) {

			TG.getTG().pr.sr.share(file);
			TG.getTG().dataall.datapro.sharesuccess();
		}
	}

	public boolean shuazi() {
		return toolchoose == 2;
	}

	protected void tattoochange(boolean re) {

		gr.loadtattoo();

		if (re) {
			// With re set, the camera gets the region size at the current scale and the sizes of
			// both the tattoo texture and tttex, then its or2 view is reset; without it the camera
			// keeps its earlier setup.
			gc.setTattoSize(gr.tattoo.getRegionWidth(), gr.tattoo.getRegionHeight(), sca);
			gc.setTextSize(gr.tattoo.getTexture().getWidth(), gr.tattoo.getTexture().getHeight(),
					tr.tttex.getWidth(), tr.tttex.getHeight());
			gc.resetor2();
		}
	}

	public void toMenu() {

	}

	public abstract void updatescl(float scl);

	public void updateColor() {
		// Maps the slider position to a fractional stop index and blends the two neighbouring
		// colours linearly, alpha included, since mul and add act on all four channels. With wid
		// 56 the first stop sits at 16: y 240 gives ddx 4, so stop 4 at full weight; y 100 gives
		// ddx 1.5, an even mix of stops 1 and 2. Stop a+1 is read even at zero weight, so each row
		// needs an entry past the highest index reached.
		float y = choosdd[choos];
		float w = wid;
		float ddx = (y - (240 - 4 * w)) / w;
		int a = (int) ddx;
		int b = a + 1;
		Color aa = new Color();
		aa.set(allcolor[choos][a]);
		Color bb = new Color();
		bb.set(allcolor[choos][b]);
		aa.mul(b - ddx);
		bb.mul(ddx - a);
		aa.add(bb);
		chooscolor.set(aa);
	}

	public void unload() {
		// Only the pixmap renderer frees the tattoo texture here, leaving gr.tattoo null.
		if (tr instanceof TattooRenderPixmap) {
			gr.tattoo.getTexture().dispose();
			gr.tattoo = null;
		}
	}

	/**
	 * Tattoo scale handed to the camera by tattoochange; changetex resets it to 0.5.
	 */
	float sca;
}
