/*
 * Shows the daily reminder: it builds a notification whose tap opens AdsSplashActivity and posts
 * it under a fixed id.
 */
package com.qs.tattoo;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.rentato.activity.AdsSplashActivity;
import com.welvaria.wsdsmnq.vivo.R;

/**
 * Shows the daily reminder that AndDoodle schedules when the game is left; a tap opens the game.
 */
public class NotificationSendReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification.Builder nb = new Notification.Builder(context);
		// Android 8.0 (API 26) and later need a channel; creating the existing "daily" channel
		// again on each receive is allowed.
		if (Build.VERSION.SDK_INT >= 26) {
			nm.createNotificationChannel(new NotificationChannel("daily", "每日提醒", NotificationManager.IMPORTANCE_DEFAULT));
			nb.setChannelId("daily");
		}
		nb.setSmallIcon(R.drawable.ic_launcher).setContentTitle("纹身大师").setContentText("你的顾客还在等你，快来纹身吧！").setAutoCancel(true)
				.setContentIntent(PendingIntent.getActivity(context, 0, new Intent(context, AdsSplashActivity.class), PendingIntent.FLAG_UPDATE_CURRENT));
		// The fixed id 1 replaces an earlier reminder instead of stacking a second one.
		nm.notify(1, nb.build());
	}
}
