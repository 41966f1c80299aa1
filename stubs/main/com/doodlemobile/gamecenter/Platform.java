package com.doodlemobile.gamecenter;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the doodlemobile ad and game-service library (not served here): no ad is ever
 * ready or showing, and the handler takes the ad messages and drops them.
 */
public class Platform {
	public static boolean fvShouldShow = false;
	static Handler handler;

	public static Handler getHandler(Activity activity) {
		if (handler == null) handler = new Handler(Looper.getMainLooper());
		return handler;
	}

	public static boolean isFullScreenSmallIsReady() {
		return false;
	}

	public static boolean isFullScreenSmallShowing() {
		return false;
	}

	public static boolean isFullScreenShowing() {
		return false;
	}

	public static long getServerTime() {
		return -1;
	}
}
