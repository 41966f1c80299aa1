/*
 * Gets a photo into the game from the camera or the gallery, shrinks and orients it, and hands it
 * to the photo screen. After the permission check, startXiangji2 creates the capture file
 * tattooA.jpg under saveDir and launches the camera with request code 100. startXiangce opens the
 * gallery picker with request code 200. The result is later passed to dealimage, which decodes it,
 * writes tattooB.jpg in the same folder and switches the game to a GameScreenPhoto for that file.
 * Failures are reported as empty messages 0 or 2 on the activity's myhander.
 */
package com.qs.tattoo.platform;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.StreamUtils;
import com.qs.tattoo.MainActivity;
import com.qs.tattoo.TG;
import com.qs.tattoo.screens.GameScreenPhoto;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

public class AndCam implements CamRelate {
	MainActivity activity;
	int ind = 0;
	private File mPhotoFile;
	/**
	 * Fixed folder on external storage that holds both the capture target and the processed copy.
	 */
	private String saveDir = Environment.getExternalStorageDirectory().getPath()
			+ "/" + "TTGame2016";

	public AndCam(MainActivity activity) {
		this.activity = activity;
	}
	/**
	 * Passed to requestPermissions in this order when either permission is missing.
	 */
	private String[] permissions={"android.permission.WRITE_EXTERNAL_STORAGE","android.permission.CAMERA"};

	
	@Override
	public void startZhaoxiang() {
		// On API 23+ both permissions must be granted. Otherwise both are
		// requested with code 321, and capture resumes through runOnGetPermission.
		if (Build.VERSION.SDK_INT >= 23) {
			int rw = ContextCompat.checkSelfPermission(MainActivity.staticInstance, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
			int rd = ContextCompat.checkSelfPermission(MainActivity.staticInstance, android.Manifest.permission.CAMERA);
			if(rw!=PackageManager.PERMISSION_GRANTED||rd!=PackageManager.PERMISSION_GRANTED) {
				MainActivity.staticInstance.runOnUiThread(new Runnable() {
		    		public void run() {
		    			ActivityCompat.requestPermissions(MainActivity.staticInstance, permissions, 321);
		    	    }
		    	});
				MainActivity.staticInstance.runOnGetPermission=new Runnable() {
		    		public void run() {
		    			startXiangji2();
		    	    }
		    	};
		    	return;
			}
		}
		startXiangji2();
	}
	private void startXiangji2(){
		String state = Environment.getExternalStorageState();
		if (!Environment.MEDIA_MOUNTED.equals(Environment
				.getExternalStorageState())) {
			activity.myhander.sendEmptyMessage(0);
		} else {
			try {
				if (state.equals(Environment.MEDIA_MOUNTED)) {
					System.out.println(saveDir);
					File savePath = new File(saveDir);
					if (!savePath.exists()) {
						savePath.mkdirs();
					}
					// mPhotoFile keeps this path so that dealimage can reuse it when given an
					// empty uri.
					mPhotoFile = new File(saveDir, "tattooA.jpg");
					if (!mPhotoFile.exists()) {
						try {
							mPhotoFile.createNewFile();
						} catch (IOException e) {
							e.printStackTrace();
							System.out.println("照片创建失败!");
							activity.myhander.sendEmptyMessage(2);
							return;
						}
					}
						Intent intentcamera = new Intent(
								MediaStore.ACTION_IMAGE_CAPTURE);
						// 指定调用相机拍照后的照片存储的路径
						intentcamera.putExtra(MediaStore.EXTRA_OUTPUT,
								Uri.fromFile(mPhotoFile));
						// The camera writes its image to mPhotoFile, and the result arrives on the
						// activity under request code 100.
						activity.startActivityForResult(intentcamera, 100);
				} else {
					activity.myhander.sendEmptyMessage(0);
				}
			} catch (Throwable e) {
				activity.myhander.sendEmptyMessage(0);
			}
		}
	}

	@Override
	public void scan(File file) {
		Intent intent = new Intent(
				"android.intent.action.MEDIA_SCANNER_SCAN_FILE");
		Uri uri = Uri.fromFile(file);
		intent.setData(uri);
		activity.getBaseContext().sendBroadcast(intent);
		// The broadcast asks the media scanner to index the file; message 1 is sent right after,
		// without waiting for the scan.
		activity.myhander.sendEmptyMessage(1);
	}

	@Override
	public void save() {

	}
	public void startXiangce(){
		if (!Environment.MEDIA_MOUNTED.equals(Environment
				.getExternalStorageState())) {
			activity.myhander.sendEmptyMessage(0);
		} else {
			try {
				// 进入相册选择照片
				Intent choiceImageIntent = new Intent(
						Intent.ACTION_PICK,
						MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				activity.startActivityForResult(choiceImageIntent, 200);
			} catch (Exception e) {
				activity.myhander.sendEmptyMessage(0);
			}
		}
	}
	@Override
	public void dealimage(String uri) {
		File filanow;
		if(uri.equals("")){
			filanow=mPhotoFile;
		}else{
			filanow=new File(uri);
		}
			int size = 2;
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(filanow.getPath(), options);
		// size is 1 for a landscape image (wider than tall) and 0 otherwise. It picks the 800x480
		// or 480x800 target and decides whether to rotate later.
		size = options.outWidth > options.outHeight ? 1 : 0;
		Bitmap bitmap = null;
			options.inDither = false;
			options.inPreferredConfig = Bitmap.Config.ARGB_8888;
			options.inSampleSize = 1;
			int sc1w = size == 0 ? 480 : 800;
			int sc1h = size == 0 ? 800 : 480;
			if (options.outWidth != 0 && options.outHeight != 0&& sc1w != 0 && sc1h != 0) {
				int i = 1;
				// The sample size is the larger of the two per-axis ratios, each taken as integer
				// quotient plus one. For a 3264x2448 landscape photo against 800x480, 3264/800+1=5
				// and 2448/480+1=6, so inSampleSize is 6. The decoder rounds that down to a power
				// of two.
				if ((options.outWidth / sc1w + 1) > (options.outHeight / sc1h + 1)) {
					i = (options.outWidth / sc1w + 1);
				} else {
					i = (options.outHeight / sc1h + 1);
				}
				options.inSampleSize = i;
			}
			// The first decode read only the dimensions; this second pass decodes the pixels at
			// the reduced size.
			options.inJustDecodeBounds = false;
			bitmap = BitmapFactory.decodeFile(filanow.getPath(),
					options);
			// A file that cannot be decoded gives no bitmap: the same message as a photo file that
			// cannot be created.
			if (bitmap == null) {
				activity.myhander.sendEmptyMessage(2);
				return;
			}
			if (size == 1) {
				Matrix matrix = new Matrix();
				matrix.setRotate(90.0f, bitmap.getWidth() / 2.0f,
						bitmap.getHeight() / 2.0f);
				// If the rotated copy cannot be allocated, the unrotated bitmap is kept and saved
				// as is.
				try {
					bitmap = Bitmap.createBitmap(bitmap, 0, 0,
							bitmap.getWidth(), bitmap.getHeight(), matrix,
							true);
				} catch (java.lang.OutOfMemoryError e) {
				}
			}
			// Overwrites any earlier tattooB.jpg. The output stream is closed before the new
			// screen reads the file.
			FileHandle out = new FileHandle(new File(saveDir, "tattooB.jpg"));
			OutputStream os = out.write(false);
			bitmap.compress(Bitmap.CompressFormat.JPEG, 95, os);
			StreamUtils.closeQuietly(os);
			TG.getTG().setScreen(new GameScreenPhoto(out.file()));
	}

	@Override
	public void openlink() {
		try{
			Uri uri = Uri.parse("http://www.policy-site.example/policy.htm");
			Intent intent=new Intent(Intent.ACTION_VIEW, uri);
			activity.startActivity(intent);
			}catch( Exception  e){
			e.printStackTrace();
			}
	}
}
