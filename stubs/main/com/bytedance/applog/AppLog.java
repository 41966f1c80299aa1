package com.bytedance.applog;

import android.content.Context;

/** Stand-in for the AppLog analytics SDK (not served here): analytics, no effect. */
public class AppLog {
	public static void setEnableLog(boolean enable) {
	}

	public static void init(Context context, InitConfig config) {
	}
}
