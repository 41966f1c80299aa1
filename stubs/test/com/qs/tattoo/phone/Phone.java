package com.qs.tattoo.phone;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.SharedLibraryLoader;
import com.qs.tattoo.TG;
import com.rentato.activity.AdsSplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.microedition.khronos.opengles.GL10;

/**
 * Stand-in for a phone with a GPU and a display, on Robolectric: it launches the app, plays the GL
 * thread (one frame is 1/30 s on both the game's and Android's clocks), delivers touches, grants
 * the permissions the app asks for, and answers the camera and gallery with a picture file.
 */
public class Phone {
	static final GL10 GL = (GL10) Proxy.newProxyInstance(Phone.class.getClassLoader(), new Class<?>[]{GL10.class},
			(proxy, method, args) -> method.getName().equals("glGetString") ? "OpenGL ES 2.0" : null);

	public Activity activity;
	public ActivityController<? extends Activity> controller;
	public AndroidGraphics g;
	/** The picture the camera and the gallery answer with. */
	public File picture;
	ShadowActivity.PermissionsRequest asked;

	/** Launches the app, agrees to the privacy dialog if it shows, and renders until the menu. */
	public static Phone start() {
		Phone p = launch();
		if (p.dialog() != null) p.view("tv_agree");
		p.until("MenuScreen");
		return p;
	}

