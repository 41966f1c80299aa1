package com.bytedance.oaid;

/** Stand-in for the AppLog SDK's logger (not served here): logs to android.util.Log. */
class Logger {
	static void i(String tag, String msg) {
		android.util.Log.i(tag, msg);
	}
}
