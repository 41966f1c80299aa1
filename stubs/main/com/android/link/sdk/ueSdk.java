package com.android.link.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

/**
 * Stand-in for the link ad SDK (a vendor AAR that cannot be had here). No ad is shown: a reward
 * video reports that it was watched to the end, an interstitial that it was closed, each to its
 * callback on the UI thread, posted there as a real ad's result comes after the call returns.
 */
public class ueSdk {
	public static void initApp(Context context) {
	}

	public static void initAd(Context context, String appId, boolean debug, Provider provider) {
	}

	public static void init(Context context) {
	}

	public static long getVideoLoopTime(Provider provider) {
		return 60 * 1000;
	}

	public static void showInsert(Activity activity, ueAdCallback callback, Provider provider) {
		report(activity, callback, ueAdResult.CLOSE);
	}

	public static void displayRewardVideo(Activity activity, ueAdCallback callback, Provider provider) {
		report(activity, callback, ueAdResult.REWARD);
	}

	static void report(Activity activity, final ueAdCallback callback, final ueAdResult result) {
		new Handler(activity.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				callback.result(result, result.toString());
			}
		});
	}
}
