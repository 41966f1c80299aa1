package com.android.killer;

/** Stand-in for the channel's log helper (not served here): logs to android.util.Log. */
public class Log {
	public static void LogStr(String s) {
		android.util.Log.i("killer", s);
	}

	public static void LogInt(int i) {
		android.util.Log.i("killer", "" + i);
	}
}
