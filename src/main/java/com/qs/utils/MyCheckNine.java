/*
 * A nine-patch icon button whose images follow a checked flag: the down patch and icon while
 * checked, the up ones otherwise.
 */
package com.qs.utils;

import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class MyCheckNine extends MyIconNinePatchButton {
	
	
	boolean checked;
	public MyCheckNine(NinePatch up, NinePatch down, 
			TextureRegion upic, TextureRegion downic) {
		super(up, down, upic, downic);
		
	}
	
	public void check(){
		checked=true;
	}
	
	public void uncheck(){
		checked=false;
	}
	
	@Override
	protected void updateRe() {
		if (checked) {
			region=down;
			icregion=downic;
		}
		else {
			region=up;
			icregion=upic;
		}
		// The icon size is cached from whichever icon was just chosen.
		icwid=icregion.getRegionWidth();
		ichei=icregion.getRegionHeight();
	}
	
}
