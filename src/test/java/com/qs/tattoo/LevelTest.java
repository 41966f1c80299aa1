/*
 * Robolectric tests that play a level through a phone helper, using only screen taps, drags, raw
 * multi-touch events and key events, and then read the game's saved data and scene state. toDraw
 * carries a run from the menu to the first customer's draw stage, and toResult carries it on to
 * the result screen. Both tap tutorial dialogs away only when the tutorial had not yet been shown
 * when toDraw started. That flag lives in the static field first, so toResult is valid only after
 * a toDraw in the same test. The tests check colour-use counts, stars, cash, the saved picture,
 * camera changes, picture wipes and one-tap guards.
 */
package com.qs.tattoo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.MotionEvent;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.glutils.PixmapTextureData;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.qs.tattoo.data.DataAll;
import com.qs.tattoo.panels.RatePanel;
import com.qs.tattoo.panels.StartPanel;
import com.qs.tattoo.phone.Phone;
import com.qs.tattoo.screens.BaseGameScreen;
import com.qs.tattoo.tuto.TutoDialog1;
import com.qs.tattoo.tuto.TutoDialog2;
import com.qs.tattoo.tuto.TutoDialog3;
import com.qs.tattoo.tuto.TutoDialog4;
import com.qs.tattoo.tuto.TutoDialog5;
import com.qs.tattoo.tuto.TutoDialog6;
import com.qs.tattoo.tuto.TutoDialog7;
import com.qs.tattoo.utils.EndInfo;
import com.qs.tattoo.utils.LevelChoose2;
import com.qs.tattoo.utils.TitleProgress;
import com.qs.utils.MyAssets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** A level played from the level screen to the result screen by taps, with the tutorial. */
@RunWith(RobolectricTestRunner.class)
public class LevelTest {
	// Screen points (y down) of the draw stage: swatches, tools, and the three partitions of the
	// round tattoo that level 1 asks for (yellow and green).
	static final float[] RED = {40, 770}, YELLOW = {120, 770}, GREEN = {200, 770};
	/**
	 * Each pair is {x, y} and is passed to tap(Phone, float[]); the colour and partition points
	 * are tapped in pairs, swatch first.
	 */
	static final float[] TOP = {220, 190}, RIGHT = {300, 250}, BOTTOM = {220, 310};

	/**
	 * Set by toDraw and read by toResult, so it holds whatever the latest toDraw saw, even after a
	 * restart in the same test.
	 */
	static boolean first;

	/** From the menu to the draw stage of the first customer, the tutorial's dialogs tapped away. */
	static Phone toDraw() {
		Phone p = Phone.start();
		// Read before any tap, because the tutorial progress at start-up decides whether
		// TutoDialog1, 2, 4 and 5 will appear.
		first = data().datapro.tutoshow == 0;
		p.tap(334, 295);
		p.until("LevelScreen");
		// The first customer's tile; the 30 frames let its panel come in before the tutorial check
		// looks at the stage's top actor.
		p.tap(118, 212);
		p.frames(30);
		if (first) tuto(p, TutoDialog1.class);
		p.tap(240, 605);
		p.until("GameScreenLevel");
		// The same point as ShopTest's CONFIRM button on the choose stage.
		p.tap(79, 166);
		p.frames(30);
		if (first) tuto(p, TutoDialog2.class);
		p.tap(240, 605);
		return p;
	}

	/** Done, yes, (the save tutorial), Save, OK: the result screen. */
	static EndInfo toResult(Phone p, boolean save) {
		p.tap(79, 166);
		p.tap(350, 390);
		// Gives the result panels time to come in, so the tutorial dialogs are on top when tuto
		// looks.
		p.frames(30);
		if (first) {
			tuto(p, TutoDialog4.class);
			tuto(p, TutoDialog5.class);
		}
		// Without save, neither the save message nor the picture file is expected; the tap at
		// (390, 640) always follows.
		if (save) p.tap(240, 640);
		p.tap(390, 640);
		p.frames(90);
		// Returns null when no EndInfo is among the stage's top-level actors.
		return (EndInfo) find(p, EndInfo.class);
	}

	static void tap(Phone p, float[] at) {
		p.tap(at[0], at[1]);
	}

	static DataAll data() {
		return TG.getTG().dataall;
	}

	static BaseGameScreen game(Phone p) {
		return (BaseGameScreen) p.screen();
	}

	static Actor find(Phone p, Class<?> k) {
		// Only direct children of the stage are searched, not actors nested in groups; the first
		// match in add order wins.
		for (Actor a : p.stage().getActors()) if (k.isInstance(a)) return a;
		return null;
	}

	/** The tutorial's step k shows (on the stage or inside its top panel), and a tap hides it. */
	static void tuto(Phone p, Class<?> k) {
		Actor top = p.stage().getActors().peek();
		// Thanks to ||, the Group cast runs only when the top actor is not k; a top actor that is
		// neither k nor a Group fails with a ClassCastException.
		assertTrue(k.isInstance(top) || k.isInstance(((Group) top).getChildren().peek()));
		p.tap(240, 400);
	}

