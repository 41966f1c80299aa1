/*
 * Draws a pressable button: a background region with an icon region centered over it. The
 * constructor stores the up and down backgrounds and icons, sizes the actor to the up background,
 * and attaches a MyButtonListener. Each draw first calls updateRe, which reads the listener's
 * pressed flag to choose the background and icon and caches the icon's pixel size, which draw then
 * uses to place the icon.
 */
package com.qs.utils;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputListener;

/** Button drawing a background region with an icon centered on it; both swap when pressed. */
public class MyIconButton extends AnchorActor implements Clickable {
	protected InputListener listener;
	public MyButtonListener mbl;
	protected boolean pressed=false;

	protected TextureRegion region=null;
	protected TextureRegion icregion=null;
	protected TextureRegion up=null;
	protected TextureRegion down=null;
	protected TextureRegion upic=null;
	protected TextureRegion downic=null;
	
	float icwid=0;
	float ichei=0;
	/**
	 * Icon offsets for the up state (icup, iclf) and the pressed state (icupdn, iclfdn); draw
	 * applies half of each, multiplied by the scale.
	 */
	float icup=0;
	float iclf=0;
	float icupdn=0;
	float iclfdn=0;
	
	public MyIconButton (TextureRegion up, TextureRegion down,
			TextureRegion upic,TextureRegion downic) {
		setUp(up);
		setDn(down);
		setUpic(upic);
		setDnic(downic);
		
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
		// The batch color is copied so it can be restored after both the background and the icon
		// are drawn.
		Color color = batch.getColor().cpy();
		batch.setColor(getColor().r,getColor().g,getColor().b,getColor().a*parentAlpha);
		
		batch.draw(region, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(), getScaleX(),
				getScaleY(), getRotation());
		
		float icdx=0;
		float icdy=0;
		float icox=0;
		float icoy=0;
		if(pressed){
			// Centers the icon, then shifts it left by half of iclfdn and up by half of icupdn,
			// times scale: x 0, width 100, icwid 40, iclfdn 10, scale 1 gives 0-20+50-5 = 25.
			icdx=getX()-icwid/2+getWidth()/2-iclfdn/2*getScaleX();
			icdy=getY()-ichei/2+getHeight()/2+icupdn/2*getScaleY();
			icox=icwid*anchorX;
			icoy=ichei*anchorY;
			
		}else{
			icdx=getX()-icwid/2+getWidth()/2-iclf/2*getScaleX();
			icdy=getY()-ichei/2+getHeight()/2+icup/2*getScaleY();
			icox=icwid*anchorX;
			icoy=ichei*anchorY;
			
		}
	
		batch.draw(icregion, icdx, icdy, icox, icoy, this.icwid,this.ichei,
				getScaleX(), getScaleY(), getRotation());		
		batch.setColor(color);
	}
	public void setDn (TextureRegion down) {
		this.down = down;
	}
	public void setDnic (TextureRegion downic) {
		this.downic = downic;
	}
	public void setIclf (float iclf) {
		this.iclf = iclf;
	}
	public void setIclfdn (float iclfdn) {
		this.iclfdn = iclfdn;
	}
	public void setIcup (float icup) {
		this.icup = icup;
	}
	public void setIcupdn (float icupdn) {
		this.icupdn = icupdn;
	}
	public void setUp(TextureRegion up) {
		this.up = up;
		region = this.up;
		setSize(region.getRegionWidth(),region.getRegionHeight());
		super.updateOrigin();
	}
	public void setUpic (TextureRegion upic) {
		this.upic = upic;
	}
	
	protected void updateRe(){
		pressed=mbl.isPressed();
		if(pressed){
			// Without a pressed background the up one stays.
			region=down!=null?down:up;
			icregion=downic;
		}else{
			region=up;
			icregion=upic;
		}
		icwid=icregion.getRegionWidth();
		ichei=icregion.getRegionHeight();
	}
}
