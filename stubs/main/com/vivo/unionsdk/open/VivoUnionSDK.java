package com.vivo.unionsdk.open;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Stand-in for the vivo union SDK (a vendor AAR that cannot be had here): exit shows a confirm
 * dialog on the UI thread and calls back confirm or cancel.
 */
public class VivoUnionSDK {
	public static void initSdk(Context context, String appId, boolean debug) {
	}

	public static void exit(final Activity activity, final VivoExitCallback callback) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				new AlertDialog.Builder(activity).setMessage("确定退出游戏？")
						.setPositiveButton("退出", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface d, int w) {
								callback.onExitConfirm();
							}
						}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface d, int w) {
								callback.onExitCancel();
							}
						}).setCancelable(false).show();
			}
		});
	}
}
