package com.qs.tattoo.phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/**
 * The start command (see the README): runs the app on the stand-in phone, prints the consent
 * dialog, agrees, and prints the menu screen,
 * then follows the tap script in the property taps, printing the screen after each step. Steps,
 * split by ';': "x,y" taps a screen point (y down), "x1,y1,x2,y2" drags, "id:name" clicks the
 * Android view with that id (android's dialog buttons are button1 and button2), "back" presses
 * Back, "wait:n" renders n frames, "leave" finishes the game activity. The property picture names
 * the file the camera and gallery answer with.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() {
		Phone p = Phone.launch();
		if (p.dialog() != null) {
			System.out.println(p.print());
			p.view("tv_agree");
			System.out.println("> id:tv_agree");
		}
		p.until("MenuScreen");
		if (System.getProperty("picture") != null) p.picture = new File(System.getProperty("picture"));
		System.out.println(p.print());
		for (String step : System.getProperty("taps", "").split(";")) {
			step = step.trim();
			if (step.isEmpty()) continue;
			if (step.equals("back")) p.back();
			else if (step.equals("leave")) p.leave();
			else if (step.startsWith("id:")) p.view(step.substring(3));
			else if (step.startsWith("wait:")) p.frames(Integer.parseInt(step.substring(5)));
			else {
				String[] n = step.split(",");
				if (n.length == 4) p.drag(Float.parseFloat(n[0]), Float.parseFloat(n[1]), Float.parseFloat(n[2]), Float.parseFloat(n[3]));
				else p.tap(Float.parseFloat(n[0]), Float.parseFloat(n[1]));
			}
			System.out.println("> " + step + "\n" + p.print());
		}
	}
}
