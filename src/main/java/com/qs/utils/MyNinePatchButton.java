/*
 * Draws a button whose nine-patch background switches from the up patch to the down patch while
 * the attached MyButtonListener reports a press. The actor starts at the up patch's total size,
 * and each draw calls updateRe before stretching the chosen patch to the actor's bounds.
 */
package com.qs.utils;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.scenes.scene2d.InputListener;

/** Button showing one nine-patch when up and another when pressed. */
public class MyNinePatchButton extends AnchorActor implements Clickable {
	protected InputListener listener;
	public MyButtonListener mbl;
	public boolean pressed;

	protected NinePatch region=null;
	protected NinePatch up=null;
	protected NinePatch down=null;
	
	public MyNinePatchButton (NinePatch up, NinePatch down) {
		this.pressed=false;
		setUp(up);
		setDn(down);
		
		addHandler();
	}
	public void addHandler() {
		mbl = new MyButtonListener();
		this.addListener(mbl);
	}
	public void clicked() {
	}
	public void draw (Batch batch, float parentAlpha) {
		updateRe();
		// The batch color is copied, replaced by the actor tint times parentAlpha, and restored
		// after drawing.
		Color color = batch.getColor().cpy();
		batch.setColor(getColor().r,getColor().g,getColor().b,getColor().a*parentAlpha);
		
		region.draw(batch, getX(),getY(),getWidth(),getHeight());
				
		batch.setColor(color);

	}
	public void setDn (NinePatch down) {
		this.down = down;
	}
	public void setUp(NinePatch up) {
		this.up = up;
		region = this.up;
		setSize(region.getTotalWidth(),region.getTotalHeight());
		super.updateOrigin();
	}
	
	protected void updateRe(){
		pressed = mbl.isPressed();
		if (pressed) {
			// Without a pressed patch the up patch stays.
			region=down!=null?down:up;
		} else {
			region=up;
		}
	}
}
