package com.bytedance.applog;

/** Stand-in for the AppLog analytics SDK (not served here): analytics, no effect. */
public class InitConfig {
	public InitConfig(String aid, String channel) {
	}

	public void setUriConfig(int config) {
	}

	public void setEnablePlay(boolean enable) {
	}
}
