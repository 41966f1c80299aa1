/*
 * Hosts the game on Android: onCreate wires TG to its Android platform parts, keeps the instance
 * and the "ads" preferences in static fields for other code, and unloads or reloads the game with
 * the GL context. Camera and gallery results are turned into a file path and passed to the game's
 * image code on the GL thread. A permission grant runs the runnable left in runOnGetPermission on
 * that thread.
 */
package com.qs.tattoo;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.widget.Toast;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.LifecycleListener;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.qs.tattoo.platform.AndAd;
import com.qs.tattoo.platform.AndCam;
import com.qs.tattoo.platform.AndDoodle;
import com.qs.tattoo.platform.AndGL;
import com.qs.tattoo.platform.AndImage;
import com.qs.tattoo.platform.PlatformRelate;

/**
 * The game activity: builds TG with its Android platform parts, shows the save messages, and
 * hands camera, gallery and permission results to the game on the GL thread.
 */
public class MainActivity extends DoodleGame {
	/**
	 * Set in onCreate; static helpers such as Dialog reach the activity and the "ads" preferences
	 * through it and editor.
	 */
	public static MainActivity staticInstance;
	/** 广告观看次数 */
	public static SharedPreferences sp;
	/**
	 * One shared editor: each writer must call commit, as Dialog does, or the count is not stored.
	 */
	public static SharedPreferences.Editor editor;
	/** 权限获得后在GL线程运行 */
	public Runnable runOnGetPermission;
	/** 激励视频管理器，此渠道没有 */
	public VideoAdManager uadmgr;
	TG tg;

	public interface VideoAdManager {
		boolean isAdReadyToDisplay();

		void playRewarded();
	}

	/** 0 存储卡不可用，1 已保存，2 保存失败 */
	public Handler myhander = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			// msg.what indexes this array, so only 0, 1 and 2 are valid, matching the codes listed
			// above.
			String[] str = {"存储卡不可用", "图片已保存到相册", "图片保存失败"};
			Toast.makeText(MainActivity.this, str[msg.what], Toast.LENGTH_SHORT).show();
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		staticInstance = this;
		sp = getSharedPreferences("ads", MODE_PRIVATE);
		editor = sp.edit();
		tg = new TG();
		// Every platform part is set before initialize, because TG.create builds DataAll, whose
		// DataDoodle calls pr.ar.
		tg.pr = new PlatformRelate();
		tg.pr.ar = new AndAd(this);
		tg.pr.cr = new AndCam(this);
		tg.pr.dr = new AndDoodle(this);
		tg.pr.gr = new AndGL(this);
		tg.pr.ir = new AndImage(this);
		initialize(tg, new AndroidApplicationConfiguration());
		// 失去GL环境时卸载，恢复后重建
		addLifecycleListener(new LifecycleListener() {
			// On pause the GL context can be lost, so the game drops its GL resources and resume
			// rebuilds them.
			public void pause() {
				tg.unload();
			}

			public void resume() {
				tg.reload();
			}

			public void dispose() {
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled shot or pick changes nothing.
		if (resultCode != RESULT_OK) return;
		final String path;
		if (requestCode == 100) {
			// Request 100 is the camera: an empty path tells dealimage to use the last shot.
			path = "";
		} else if (requestCode == 200) {
			// Request 200 is the gallery: the picked URI is turned into a file path by reading the
			// DATA column of its first row.
			Cursor c = getContentResolver().query(data.getData(), new String[]{MediaStore.Images.Media.DATA}, null, null, null);
			c.moveToFirst();
			path = c.getString(0);
			c.close();
		} else {
			return;
		}
		Gdx.app.postRunnable(new Runnable() {
			public void run() {
				tg.pr.cr.dealimage(path);
			}
		});
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Only request 321 with a pending runnable counts.
		if (requestCode != 321 || runOnGetPermission == null) return;
		for (int r : grantResults) {
			// One denied permission returns early and leaves the runnable pending.
			if (r != PackageManager.PERMISSION_GRANTED) return;
		}
		Gdx.app.postRunnable(runOnGetPermission);
		// Cleared so that one grant runs the runnable once.
		runOnGetPermission = null;
	}
}
