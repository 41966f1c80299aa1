/*
 * Tests that start the game with Phone.start and check the level, star, title and secret-customer
 * rules on TG's data. Each test calls Phone.start first, then drives the data classes directly and
 * reads their fields.
 */
package com.qs.tattoo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.qs.tattoo.data.DataAll;
import com.qs.tattoo.phone.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The data rules the level screens rest on, in the running game. */
@RunWith(RobolectricTestRunner.class)
public class DataTest {
	/**
	 * Read from TG on every call, so it sees the data of the latest start.
	 */
	static DataAll data() {
		return TG.getTG().dataall;
	}

	@Test
	public void levelsCsvIsReadOneBasedWithBlankColoursAsNone() {
		Phone.start();
		// 74 levels; level 0 wants colours 2 and 1, and its blank colour columns read as -1.
		assertEquals(74, data().datalevel.lvnum);
		assertEquals(0, data().datalevel.target[0]);
		assertEquals(0, data().datalevel.bodyid[0]);
		assertEquals(2, data().datalevel.color1[0]);
		assertEquals(1, data().datalevel.color2[0]);
		assertEquals(-1, data().datalevel.color3[0]);
		assertEquals(-1, data().datalevel.color6[0]);
	}

	@Test
	public void starsOnlyRiseAndThreeUnlockTheNextLevel() {
		Phone.start();
		data().datalevel.nlv = 4;
		// Two stars on level 4 unlock nothing; four do, and a later single star keeps the best, 4,
		// so starall is 4 and unlock becomes 5.
		data().datalevel.complete(2);
		assertEquals(0, data().datalevel.unlock);
		data().datalevel.complete(4);
		data().datalevel.complete(1);
		assertEquals(4, data().datalevel.stars[4]);
		assertEquals(4, data().datalevel.starall);
		assertEquals(5, data().datalevel.unlock);
	}

	@Test
	public void titlesComeAtTheirStarTotalsAndTheFourthUnlocksTheBrush() {
		Phone.start();
		// Totals at and just below the thresholds: 19 gives title 0, 20 title 1, 70 title 2, 130
		// title 3, 200 title 4, which sets brush to 1.
		int[] total = {19, 20, 70, 130, 200};
		int[] title = {0, 1, 2, 3, 4};
		for (int k = 0; k < total.length; k++) {
			data().datalevel.starall = total[k];
			assertEquals(title[k], data().datasecret.updateTitle());
		}
		assertEquals(4, data().datasecret.titlenum);
		assertEquals(1, data().datatattoo.brush);
	}

	@Test
	public void aNewTitleOpensASecretCustomerWhoseStarsCapAtThreeAndStartTheWait() {
		Phone.start();
		data().datalevel.starall = 20;
		data().datasecret.updateTitle();
		assertEquals(0, data().datasecret.unlocknum);
		assertTrue(data().datasecret.unlocktype[0] == 0 || data().datasecret.unlocktype[0] == 1);
		data().datasecret.nslv = 0;
		// Two stars leave compnum at -1; two more add up to more than three, stored as 3, which
		// completes customer 0.
		data().datasecret.complete(2);
		assertEquals(-1, data().datasecret.compnum);
		data().datasecret.complete(2);
		assertEquals(3, data().datasecret.stars[0]);
		assertEquals(0, data().datasecret.compnum);
		// Title 1 allows two secret customers; the second comes one minute later.
		assertTrue(data().datasecret.nextunlocktime - System.currentTimeMillis() > 50 * 1000);
		data().datasecret.unlocknew();
		assertEquals(1, data().datasecret.unlocknum);
		assertTrue(data().datasecret.unlockall());
	}

	@Test
	public void replayingAFinishedSecretCustomerLeavesTheNewestOpenAndItsWaitAlone() {
		Phone.start();
		data().datalevel.starall = 70;
		data().datasecret.updateTitle();
		data().datasecret.nslv = 0;
		data().datasecret.complete(3);
		data().datasecret.unlocknew();
		long wait = data().datasecret.nextunlocktime;
		// Replaying customer 0 after customer 1 is open keeps compnum at 0 and the wait unchanged.
		data().datasecret.complete(3);
		assertEquals(0, data().datasecret.compnum);
		assertEquals(wait, data().datasecret.nextunlocktime);
	}
}