	@Test
	public void levelPaintedInTheBriefsColoursIsSavedAndPaysFiveStars() {
		Phone p = toDraw();
		tap(p, YELLOW);
		tap(p, TOP);
		tap(p, GREEN);
		tap(p, RIGHT);
		tap(p, BOTTOM);
		// Index 0 counts red partitions, 1 yellow and 2 green: yellow on TOP plus green on RIGHT
		// and BOTTOM gives {0, 1, 2}.
		assertArrayEquals(new int[]{0, 1, 2, 0, 0, 0}, game(p).gctr.tr.clruse);
		assertTrue(toResult(p, true) != null);
		assertEquals("图片已保存到相册", ShadowToast.getTextOfLatestToast());
		assertTrue(new File(Gdx.files.getExternalStoragePath(), "tattoo/tattoo1.jpg").length() > 0);
		// stars[0] is the first level; cash starts at 100, as ShopTest's first 500 pack shows (100
		// + 500 = 600), so five stars pay 25.
		assertEquals(5, data().datalevel.stars[0]);
		assertEquals(125, data().datapro.cash);
		// The first result screen carries the rating tutorial, then RatePanel.
		tuto(p, TutoDialog3.class);
		assertTrue(find(p, RatePanel.class) != null);
		// Closes RatePanel, the same tap as after TutoDialog3 in the next test; (390, 640) then
		// leads on to the next level, which makes nlv 1.
		p.tap(130, 390);
		p.tap(390, 640);
		p.until("GameScreenLevel");
		assertEquals(1, data().datalevel.nlv);
	}

	@Test
	public void partialPaintOutsideTheBriefEarnsOneStarAndProgressAndTutorialSurviveARestart() {
		Phone p = toDraw();
		tap(p, RED);
		tap(p, TOP);
		toResult(p, false);
		// One red partition off the brief gives one star, which pays 5: 100 + 5 = 105.
		assertEquals(1, data().datalevel.stars[0]);
		assertEquals(105, data().datapro.cash);
		tuto(p, TutoDialog3.class);
		p.tap(130, 390);
		// Menu goes to the level screen, whose back button leads to the menu and the tutorial's next step.
		p.tap(90, 640);
		p.until("LevelScreen");
		p.tap(60, 50);
		p.until("MenuScreen");
		p.frames(30);
		tuto(p, TutoDialog6.class);
		// toDraw starts a new phone, so equal stars and cash show that the game kept its progress
		// and that the replay paid nothing.
		p = toDraw();
		assertEquals(1, data().datalevel.stars[0]);
		assertEquals(105, data().datapro.cash);
		p.frames(30);
		tuto(p, TutoDialog7.class);
	}

	@Test
	public void eachToolPaintsAndUndoTakesARecolourBack() {
		Phone p = toDraw();
		// The array is kept and read later, so these asserts hold only while the game updates this
		// same array in place.
		int[] use = game(p).gctr.tr.clruse;
		tap(p, YELLOW);
		tap(p, TOP);
		tap(p, RED);
		tap(p, TOP);
		// Red over the yellow TOP moves the count: yellow drops to 0 and red becomes 1.
		assertArrayEquals(new int[]{1, 0, 0, 0, 0, 0}, use);
		// The undo button gives the recolour back: {1, 0, …} becomes {0, 1, …}.
		p.tap(420, 140);
		assertArrayEquals(new int[]{0, 1, 0, 0, 0, 0}, use);
		// The machine: dragged by its body until the needle is over the right partition.
		p.tap(180, 610);
		tap(p, GREEN);
		p.drag(260, 350, 320, 330);
		assertArrayEquals(new int[]{0, 1, 1, 0, 0, 0}, use);
		// The brush, once unlocked, paints along the drag.
		data().datatattoo.unlockbrush();
		p.tap(295, 610);
		tap(p, RED);
		p.drag(200, 310, 200, 190);
		// The drag from (200, 310) up to (200, 190) crosses BOTTOM and TOP in red. TOP goes from
		// yellow to red and BOTTOM is new, so red is 2, yellow 0 and green (RIGHT) stays 1.
		assertArrayEquals(new int[]{2, 0, 1, 0, 0, 0}, use);
	}

