package com.vivo.unionsdk.open;

/** Stand-in for the vivo union SDK (a vendor AAR that cannot be had here): the exit dialog's answer. */
public interface VivoExitCallback {
	void onExitCancel();

	void onExitConfirm();
}
