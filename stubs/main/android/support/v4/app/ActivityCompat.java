package android.support.v4.app;

import android.app.Activity;

/** Stand-in for the support library (served only as AARs): hands on to the framework's API 23 call. */
public class ActivityCompat {
	public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
		activity.requestPermissions(permissions, requestCode);
	}
}
