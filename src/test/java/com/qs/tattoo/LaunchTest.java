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

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.qs.tattoo.panels.PhotoPanel;
import com.qs.tattoo.panels.SetMenuPanel;
import com.qs.tattoo.phone.Phone;
import com.qs.utils.MyFontLabel;
import com.rentato.activity.HealthSplashActivity;
import com.rentato.activity.MyMainActivity;
import com.rentato.activity.WebViewActivity;
import com.welvaria.wsdsmnq.vivo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

/** Jobs 1 and 2: the launch chain to the menu, and the privacy consent dialog. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	@Test
	public void launchReachesTheMenuWhosePlayPhotoAndSettingsButtonsWork() throws Exception {
		Phone p = Phone.start();
		assertTrue(p.activity instanceof MyMainActivity);
		assertNull(p.dialog());
		p.tap(334, 800 - 400);
		assertTrue(p.stage().getActors().peek() instanceof PhotoPanel);
		p.back();
		p.tap(427, 800 - 71);
		assertTrue(p.stage().getActors().peek() instanceof SetMenuPanel);
		p.back();
		p.tap(334, 800 - 505);
		p.until("LevelScreen");
		// Labels lay out at wrap width 0, which libGDX up to 1.10.0 takes as no wrap: one line each.
		for (String t : new String[]{"100", "ANNA"}) {
			MyFontLabel l = label(p.stage().getRoot(), t);
			assertTrue(t, (Float) field(l, "strhei") < ((BitmapFont) field(l, "font")).getLineHeight() * l.getScaleY());
		}
	}

	static MyFontLabel label(Group g, String t) throws Exception {
		for (Actor a : g.getChildren()) {
			MyFontLabel l = a instanceof Group ? label((Group) a, t) : a instanceof MyFontLabel && t.equals(field(a, "text")) ? (MyFontLabel) a : null;
			if (l != null) return l;
		}
		return null;
	}

	static Object field(Object o, String name) throws Exception {
		Field f = MyFontLabel.class.getDeclaredField(name);
		f.setAccessible(true);
		return f.get(o);
	}

	@Test
	public void consentShowsUntilAgreedAndAgreeIsRemembered() {
		Phone p = new Phone();
		for (int k = 0; k < 2; k++) {
			p.activity = Robolectric.buildActivity(MyMainActivity.class).setup().get();
			assertNotNull(p.dialog());
		}
		p.view("tv_agree");
		assertNull(p.dialog());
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
		assertNotNull(p.dialog());
	}

	static String click(Phone p, int id, String title) {
		TextView tv = p.dialog().findViewById(id);
		Spanned s = (Spanned) tv.getText();
		int at = s.toString().indexOf(title);
		ClickableSpan[] links = s.getSpans(at, at + 1, ClickableSpan.class);
		assertEquals(1, links.length);
		links[0].onClick(tv);
		Intent i = shadowOf(p.activity).getNextStartedActivity();
		assertEquals(WebViewActivity.class.getName(), i.getComponent().getClassName());
		WebViewActivity w = Robolectric.buildActivity(WebViewActivity.class, i).setup().get();
		WebView web = (WebView) ((ViewGroup) w.findViewById(android.R.id.content)).getChildAt(0);
		return shadowOf(web).getLastLoadedUrl();
	}

	@Test
	public void theHealthSplashTwinShowsTheHealthNotice() {
		HealthSplashActivity a = Robolectric.buildActivity(HealthSplashActivity.class).setup().get();
		TextView t = (TextView) ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
		assertTrue(t.getText().toString().startsWith("健康游戏忠告"));
	}
}
