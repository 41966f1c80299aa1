package com.qs.tattoo.graphic;

import com.badlogic.gdx.graphics.Color;

public class RenderLog {
	// color state of an area before and after a change
	int area;
	int colorbefore1;
	int colorafter1;
	Color colorbefore2 = new Color();
	Color colorafter2 = new Color();

	/**
	 * True only when both the int and the Color are unchanged.
	 */
	public boolean nochange() {
		return colorbefore1 == colorafter1 && colorbefore2.equals(colorafter2);
	}

	@Override
	public String toString() {
		return area + " " + colorbefore1 + " " + colorbefore2 + " "
				+ colorafter1 + " " + colorafter2;
	}
}
