/*
 * Saves a libGDX Pixmap as a JPEG at quality 95 by converting it pixel by pixel into an Android
 * Bitmap. It returns true once the file is written. It returns false after sending message 0 if
 * storage is unmounted, or message 2 if any step throws.
 */
package com.qs.tattoo.platform;

import android.graphics.Bitmap;
import android.os.Environment;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Pixmap;
import com.qs.tattoo.MainActivity;

import java.io.IOException;
import java.io.OutputStream;

public class AndImage implements ImageRelate {
	MainActivity activity;
	
	public AndImage(MainActivity activity){
		this.activity = activity;
	}
	
	@Override
	public boolean saveJpg(FileHandle out, Pixmap outall) {
		if (!Environment.MEDIA_MOUNTED.equals(Environment
				.getExternalStorageState())) {
			activity.myhander.sendEmptyMessage(0);
			return false;
		} else {
			try {
				{
					int imageWidth = outall.getWidth();
					int imageHeight = outall.getHeight();

					int pixels[] = new int[imageWidth * imageHeight];
					for (int y = 0; y < imageHeight; y++) {
						for (int x = 0; x < imageWidth; x++) {
							int pixel = outall.getPixel(x, y);

							// RGBA8888 from the pixmap to ARGB8888 for the bitmap
							int newPixel = (pixel & 0xff00) >>> 8
									| (pixel & 0xff000000) >>> 24 << 16
									| (pixel & 0xff) << 24
									| (pixel & 0xff0000) >>> 16 << 8;

							// For example, newPixel turns RGBA 0x11223344 into ARGB 0x44112233,
							// moving alpha from the low byte to the high byte and shifting red,
							// green and blue down one byte.
							pixels[y * imageWidth + x] = newPixel;
						}
					}
					// JPEG stores no alpha, so any transparency in the pixmap is lost in the file.
					Bitmap bitmap = Bitmap.createBitmap(pixels,
							imageWidth, imageHeight, Bitmap.Config.ARGB_8888);
					OutputStream os = out.write(false);
					bitmap.compress(Bitmap.CompressFormat.JPEG,
							95, os);
					try {
						os.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
					return true;
				}
			} catch (Exception e) {
				activity.myhander.sendEmptyMessage(2);
			}
		}
		return false;
	}
}
