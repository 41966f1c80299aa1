package com.bytedance.applog;

/** Stand-in for the AppLog analytics SDK (not served here): the device id observer. */
public interface IOaidObserver {
	void onOaidLoaded(Oaid oaid);

	class Oaid {
		public Oaid(String id) {
		}
	}
}
