/*
 * Draws a button that swaps between up and down atlas regions and darkens while pressed. Its
 * MyButtonListener plays a "button" sound through TG's sound player on each touch down before the
 * normal handling. Each draw calls updateRe, which sets the actor color to defc when up, or to
 * defc with RGB halved when pressed. Because of this, a tint must go through setDefColor, since a
 * direct setColor is overwritten on the next draw.
 */
package com.qs.utils;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.qs.tattoo.TG;

public class MyShadowButton extends AnchorActor implements Clickable {
	protected InputListener listener;
	public MyButtonListener mbl;
	public boolean pressed;

	protected TextureAtlas.AtlasRegion region=null;
	protected TextureAtlas.AtlasRegion up=null;
	protected TextureAtlas.AtlasRegion down=null;
	
	/**
	 * setDefColor copies values into this Color, so the caller's Color object is not kept.
	 */
	protected Color defc=new Color(Color.WHITE);
	
	public MyShadowButton (TextureAtlas.AtlasRegion up, TextureAtlas.AtlasRegion down) {
		this.pressed=false;
		setUp(up);
		setDn(down);
		
		addHandler();
	}
	public void addHandler() {
		mbl = new MyButtonListener(){
			public boolean touchDown(InputEvent event, float x, float y, int pointer,
					int button){
				TG.getTG().soundp.playsound("button",0.66f);
				return super.touchDown(event, x, y, pointer,button);
			}
		};
		this.addListener(mbl);
	}
	public void clicked() {
		
	}
	public void draw (Batch batch, float parentAlpha) {
		updateRe();
		
		if(region!=null){
			Color color = batch.getColor().cpy();
			batch.setColor(getColor().r,getColor().g,getColor().b,getColor().a*parentAlpha);
			
			MyAtlasDrawer.drawAtlas(batch, region, getX(), getY(), anchorX, anchorY,
					getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
					
			batch.setColor(color);
		}
	}
	public void setDefColor(Color co){
		
		this.defc.set(co);
	}
	public void setDn (TextureAtlas.AtlasRegion down) {
		this.down = down;
	}
	public void setUp(TextureAtlas.AtlasRegion up) {
		this.up = up;
		region = this.up;
		if(region!=null) setSize(region.getRegionWidth(),region.getRegionHeight());
		super.updateOrigin();
	}
	
	protected void updateRe(){
		pressed = mbl.isPressed();
		if (pressed) {
			region=down;
			// E.g. a white defc gives 0.5, 0.5, 0.5 with alpha unchanged.
			this.setColor(defc.r*.5f,defc.g*.5f,defc.b*.5f,defc.a*1);
		} else {
			region=up;
			this.setColor(defc);
		}
	}
}
