/*
 * Writes the current call stack to the Android info log under TAG, one line per frame with class,
 * file, line and method, between start and over markers.
 */
package com.zenretia.huahuakupao.utils;

import android.util.Log;

public class LogStackTraces {
	
	public static String TAG = "Stack";
	
	
	public static void log() {
		Log.i(TAG,"---------------start----------------");
		// A fresh Throwable captures the stack here, so frame 0 is log itself.
		Throwable ex = new Throwable();
		StackTraceElement[] stackElements = ex.getStackTrace();
		if (stackElements != null) {
			for (int i = 0; i < stackElements.length; i++) {
				Log.i(TAG,"Dump Stack"+i+": " + stackElements[i].getClassName()
						+ "----" + stackElements[i].getFileName() + "----"
						+ stackElements[i].getLineNumber() + "----"
						+ stackElements[i].getMethodName());
			}
		}
		Log.i(TAG,"---------------over----------------");
	}

}
