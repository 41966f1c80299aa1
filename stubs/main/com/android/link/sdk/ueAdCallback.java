package com.android.link.sdk;

/** Stand-in for the link ad SDK (a vendor AAR that cannot be had here): what an ad reports back. */
public abstract class ueAdCallback {
	public abstract void result(ueAdResult result, String msg);
}
