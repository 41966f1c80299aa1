/*
 * Reports device facts to the game: the SDK level, the required OpenGL ES version, the CPU name
 * and ABIs, and the build's product, model and device strings. Each value is read from Android's
 * Build fields, from ActivityManager or from /proc/cpuinfo.
 */
package com.qs.tattoo.platform;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.os.Build;

import com.qs.tattoo.MainActivity;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Field;

public class AndGL implements GLRelate {
	Activity activity;

	public AndGL(MainActivity mainActivity) {
		activity = mainActivity;
	}

	@Override
	public int getVersion() {
		return android.os.Build.VERSION.SDK_INT;
	}

	@Override
	public int getGLES() {
		ActivityManager am = (ActivityManager) activity
				.getSystemService(Context.ACTIVITY_SERVICE);
		final ConfigurationInfo info = am.getDeviceConfigurationInfo();
		// A packed version number, with the major version in the upper 16 bits and the minor in
		// the lower 16, so 0x20000 means 2.0.
		return info.reqGlEsVersion;
	}

	@Override
	public String getCpuName() {
			try {
		        FileReader fr = new FileReader("/proc/cpuinfo");
		        BufferedReader br = new BufferedReader(fr);
		        String text = br.readLine();
		        // Splits the first line of /proc/cpuinfo at the first colon and the whitespace
		        // after it, keeping at most two parts. The second part is returned, and "?????" is
		        // returned on a read failure.
		        String[] array = text.split(":\\s+", 2);
		        br.close();
		        fr.close();
		        return array[1];
		    } catch (FileNotFoundException e) {
		        e.printStackTrace();
		    } catch (IOException e) {
		        e.printStackTrace();
		    }
		return "?????";
	}

	@Override
	public String getCPU() {
		return android.os.Build.CPU_ABI;
	}

	public String getCPU2(){
		String abi2 = null;
	    if (android.os.Build.VERSION.SDK_INT >= 8) {
	    	try {
				// Read by reflection; any failure leaves the result null.
				Field f = android.os.Build.class.getDeclaredField("CPU_ABI2");
				abi2 = (String) f.get(null);
			} catch (Exception e) {
			}
	    }
	    return abi2;
	}

	@Override
	public String getProduct() {
		return android.os.Build.PRODUCT;
	}

	@Override
	public String getModel() {
		return android.os.Build.MODEL;
	}

	@Override
	public String getDevice() {
		return android.os.Build.DEVICE;
	}
}
