/*
 * Draws a pressable button with a stretchable nine-patch background and an icon region centered on
 * top. The constructor sizes the actor to the up patch's total size and attaches a
 * MyButtonListener. Each draw calls updateRe first, which picks the patch and icon from the
 * listener's pressed flag and caches the icon's pixel size for placing it.
 */
package com.qs.utils;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputListener;

/** Button drawing a nine-patch background with an icon centered on it; both swap when pressed. */
public class MyIconNinePatchButton extends AnchorActor implements Clickable {
	protected InputListener listener;
	public MyButtonListener mbl;
	protected boolean pressed=false;

	protected NinePatch region=null;
	protected TextureRegion icregion=null;
	protected NinePatch up=null;
	protected NinePatch down=null;
	protected TextureRegion upic=null;
	protected TextureRegion downic=null;
	
	float icwid=0;
	float ichei=0;
	float icup=0;
	float iclf=0;
	float icupdn=0;
	float iclfdn=0;
	
	public MyIconNinePatchButton (NinePatch up, NinePatch down,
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
		Color color = batch.getColor().cpy();
		batch.setColor(getColor().r,getColor().g,getColor().b,getColor().a*parentAlpha);
		
		// The patch is stretched to the actor's width and height; unlike the icon, it ignores
		// scale and rotation.
		region.draw(batch, getX(), getY(), getWidth(), getHeight());
		
		float icdx=0;
		float icdy=0;
		float icox=0;
		float icoy=0;
		if(pressed){
			// Centers the icon, then shifts it left by iclfdn/2 and up by icupdn/2, times scale;
			// e.g. y 0, height 60, ichei 20, icupdn 8, scaleY 1 gives 0-10+30+4 = 24.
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
	public void setDn (NinePatch down) {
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
	public void setUp(NinePatch up) {
		this.up = up;
		region = this.up;
		// The actor starts at the up patch's total size; a later setSize stretches the patch
		// instead.
		setSize(region.getTotalWidth(),region.getTotalHeight());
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
