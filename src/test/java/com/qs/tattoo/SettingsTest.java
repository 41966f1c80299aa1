/*
 * Robolectric tests for the settings panel, the back key, the daily reminder and the crash record.
 * They drive the game through a phone helper and read its saved data, the menu music and Android
 * system services. A phone that leaves and then starts again counts as a restart, and the saved
 * flags must survive it. The reminder test fires the alarm's PendingIntent and then runs the main
 * looper so the notification gets posted.
 */
package com.qs.tattoo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.qs.tattoo.data.DataPro;
import com.qs.tattoo.panels.SetMenuPanel;
import com.qs.tattoo.phone.Phone;
import com.qs.utils.MyAssets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Calendar;

/** Settings, the exit confirm, the daily reminder; and the crash record. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	static DataPro pro() {
		return TG.getTG().dataall.datapro;
	}

	static boolean menuMusic() {
		// Reads the menu music's playing state from the asset manager.
		return MyAssets.getManager().get("sounds/menu_1.ogg", Music.class).isPlaying();
	}

	static Object service(String name) {
		return RuntimeEnvironment.getApplication().getSystemService(name);
	}

	@Test
	public void settingsTogglesTakeEffectAndAreKeptAcrossARestart() throws Exception {
		Phone p = Phone.start();
		assertTrue(menuMusic());
		p.tap(427, 729);
		assertTrue(p.stage().getActors().peek() instanceof SetMenuPanel);
		// The three toggle rows, top to bottom, turn off music, sound and notify; all three start
		// on.
		p.tap(395, 317);
		p.tap(395, 401);
		p.tap(395, 486);
		assertFalse(menuMusic());
		assertFalse(pro().music || pro().sound || pro().notify);
		p.tap(240, 565);
		assertEquals("联系我们", shadowOf((AlertDialog) p.dialog()).getTitle());
		// Closes the contact dialog with its positive button before the phone leaves.
		p.view("button1");
		p.leave();
		p = Phone.start();
		assertFalse(pro().music || pro().sound || pro().notify);
		assertFalse(menuMusic());
		p.tap(427, 729);
		p.tap(395, 317);
		assertTrue(pro().music && menuMusic());
	}

	@Test
	public void backClosesAPanelFirstThenAsksToExitAndCancelKeepsTheGame() {
		Phone p = Phone.start();
		p.tap(427, 729);
		// The first back only closes the settings panel; no exit dialog appears.
		p.back();
		assertNull(p.dialog());
		// Lets the panel's closing finish before the top actor is checked.
		p.frames(20);
		assertFalse(p.stage().getActors().peek() instanceof SetMenuPanel);
		p.back();
		assertNotNull(p.dialog());
		// The negative button cancels the exit, and the activity must not finish.
		p.view("button2");
		assertNull(p.dialog());
		assertFalse(p.activity.isFinishing());
		p.tap(427, 729);
		assertTrue(p.stage().getActors().peek() instanceof SetMenuPanel);
	}

	@Test
	public void leavingSetsTheReminderForTheNextDayOnlyWhenOnAndItIsShown() throws Exception {
		Phone p = Phone.start();
		p.tap(427, 729);
		// Turning notify off before leaving means no alarm gets scheduled.
		p.tap(395, 486);
		p.leave();
		ShadowAlarmManager am = shadowOf((AlarmManager) service(Context.ALARM_SERVICE));
		assertNull(am.getNextScheduledAlarm());
		p = Phone.start();
		p.tap(427, 729);
		// After the restart notify is still off, so this tap turns it back on.
		p.tap(395, 486);
		// Taken just before leaving; the alarm must fall within 60000 ms of the same time one day
		// later.
		long now = System.currentTimeMillis();
		p.leave();
		ShadowAlarmManager.ScheduledAlarm a = am.getNextScheduledAlarm();
		assertEquals(AlarmManager.RTC, a.type);
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(now);
		c.add(Calendar.DATE, 1);
		assertTrue(Math.abs(a.triggerAtTime - c.getTimeInMillis()) < 60000);
		a.operation.send();
		// Runs the main looper so the receiver of the fired PendingIntent can post its
		// notification.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, shadowOf((NotificationManager) service(Context.NOTIFICATION_SERVICE)).size());
	}

	@Test
	public void aCrashInTheGameThreadIsRecorded() throws Exception {
		Phone p = Phone.start();
		p.stage().addActor(new Actor() {
			public void act(float delta) {
				throw new IllegalStateException("crash in act");
			}
		});
		// A frame runs on a thread with this name; the actor's act throws, and the record must
		// begin with a line giving the thread name and then the exception.
		Thread gl = new Thread(() -> p.g.onDrawFrame(null), "GLThread 7");
		gl.start();
		gl.join();
		String s = Gdx.files.external("crashqs/crash.txt").readString();
		assertTrue(s, s.startsWith("Thread GLThread 7\njava.lang.IllegalStateException: crash in act"));
	}
}
