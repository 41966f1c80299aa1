package com.qs.tattoo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.os.Environment;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Pixmap;
import com.qs.tattoo.panels.PhotoPanel;
import com.qs.tattoo.panels.SetPausePhotoPanel;
import com.qs.tattoo.phone.Phone;
import com.qs.tattoo.screens.GameScreenPhoto;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** Photo mode, and the saved-picture messages for a save over the photo. */
@RunWith(RobolectricTestRunner.class)
public class PhotoTest {

	/** A JPEG picture of w x h pixels in a temp folder. */
	static File picture(int w, int h) throws Exception {
		File f = File.createTempFile("picture", ".jpg");
		try (FileOutputStream os = new FileOutputStream(f)) {
			Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 95, os);
		}
		return f;
	}

	/** The photo screen shows the picture as dealimage wrote it, as the body to draw on: "w x h". */
	static String shown(Phone p) {
		GameScreenPhoto s = (GameScreenPhoto) p.screen();
		assertSame(s.tr, s.gctr.gr.body);
		Pixmap m = new Pixmap(s.flh);
		assertEquals(m.getWidth() + "x" + m.getHeight(), s.tr.getWidth() + "x" + s.tr.getHeight());
		return m.getWidth() + "x" + m.getHeight();
	}

	@Test
	public void aLandscapeCameraPictureOpensTurnedUprightAndPauseGoesToTheMenu() throws Exception {
		Phone p = Phone.start();
		p.picture = picture(1600, 900);
		p.tap(334, 400);
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
		p.tap(347, 427);
		assertEquals("存储卡不可用", ShadowToast.getTextOfLatestToast());
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		p.tap(347, 427);
		p.until("GameScreenPhoto");
		// sample size 1600/800+1 = 3 for the 800x480 box (the stand-in decodes at exactly a
		// third), then turned upright
		assertEquals("300x533", shown(p));
		assertEquals(1, ShadowToast.shownToastCount());
		p.tap(420, 50);
		assertTrue(p.stage().getActors().peek() instanceof SetPausePhotoPanel);
		p.tap(240, 507);
		p.until("MenuScreen");
	}

	@Test
	public void aPortraitGalleryPictureIsDrawnOnAndSavedWithTheSaveMessages() throws Exception {
		Phone p = Phone.start();
		p.picture = picture(600, 1000);
		p.tap(334, 400);
		p.tap(133, 427);
		p.until("GameScreenPhoto");
		// sample size 1000/800+1 = 2 for the 480x800 box, not turned
		assertEquals("300x500", shown(p));
		GameScreenPhoto s = (GameScreenPhoto) p.screen();
		p.tap(68, 50);
		p.tap(350, 397);
		p.frames(20);
		p.tap(200, 260);
		assertEquals(1, s.gctr.tr.clruse[0]);
		p.tap(68, 50);
		p.tap(350, 397);
		p.frames(30);
		File dir = Gdx.files.external("tattoo").file();
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
		p.tap(240, 640);
		assertEquals("存储卡不可用", ShadowToast.getTextOfLatestToast());
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		dir.getParentFile().mkdirs();
		assertTrue(dir.createNewFile());
		p.tap(240, 640);
		assertEquals("图片保存失败", ShadowToast.getTextOfLatestToast());
		dir.delete();
		p.tap(240, 640);
		assertEquals("图片已保存到相册", ShadowToast.getTextOfLatestToast());
		assertEquals(1, dir.list().length);
		p.tap(390, 640);
		p.until("MenuScreen");
	}

	@Test
	public void aPictureThatCannotBeDecodedGivesTheFailMessageAndStaysOnThePhotoPanel() throws Exception {
		Phone p = Phone.start();
		// like a phone, the stand-in decodes no picture from an empty file
		ShadowBitmapFactory.setAllowInvalidImageData(false);
		p.picture = File.createTempFile("picture", ".jpg");
		p.tap(334, 400);
		p.tap(133, 427);
		assertEquals("图片保存失败", ShadowToast.getTextOfLatestToast());
		p.tap(347, 427);
		assertEquals(2, ShadowToast.shownToastCount());
		assertTrue(p.stage().getActors().peek() instanceof PhotoPanel);
	}
}
