/*
 * Robolectric tests for the shop's cash packs and brush offer and for unlocking tattoos on the
 * choose stage. They tap fixed screen points through a phone helper and check cash, the ttunlock
 * flags of the current type and the stage's top panel. Reward videos report a reward at once with
 * no dialog, so a video purchase completes in the same tap sequence. Calling Phone.start again
 * acts as a restart to show that counts, cash and unlocks are kept. toChoose is also used by
 * LevelTest.
 */
package com.qs.tattoo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.qs.tattoo.data.DataAll;
import com.qs.tattoo.panels.DialogBuyPanel;
import com.qs.tattoo.panels.DialogBuyPanel2;
import com.qs.tattoo.panels.ShopPanel;
import com.qs.tattoo.phone.Phone;
import com.qs.tattoo.screens.BaseGameScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The shop's packs and brush paid by reward videos, and locked tattoos unlocked by cash or video. */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {
	// Screen points (y down): the level screen's cash "+", the shop's 500 and 1300 packs and brush
	// offer, the unlock dialog's yes and no, the choose stage's confirm button.
	static final float[] PLUS = {305, 30}, P500 = {95, 331}, P1300 = {240, 331}, BRUSH = {240, 621};
	/**
	 * YES and NO serve both DialogBuyPanel and DialogBuyPanel2.
	 */
	static final float[] YES = {320, 487}, NO = {160, 487}, CONFIRM = {79, 166};

	static DataAll data() {
		return TG.getTG().dataall;
	}

	static void tap(Phone p, float[] at) {
		p.tap(at[0], at[1]);
	}

	static Object top(Phone p) {
		return p.stage().getActors().peek();
	}

	static Phone toLevels() {
		Phone p = Phone.start();
		p.tap(334, 295);
		p.until("LevelScreen");
		return p;
	}

	/** The first customer's choose stage (the tutorial's first step tapped away), strip at slots 5 to 9. */
	static Phone toChoose() {
		Phone p = toLevels();
		p.tap(118, 212);
		p.frames(30);
		// Taps away TutoDialog1 without checking for it, unlike LevelTest.tuto.
		p.tap(240, 400);
		p.tap(240, 605);
		p.until("GameScreenLevel");
		p.tap(325, 600);
		return p;
	}

	/** Taps strip slot k (5 to 9). */
	static void slot(Phone p, int k) {
		// Slots sit 100 px apart: slot 5 is at x 44 and slot 9 at x 444.
		p.tap(44 + 100 * (k - 5), 660);
	}

	static int[] unlocks(Phone p) {
		// The row for the current screen's typeid, with one flag per strip slot; 1 means unlocked.
		return data().datatattoo.ttunlock[((BaseGameScreen) p.screen()).typeid];
	}

	@Test
	public void packPaysWhenItsCountIsReachedThenCountsAgainAndCountAndCashSurviveARestart() {
		Phone p = toLevels();
		tap(p, PLUS);
		// The four pack counters all start at 0, needing 1, 2, 5 and 10 videos.
		assertTrue(p.print().contains("\"0/1\"") && p.print().contains("\"0/2\"") && p.print().contains("\"0/5\"") && p.print().contains("\"0/10\""));
		// The 500 pack needs one video, so it pays at once: 100 becomes 600.
		tap(p, P500);
		assertEquals(600, data().datapro.cash);
		// The 1300 pack needs two videos. The first tap shows 1/2 and pays nothing (600); the
		// second pays 600 + 1300 = 1900 and resets to 0/2; the third shows 1/2 again.
		int[] cash = {600, 1900, 1900};
		String[] shows = {"\"1/2\"", "\"0/2\"", "\"1/2\""};
		for (int k = 0; k < 3; k++) {
			tap(p, PLUS);
			tap(p, P1300);
			assertEquals(cash[k], data().datapro.cash);
			tap(p, PLUS);
			assertTrue(p.print().contains(shows[k]));
			p.back();
		}
		p = toLevels();
		assertEquals(1900, data().datapro.cash);
		tap(p, PLUS);
		assertTrue(p.print().contains("\"1/2\""));
	}

	@Test
	public void cashUnlockTakesThePriceAndAShortPurseOpensTheShopAndTheUnlockSurvivesARestart() {
		Phone p = toChoose();
		// Slot 5 costs 200 while the purse holds 100, so YES opens the shop, leaves the tattoo
		// locked and takes no cash.
		slot(p, 5);
		assertTrue(p.print().contains("花费200金币解锁这个纹身？"));
		tap(p, YES);
		assertTrue(top(p) instanceof ShopPanel);
		assertEquals(0, unlocks(p)[5]);
		assertEquals(100, data().datapro.cash);
		// One video gives 100 + 500 = 600. The unlock dialog then comes back, and YES takes 200,
		// leaving 400.
		tap(p, P500);
		p.frames(10);
		assertTrue(top(p) instanceof DialogBuyPanel);
		tap(p, YES);
		assertEquals(1, unlocks(p)[5]);
		assertEquals(400, data().datapro.cash);
		// The confirm button on a locked tattoo asks through DialogBuyPanel2.
		slot(p, 7);
		tap(p, NO);
		tap(p, CONFIRM);
		assertTrue(top(p) instanceof DialogBuyPanel2);
		tap(p, YES);
		// The confirm path also opens the shop, and slot 7 stays locked.
		assertTrue(top(p) instanceof ShopPanel);
		assertEquals(0, unlocks(p)[7]);
		// Kept before the restart, since the new phone starts at the menu.
		int type = ((BaseGameScreen) p.screen()).typeid;
		p = Phone.start();
		assertEquals(400, data().datapro.cash);
		assertEquals(1, data().datatattoo.ttunlock[type][5]);
	}

	@Test
	public void videoUnlocksThatTattooOnly() {
		Phone p = toChoose();
		slot(p, 6);
		assertTrue(p.print().contains("观看一段视频解锁这个纹身？"));
		// YES plays a reward video, which reports at once, so no dialog is shown and slot 6
		// unlocks.
		tap(p, YES);
		assertNull(p.dialog());
		assertEquals(1, unlocks(p)[6]);
		slot(p, 9);
		tap(p, NO);
		tap(p, CONFIRM);
		assertTrue(top(p) instanceof DialogBuyPanel2);
		tap(p, YES);
		// Slots 6 and 9 are unlocked by video, 5, 7 and 8 stay locked, and cash stays at 100.
		assertEquals("[1, 1, 1, 1, 1, 0, 1, 0, 0, 1]", Arrays.toString(unlocks(p)));
		assertEquals(100, data().datapro.cash);
	}

	@Test
	public void brushUnlocksAtTheTenthVideoAndItsOfferHides() {
		Phone p = toLevels();
		tap(p, PLUS);
		tap(p, BRUSH);
		// The first offer is declined with the negative button, so nothing is counted.
		p.view("button2");
		for (int k = 0; k < 10; k++) {
			tap(p, BRUSH);
			assertTrue(p.print().contains("观看视频解锁高级纹身器：" + k + "/10"));
			assertEquals(0, data().datatattoo.brush);
			// Each positive answer watches one video; the text before each answer shows k of 10,
			// and the brush stays locked until the tenth.
			p.view("button1");
		}
		assertEquals(1, data().datatattoo.brush);
		assertTrue(top(p) instanceof ShopPanel);
		// With the brush unlocked, the offer's image region no longer appears in the stage print.
		assertFalse(p.print().contains("qir_an_dwxP"));
	}
}
