/*
 * Robolectric tests of the launch chain and of the shared widgets. One drives the started game
 * through Phone to the menu, opens the photo and settings panels and then the level screen; one
 * draws every widget on a SpriteBatch and checks that no tint or extra glyph leaks out. The rest
 * build MyMainActivity and its consent dialog, follow each policy link into WebViewActivity, and
 * build the health splash. Private fields of MyFontLabel and SpriteBatch are read by reflection.
 */
package com.qs.tattoo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.qs.tattoo.panels.PhotoPanel;
import com.qs.tattoo.panels.SetMenuPanel;
import com.qs.tattoo.phone.Phone;
import com.qs.utils.MyAssets;
import com.qs.utils.MyFontLabel;
import com.qs.utils.MyIconButton;
import com.qs.utils.MyIconNinePatchButton;
import com.qs.utils.MyImageButton;
import com.qs.utils.MyNinePatchActor;
import com.qs.utils.MyNinePatchButton;
import com.qs.utils.MyNumberFontLabel;
import com.qs.utils.MyShadowButton;
import com.qs.utils.MyTextureActor;
import com.qs.utils2.MyColorActor;
import com.rentato.activity.HealthSplashActivity;
import com.rentato.activity.MyMainActivity;
import com.rentato.activity.WebViewActivity;
import com.welvaria.wsdsmnq.vivo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

