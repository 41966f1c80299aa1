package com.android.link.sdk;

/** Stand-in for the link ad SDK (a vendor AAR that cannot be had here): the results an ad reports. */
public enum ueAdResult {
	REWARD, CLOSE
}
