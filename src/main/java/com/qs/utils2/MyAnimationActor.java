/*
 * Plays a frame animation as a scene2d actor: act advances an elapsed time and picks the matching
 * key frame, and draw renders that frame through MyAtlasDrawer around the anchor point with the
 * actor's tint. setAnim sizes the actor from the first frame and hides it, so the clock stays
 * frozen until something calls setVisible(true).
 */
package com.qs.utils2;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.qs.utils.AnchorActor;
import com.qs.utils.MyAtlasDrawer;

public class MyAnimationActor extends AnchorActor
{
	public Animation	anim;
	public TextureAtlas.AtlasRegion	ctr;
	/**
	 * Seconds of animation played so far; reset sets it back to zero.
	 */
	public float				dtime;
	
	public MyAnimationActor()
	{
	}
	
	public MyAnimationActor(Animation anim)
	{
		super();
		setAnim(anim);
		setTouchable(Touchable.disabled);
	}
	
	@Override public void act(float delta)
	{
		// Time only advances while visible, but the frame is still looked up on each act, and
		// every key frame must be a TextureAtlas.AtlasRegion or the cast fails.
		if (isVisible()) 
			dtime+= delta;
		ctr = (TextureAtlas.AtlasRegion) anim.getKeyFrame(dtime);
		super.act(delta);
	}

	@Override public void draw(Batch batch, float parentAlpha)
	{
		if (ctr != null)
		{
			Color old = batch.getColor().cpy();
			Color c = getColor();
			batch.setColor(c.r, c.g, c.b, c.a * parentAlpha);
			
			MyAtlasDrawer.drawAtlas(batch, ctr, 
			getX(), getY(), anchorX, anchorY, 
			getWidth(), getHeight(), 
			getScaleX(), getScaleY(), getRotation());
			
			batch.setColor(old);
		}
	}
	
	public void reset()
	{
		dtime = 0;
	}

	public void setAnim(Animation anim)
	{
		this.anim = anim;
		setSize(((TextureAtlas.AtlasRegion) this.anim
				.getKeyFrame(0)).originalWidth,
				((TextureAtlas.AtlasRegion) this.anim
				.getKeyFrame(0)).originalHeight);
				
		setVisible(false);
	}
}