/** The launch chain to the menu, and the privacy consent dialog; and the shared widgets. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	@Test
	public void launchReachesTheMenuWhosePlayPhotoAndSettingsButtonsWork() throws Exception {
		Phone p = Phone.start();
		assertTrue(p.activity instanceof MyMainActivity);
		// A started game shows no consent dialog.
		assertNull(p.dialog());
		p.tap(334, 800 - 400);
		// peek gives the last actor added, which is the panel on top.
		assertTrue(p.stage().getActors().peek() instanceof PhotoPanel);
		// back closes each panel before the next button is tapped.
		p.back();
		p.tap(427, 800 - 71);
		assertTrue(p.stage().getActors().peek() instanceof SetMenuPanel);
		p.back();
		p.tap(334, 800 - 505);
		p.until("LevelScreen");
		// Labels lay out at wrap width 0, which libGDX up to 1.10.0 takes as no wrap: one line each.
		for (String t : new String[]{"100", "ANNA"}) {
			MyFontLabel l = label(p.stage().getRoot(), t);
			// A label whose measured height is below one line height times its scale was laid out
			// on one line.
			assertTrue(t, (Float) field(l, "strhei") < ((BitmapFont) field(l, "font")).getLineHeight() * l.getScaleY());
		}
	}

	static MyFontLabel label(Group g, String t) throws Exception {
		for (Actor a : g.getChildren()) {
			// Depth-first search: the first MyFontLabel whose private text equals t, or null when
			// no actor in the tree has it.
			MyFontLabel l = a instanceof Group ? label((Group) a, t) : a instanceof MyFontLabel && t.equals(field(a, "text")) ? (MyFontLabel) a : null;
			if (l != null) return l;
		}
		return null;
	}

	static Object field(Object o, String name) throws Exception {
		// getDeclaredField looks only in MyFontLabel itself, so each name must be declared there
		// and not in a superclass.
		Field f = MyFontLabel.class.getDeclaredField(name);
		f.setAccessible(true);
		return f.get(o);
	}

	@Test
	public void widgetsTintOnlyThemselvesAndDrawEachGlyphOnce() throws Exception {
		Phone.start();
		TextureAtlas.AtlasRegion r = MyAssets.assetRegion("jiemzyP-tongy_bs_zzP");
		NinePatch n = MyAssets.assetNinePath("jiemzyP-tongy_bs_zzP");
		BitmapFont font = MyAssets.zhengcfont();
		// The three buttons are pressed, without a pressed background.
		MyNinePatchButton nb = new MyNinePatchButton(n, null);
		MyIconButton ib = new MyIconButton(r, null, r, r);
		MyIconNinePatchButton inb = new MyIconNinePatchButton(n, null, r, r);
		// Forcing pressed draws the pressed path, which must work with the null pressed
		// background.
		nb.mbl.pressed = ib.mbl.pressed = inb.mbl.pressed = true;
		Actor[] all = {new MyFontLabel("A B", font), ib, inb, nb,
				new MyImageButton(r, r), new MyShadowButton(r, r), new MyNinePatchActor(n), new MyTextureActor(r)};
		SpriteBatch b = new SpriteBatch();
		b.begin();
		for (Actor a : all) {
			// Each actor is tinted red and drawn at parent alpha 0.5; afterwards the batch and
			// font colours must be white again, so the tint stays on that actor.
			a.setColor(Color.RED);
			a.draw(b, 0.5f);
			assertEquals(a.getClass().getSimpleName(), Color.WHITE, b.getColor());
			assertEquals(Color.WHITE, font.getColor());
		}
		// The gradient bar takes the actor's alpha and its parent's.
		b.flush();
		new MyColorActor(r, Color.WHITE, Color.WHITE).draw(b, 0.5f);
		Color c = new Color();
		Color.abgr8888ToColor(c, ((float[]) batch(b, "vertices"))[2]);
		assertEquals(0.5f, c.a, 0.01f);
		MyNumberFontLabel d = new MyNumberFontLabel();
		// Digits 0 to 9 all get a region; setstr(5) shows one digit.
		for (int k = 0; k < 10; k++) d.setNum(k, r);
		d.setstr(5);
		b.flush();
		d.draw(b, 1);
		// One glyph of four vertices, 20 floats.
		assertEquals(20, batch(b, "idx"));
		b.end();
	}

	static Object batch(SpriteBatch b, String name) throws Exception {
		Field f = SpriteBatch.class.getDeclaredField(name);
		f.setAccessible(true);
		return f.get(b);
	}

	@Test
	public void consentShowsUntilAgreedAndAgreeIsRemembered() {
		Phone p = new Phone();
		for (int k = 0; k < 2; k++) {
			// Without agreement the dialog shows on both launches.
			p.activity = Robolectric.buildActivity(MyMainActivity.class).setup().get();
			assertNotNull(p.dialog());
		}
		p.view("tv_agree");
		assertNull(p.dialog());
		// After tv_agree, a fresh launch shows no dialog, so the agreement was stored.
		Robolectric.buildActivity(MyMainActivity.class).setup();
		assertNull(p.dialog());
	}

	@Test
	public void eachConsentLinkOpensItsPage() {
		MyMainActivity a = Robolectric.buildActivity(MyMainActivity.class).setup().get();
		Phone p = new Phone();
		p.activity = a;
		assertNotNull(p.dialog());
		assertEquals("file:///android_asset/privacy_policy.html", click(p, R.id.tv_yinsi, "《隐私政策》"));
		assertEquals("file:///android_asset/yhyx.html", click(p, R.id.tv_yinsi1, "《用户协议》"));
		// Following a link leaves the consent dialog open.
		assertNotNull(p.dialog());
	}

	static String click(Phone p, int id, String title) {
		TextView tv = p.dialog().findViewById(id);
		Spanned s = (Spanned) tv.getText();
		int at = s.toString().indexOf(title);
		// The span under the title's first character must be exactly one ClickableSpan.
		ClickableSpan[] links = s.getSpans(at, at + 1, ClickableSpan.class);
		assertEquals(1, links.length);
		links[0].onClick(tv);
		Intent i = shadowOf(p.activity).getNextStartedActivity();
		assertEquals(WebViewActivity.class.getName(), i.getComponent().getClassName());
		// The started intent is replayed into a real WebViewActivity, whose content view's first
		// child is the WebView it loaded.
		WebViewActivity w = Robolectric.buildActivity(WebViewActivity.class, i).setup().get();
		WebView web = (WebView) ((ViewGroup) w.findViewById(android.R.id.content)).getChildAt(0);
		return shadowOf(web).getLastLoadedUrl();
	}

	@Test
	public void theHealthSplashTwinShowsTheHealthNotice() {
		HealthSplashActivity a = Robolectric.buildActivity(HealthSplashActivity.class).setup().get();
		// The splash's content is a single TextView, checked for the notice heading.
		TextView t = (TextView) ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
		assertTrue(t.getText().toString().startsWith("健康游戏忠告"));
	}
}
