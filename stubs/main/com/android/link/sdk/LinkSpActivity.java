package com.android.link.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Stand-in for the link ad SDK's splash activity (a vendor AAR that cannot be had here): the
 * splash ad closes at once, then the activity named by getMainActivityName() starts.
 */
public abstract class LinkSpActivity extends Activity {
	public abstract String getMainActivityName();

	public abstract ueAdCallback getueAdCallback();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getueAdCallback().result(ueAdResult.CLOSE, "splash");
		try {
			startActivity(new Intent(this, Class.forName(getMainActivityName())));
		} catch (ClassNotFoundException e) {
			throw new RuntimeException(e);
		}
		finish();
	}
}
