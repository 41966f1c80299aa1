/*
 * Draws a button that shows its up atlas region normally and its down region while the attached
 * MyButtonListener reports a press. The actor takes the up region's size, and each draw refreshes
 * the region through updateRe and hands it to MyAtlasDrawer with the actor's anchor, size, scale
 * and rotation.
 */
package com.qs.utils;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.InputListener;

/** Button showing one atlas region when up and another when pressed. */
public class MyImageButton extends AnchorActor implements Clickable {
	protected InputListener listener;
	public MyButtonListener mbl;
	public boolean pressed;

	protected TextureAtlas.AtlasRegion region=null;
	protected TextureAtlas.AtlasRegion up=null;
	protected TextureAtlas.AtlasRegion down=null;
	
	public MyImageButton (TextureAtlas.AtlasRegion up, TextureAtlas.AtlasRegion down) {
		this.pressed=false;
		setUp(up);
		setDn(down);
		
		addHandler();
	}
	private void addHandler() {
		mbl = new MyButtonListener();
		this.addListener(mbl);
	}
	public void clicked() {
	}
	public void draw (Batch batch, float parentAlpha) {
		updateRe();
		// A null region, such as no down region while pressed, draws nothing for that frame.
		if(region!=null){
			Color color = batch.getColor().cpy();
			batch.setColor(getColor().r,getColor().g,getColor().b,getColor().a*parentAlpha);
			
			MyAtlasDrawer.drawAtlas(batch, region, getX(), getY(), anchorX, anchorY,
					getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
					
			batch.setColor(color);
		}
	}
	public void setDn (TextureAtlas.AtlasRegion down) {
		this.down = down;
	}
	public void setUp(TextureAtlas.AtlasRegion up) {
		this.up = up;
		region = this.up;
		// The size follows only a non-null up region; otherwise the current size stays.
		if(region!=null) setSize(region.getRegionWidth(),region.getRegionHeight());
		super.updateOrigin();
	}
	
	protected void updateRe(){
		pressed = mbl.isPressed();
		if (pressed) {
			region=down;
		} else {
			region=up;
		}
	}
}
