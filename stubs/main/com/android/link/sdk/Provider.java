package com.android.link.sdk;

/** Stand-in for the link ad SDK (a vendor AAR that cannot be had here): the ad channels. */
public enum Provider {
	vivo
}
