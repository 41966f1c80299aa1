package com.bytedance.oaid;

import android.content.Context;
import android.content.SharedPreferences;

/** Stand-in for an AppLog device-id source (not served here): this device offers none. */
class FallbackOaidSource {
	static void init(Context context, SharedPreferences sp) {
	}

	static OaidManager.OaidSource createSource(Context context, SharedPreferences sp) {
		return null;
	}
}
