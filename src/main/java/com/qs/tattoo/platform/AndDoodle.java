/*
 * Handles purchase grants, server-time bookkeeping and a daily reminder for the game. doBill
 * either forwards the item index to the activity's billHandler or, when testBuy is false, applies
 * the reward directly to the shared TG data. setNotification schedules a broadcast to
 * NotificationSendReceiver through AlarmManager, and notification runs it on the UI thread.
 */
package com.qs.tattoo.platform;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.badlogic.gdx.Gdx;
import com.doodlemobile.gamecenter.Platform;
import com.qs.tattoo.DoodleGame;
import com.qs.tattoo.NotificationSendReceiver;
import com.qs.tattoo.TG;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class AndDoodle implements DoodleRelate{
	
	boolean haveid=true;
	DoodleGame activity;

	public AndDoodle(DoodleGame activity){
		this.activity=activity;
	}
	@Override
	public void flurry(String event, String key, String value) {
		if(haveid){
			Map<String, String> params = new HashMap<String,String>();
			params.put(key, value);
		}
	}

	@Override
	public void flurry(String event) {
		if(haveid){
		}
	}
	@Override
	public void flurry(String event, Map<String, String> params) {
		if(haveid){
		}
	}
	
	/**
	 * -1 means no time has been recorded. setServerTime only ever raises it, so an older or equal
	 * time is ignored.
	 */
	private long serverTime=-1;
	
	@Override
	public void setServerTime(long time) {
		if(time>serverTime)
		serverTime=time;
	}
	
	/**
	 * Returns the stored maximum, which is -1 until a time is set. It also returns -1 if the
	 * Platform call throws.
	 */
	@Override
	public long getServerTime() {
		try {
			Platform.getServerTime();
			return serverTime;
			} catch (Exception e) {
			System.out.println("get servertime Fail");
			e.printStackTrace();
			}
		return -1;
	}
		
	boolean testBuy=true;
	@Override
	public void doBill(int item) {
		// With testBuy set, the item index is sent as an empty message to billHandler, and nothing
		// is granted here.
		if(testBuy){
			activity.billHandler.sendEmptyMessage(item);
		}else{
			// Indices 0–5 add money[item] cash. Any index above 0 also removes ads, and shopBoom
			// records the index.
			if (item >= 0 && item <= 5) {
				TG.getTG().dataall.datapro
						.addcash(TG.getTG().dataall.datatattoo.money[item]);
				if (item > 0) {
					TG.getTG().dataall.datadoodle.setADFree();
				}
				TG.getTG().dataall.datapro.shopBoom = item;
			} else {
				// Items 6 and 7 both unlock the brush, remove ads and try to unlock column 5 in
				// all eight rows of ttunlock; a row already unlocked pays cost[0] instead. With
				// three rows already open, five rows are unlocked and 3 x cost[0] is added. Item 6
				// does the row unlocks only while limitstatus is below 2, then calls limitEnd.
				// Item 7 calls limitEnd first and unlocks regardless. Indices outside 0 to 7 do
				// nothing.
				if (item == 6) {
					TG.getTG().dataall.datatattoo
							.unlockbrush();
					TG.getTG().dataall.datadoodle.setADFree();
					if (TG.getTG().dataall.datadoodle.limitstatus < 2) {
						for (int c = 0; c < 8; c++) {
							if (TG.getTG().dataall.datatattoo.ttunlock[c][5] == 0) {
								TG.getTG().dataall.datatattoo
										.unlock(c, 5);
							} else {
								TG.getTG().dataall.datapro
										.addcash(TG.getTG().dataall.datatattoo.cost[0]);
							}
						}
						TG.getTG().dataall.datadoodle
								.limitEnd();
					}
				} else {
					if (item == 7) {
						TG.getTG().dataall.datatattoo
								.unlockbrush();
						TG.getTG().dataall.datadoodle
								.setADFree();
						TG.getTG().dataall.datadoodle
								.limitEnd();
						for (int c = 0; c < 8; c++) {
							if (TG.getTG().dataall.datatattoo.ttunlock[c][5] == 0) {
								TG.getTG().dataall.datatattoo
										.unlock(c, 5);
							} else {
								TG.getTG().dataall.datapro
										.addcash(TG.getTG().dataall.datatattoo.cost[0]);
							}
						}
					}
				}
			}
		}
	}

	@Override
	public void notification() {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				setNotification(activity);
			}
		});
	}

	protected void setNotification(Activity activity) {
			try {
			Calendar calendar = Calendar.getInstance();
			// The alarm fires one day from now.
			calendar.add(Calendar.DATE, 1);
			Gdx.app.error("AndroidActivity", "set Notification at " + calendar);
			PendingIntent pendingIntent = PendingIntent.getBroadcast(activity, 0,
			new Intent(activity, NotificationSendReceiver.class),PendingIntent.FLAG_UPDATE_CURRENT);
			AlarmManager alarmManager = (AlarmManager)activity.getSystemService(Context.ALARM_SERVICE);
			// Same request code and intent, so cancelling first keeps one reminder pending. Each
			// call moves it to 24 h ahead.
			alarmManager.cancel(pendingIntent);
			alarmManager.set(AlarmManager.RTC, calendar.getTimeInMillis(), pendingIntent);
			} catch (Exception e) {
			System.out.println("Notification Fail");
			e.printStackTrace();
			}
	}
	

	public void CPU() {
	}
	
}