	/** Launches the app through the splash and the health notice into the game. */
	public static Phone launch() {
		new SharedLibraryLoader().load("gdx");
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(180000, 0));
		Phone p = new Phone();
		ProviderInfo media = new ProviderInfo();
		media.authority = MediaStore.AUTHORITY;
		ContentProvider m = p.new Media();
		m.attachInfo(RuntimeEnvironment.getApplication(), media);
		ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, m);
		p.open(Robolectric.buildActivity(AdsSplashActivity.class));
		p.idle(4000);
		return p;
	}

	void open(ActivityController<? extends Activity> c) {
		controller = c.setup();
		activity = c.get();
		if (Gdx.graphics instanceof AndroidGraphics && activity == Gdx.app) {
			g = (AndroidGraphics) Gdx.graphics;
			g.onSurfaceCreated(GL, null);
			g.onSurfaceChanged(GL, 480, 800);
		}
		follow();
	}

	/** Starts the activities the app started, and answers its camera, gallery and permission asks. */
	void follow() {
		Intent i;
		while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
			try {
				if (i.getComponent() != null) {
					open(Robolectric.buildActivity(Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class), i));
				} else if (MediaStore.ACTION_IMAGE_CAPTURE.equals(i.getAction())) {
					Uri out = i.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
					Files.copy(picture.toPath(), new File(out.getPath()).toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
					shadowOf(activity).receiveResult(i, Activity.RESULT_OK, null);
				} else if (Intent.ACTION_PICK.equals(i.getAction())) {
					shadowOf(activity).receiveResult(i, Activity.RESULT_OK, new Intent().setData(Uri.withAppendedPath(i.getData(), "1")));
				}
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}
		ShadowActivity.PermissionsRequest r = shadowOf(activity).getLastRequestedPermission();
		if (r != null && r != asked) {
			asked = r;
			shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(r.requestedPermissions);
			activity.onRequestPermissionsResult(r.requestCode, r.requestedPermissions, new int[r.requestedPermissions.length]);
		}
	}

	/**
	 * The phone's media store: a scanned file is named by its file Uri (so a camera's file output
	 * stays a file); a picked image's row holds the picture's path.
	 */
	class Media extends ContentProvider {
		public boolean onCreate() {
			return true;
		}

		public Bundle call(String method, String arg, Bundle extras) {
			Bundle b = new Bundle();
			b.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
			return b;
		}

		public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) {
			MatrixCursor c = new MatrixCursor(columns);
			c.addRow(new Object[]{picture.getPath()});
			return c;
		}

		public String getType(Uri uri) {
			return null;
		}

		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		public int delete(Uri uri, String where, String[] args) {
			return 0;
		}

		public int update(Uri uri, ContentValues values, String where, String[] args) {
			return 0;
		}
	}

	/** Lets the Android clock run without frames. */
	public void idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
		follow();
	}

	public void frame() {
		try {
			Field f = AndroidGraphics.class.getDeclaredField("lastFrameTime");
			f.setAccessible(true);
			f.setLong(g, System.nanoTime() - 1000000000L / 30);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		g.onDrawFrame(GL);
		idle(33);
	}

	public void frames(int n) {
		for (int k = 0; k < n; k++) frame();
	}

	/** Renders until the game shows a screen of this simple class name (at most 60 s of frames). */
	public void until(String screen) {
		for (int k = 0; k < 1800 && !screen().getClass().getSimpleName().equals(screen); k++) frame();
		if (!screen().getClass().getSimpleName().equals(screen)) throw new AssertionError("no " + screen + ":\n" + print());
	}

	public Screen screen() {
		return TG.getTG().getScreen();
	}

	/** The current screen's stage. */
	public Stage stage() {
		for (Class<?> k = screen().getClass(); k != null; k = k.getSuperclass()) {
			try {
				Field f = k.getDeclaredField("stage");
				f.setAccessible(true);
				return (Stage) f.get(screen());
			} catch (Exception e) {
			}
		}
		return null;
	}

	/** Fingers at screen points (x, y), y down; more than one pair of numbers is a multi-touch. */
	public void touch(int action, float... xy) {
		int n = xy.length / 2;
		MotionEvent.PointerProperties[] pp = new MotionEvent.PointerProperties[n];
		MotionEvent.PointerCoords[] pc = new MotionEvent.PointerCoords[n];
		for (int k = 0; k < n; k++) {
			pp[k] = new MotionEvent.PointerProperties();
			pp[k].id = k;
			pc[k] = new MotionEvent.PointerCoords();
			pc[k].x = xy[2 * k];
			pc[k].y = xy[2 * k + 1];
			pc[k].pressure = 1;
			pc[k].size = 1;
		}
		long t = SystemClock.uptimeMillis();
		g.getView().dispatchTouchEvent(MotionEvent.obtain(t, t, action, n, pp, pc, 0, 0, 1, 1, 0, 0, 0, 0));
		frame();
	}

	/** A tap at screen point (x, y), then 2/3 s of frames for what it starts. */
	public void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
		frames(20);
	}

	/** One finger from (x1, y1) to (x2, y2) in steps of about 10 px. */
	public void drag(float x1, float y1, float x2, float y2) {
		touch(MotionEvent.ACTION_DOWN, x1, y1);
		int n = (int) Math.max(2, Math.hypot(x2 - x1, y2 - y1) / 10);
		for (int k = 1; k <= n; k++) touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * k / n, y1 + (y2 - y1) * k / n);
		touch(MotionEvent.ACTION_UP, x2, y2);
		frames(5);
	}

	/**
	 * Leaves the game: the activity finishes, pauses, stops and is destroyed while another thread
	 * draws frames as the GL thread would (libGDX waits for them), then the UI work posted meanwhile
	 * runs.
	 */
	public void leave() {
		activity.finish();
		AtomicBoolean on = new AtomicBoolean(true);
		Thread gl = new Thread(() -> {
			while (on.get()) g.onDrawFrame(GL);
		});
		gl.start();
		controller.pause().stop().destroy();
		on.set(false);
		try {
			gl.join();
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	public void back() {
		g.getView().dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
		g.getView().dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
		frames(10);
	}

	/** The dialog on top, if one shows. */
	public Dialog dialog() {
		Dialog d = ShadowDialog.getLatestDialog();
		return d != null && d.isShowing() ? d : null;
	}

	/** Clicks the view with this id name in the dialog on top, else in the activity. */
	public void view(String id) {
		int n = activity.getResources().getIdentifier(id, "id", id.startsWith("button") ? "android" : activity.getPackageName());
		View v = dialog() != null ? dialog().findViewById(n) : activity.findViewById(n);
		v.performClick();
		idle(100);
		if (g != null) frames(10);
	}

	/** The screen as text: the activity and any dialog, then the game's screen and its visible actors on screen. */
	public String print() {
		StringBuilder b = new StringBuilder("activity: " + activity.getClass().getSimpleName() + "\n");
		if (dialog() != null) views(dialog().getWindow().getDecorView(), b.append("dialog:\n"));
		if (ShadowToast.getLatestToast() != null) b.append("toast: ").append(ShadowToast.getTextOfLatestToast()).append("\n");
		ShadowAlarmManager.ScheduledAlarm al = shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
		if (al != null) b.append("alarm: ").append(new java.util.Date(al.triggerAtTime)).append("\n");
		if (g != null && TG.getTG() != null && screen() != null) {
			b.append("screen: ").append(screen().getClass().getSimpleName()).append("\n");
			if (stage() != null) for (Actor a : stage().getActors()) actors(a, b, "  ");
		}
		return b.toString();
	}

	void views(View v, StringBuilder b) {
		if (v.getVisibility() != View.VISIBLE) return;
		if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
			String id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "";
			b.append("  [").append(id).append("] ").append(((TextView) v).getText()).append("\n");
		}
		if (v instanceof ViewGroup) for (int k = 0; k < ((ViewGroup) v).getChildCount(); k++) views(((ViewGroup) v).getChildAt(k), b);
	}

	void actors(Actor a, StringBuilder b, String in) {
		if (!a.isVisible()) return;
		Class<?> k = a.getClass();
		while (k.isAnonymousClass()) k = k.getSuperclass();
		com.badlogic.gdx.math.Vector2 v = a.localToStageCoordinates(new com.badlogic.gdx.math.Vector2());
		if (v.x >= 480 || v.y >= 800 || v.x + a.getWidth() <= 0 && !(a instanceof Group)) return;
		b.append(in).append(k.getSimpleName()).append(String.format(" (%.0f,%.0f %.0fx%.0f)", v.x, v.y, a.getWidth(), a.getHeight()));
		String t = text(a);
		if (t != null) b.append(" ").append(t.replace("\n", "\\n"));
		b.append("\n");
		if (a instanceof Group) for (Actor c : ((Group) a).getChildren()) actors(c, b, in + "  ");
	}

	/** A label's text (the String field named text), else the name of the atlas region it shows. */
	static String text(Actor a) {
		for (Class<?> k = a.getClass(); k != Actor.class; k = k.getSuperclass()) {
			for (Field f : k.getDeclaredFields()) {
				try {
					f.setAccessible(true);
					Object o = f.get(a);
					if (f.getName().equals("text") && o instanceof String) return "\"" + o + "\"";
					if (o instanceof TextureAtlas.AtlasRegion) return "[" + ((TextureAtlas.AtlasRegion) o).name + "]";
				} catch (Exception e) {
				}
			}
		}
		return null;
	}
}
