package com.umeng.analytics;

/** Stand-in for the Umeng analytics SDK (not served here): analytics, no effect. */
public class MobclickAgent {
	public enum PageMode {
		AUTO
	}

	public static void setSessionContinueMillis(long millis) {
	}

	public static void setPageCollectionMode(PageMode mode) {
	}
}
