package android.support.v4.content;

import android.content.Context;

/** Stand-in for the support library (served only as AARs): hands on to the framework's API 23 call. */
public class ContextCompat {
	public static int checkSelfPermission(Context context, String permission) {
		return context.checkSelfPermission(permission);
	}
}