	@Test
	public void shadeSliderZoomSliderPanAndPinchChangeColourAndView() {
		Phone p = toDraw();
		OrthographicCamera or2 = game(p).gctr.gc.or2;
		// Copied with libGDX's Color copy constructor, so the comparison still holds the old shade
		// if chooscolor changes in place.
		Color shade = new Color(game(p).gctr.chooscolor);
		p.drag(240, 704, 120, 704);
		assertNotEquals(shade, game(p).gctr.chooscolor);
		float view = or2.viewportWidth;
		// Dragging the zoom slider up narrows the viewport, which zooms in.
		p.drag(435, 580, 435, 400);
		assertTrue(or2.viewportWidth < view);
		float x = or2.position.x;
		// A 100 px drag to the right lowers the camera's x.
		p.drag(60, 450, 160, 450);
		assertTrue(or2.position.x < x);
		view = or2.viewportWidth;
		p.touch(MotionEvent.ACTION_DOWN, 200, 450);
		// Pointer index 1 is packed into the action bits; the two fingers start 80 px apart (200
		// and 280).
		p.touch(MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 200, 450, 280, 450);
		p.touch(MotionEvent.ACTION_MOVE, 200, 450, 280, 450);
		// The second finger moves to 240, so the fingers are now 40 px apart; the pinch in widens
		// the viewport, which zooms out.
		p.touch(MotionEvent.ACTION_MOVE, 200, 450, 240, 450);
		p.touch(MotionEvent.ACTION_POINTER_UP | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 200, 450, 240, 450);
		p.touch(MotionEvent.ACTION_UP, 200, 450);
		assertTrue(or2.viewportWidth > view);
	}

	/** Pixels of the shown tattoo that carry a colour (the pixmap renderer's picture). */
	static int coloured(Phone p) {
		Pixmap pm = ((PixmapTextureData) game(p).gctr.gr.tattoo.getTexture().getTextureData()).consumePixmap();
		int n = 0;
		// getPixel gives RGBA8888, so the mask drops the alpha byte and counts pixels whose red,
		// green or blue is non-zero.
		for (int x = 0; x < pm.getWidth(); x++) for (int y = 0; y < pm.getHeight(); y++) if ((pm.getPixel(x, y) & 0xffffff00) != 0) n++;
		return n;
	}

	static void key(Phone p, int code) {
		p.g.getView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
		p.g.getView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
		// Two frames let the game loop handle the key pair before the caller checks the picture.
		p.frames(2);
	}

	@Test
	public void onAModelWithoutShadersTheClearKeyWipesThePictureAndTheRedrawKeyBringsItBack() {
		// Set before the phone starts, so start-up already sees this model.
		ShadowBuild.setModel("Redmi Note 3");
		Phone p = toDraw();
		tap(p, YELLOW);
		tap(p, TOP);
		int shown = coloured(p);
		assertTrue(shown > 0);
		key(p, KeyEvent.KEYCODE_W);
		assertEquals(0, coloured(p));
		// The wipe clears pixels only; the colour-use record keeps yellow on TOP, and S draws back
		// exactly the earlier pixel count.
		assertArrayEquals(new int[]{0, 1, 0, 0, 0, 0}, game(p).gctr.tr.clruse);
		key(p, KeyEvent.KEYCODE_S);
		assertEquals(shown, coloured(p));
	}

	@Test
	public void aVerticalDragLeavesTheGridTappableAndASecondTapOnStartDuringTheFadeIsCaught() {
		Phone p = Phone.start();
		p.tap(334, 295);
		p.until("LevelScreen");
		// A vertical drag over the level grid must not stop the next tap on the first tile from
		// opening its StartPanel.
		p.drag(240, 300, 240, 450);
		p.tap(118, 212);
		p.frames(30);
		assertTrue(find(p, StartPanel.class) != null);
		tuto(p, TutoDialog1.class);
		Actor start = p.stage().hit(240, 195, true);
		// Two down/up pairs with no frame between them, so the second press lands during the first
		// press's fade.
		for (int k = 0; k < 2; k++) {
			p.touch(MotionEvent.ACTION_DOWN, 240, 605);
			p.touch(MotionEvent.ACTION_UP, 240, 605);
		}
		// One queued action on the start actor means the second tap was ignored.
		assertEquals(1, start.getActions().size);
		p.until("GameScreenLevel");
	}

	@Test
	public void aTypeOfFourTattoosStillTakesATapOnItsStrip() {
		Phone p = ShopTest.toChoose();
		// Set after the strip is shown, with four tattoos in type 0; the next taps pick the type
		// and then a strip tile.
		data().datatattoo.typenums[0] = 4;
		p.tap(48, 730);
		p.tap(150, 660);
		assertEquals(1, game(p).chosid);
	}

	@Test
	public void titleCountedPastTwentyStarsShowsInFullAndAPaddedPortraitKeepsItsRows() {
		Phone.start();
		TitleProgress t = new TitleProgress(19);
		t.setnstar(21);
		// One second of act with 21 stars, past the 20 in the test's name; the last child's alpha
		// of 1 means it is fully shown.
		t.act(1);
		assertEquals(1, t.getChildren().peek().getColor().a, 0);
		// A secret customer's portrait with 40 px of clear space above it, cut to 70 px tall.
		TextureAtlas.AtlasRegion r = new TextureAtlas.AtlasRegion(MyAssets.assetRegion("renwtxP-toux_tpd_1P"));
		r.originalHeight = 140;
		new LevelChoose2(0).reHeight(r, 70);
		assertEquals(70, r.originalHeight);
		// After reHeight cuts the region from 140 to 70, the packed height must match the region's
		// own height.
		assertEquals(r.getRegionHeight(), r.packedHeight);
	}
}
