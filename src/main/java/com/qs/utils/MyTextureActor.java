/*
 * Draws a texture region as an anchored actor, tinted by the actor color and the parent alpha.
 * Atlas regions go through MyAtlasDrawer with the anchor, while plain regions use the batch's
 * origin-based draw. setTextureRegion sizes the actor from the region, and a null region draws
 * nothing.
 */
package com.qs.utils;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class MyTextureActor extends AnchorActor {
	protected TextureRegion region;

	public MyTextureActor() {
		super();
	}

	/**
	 * Wraps the whole texture in one region.
	 */
	public MyTextureActor(Texture texture) {
		this(new TextureRegion(texture));
	}

	public MyTextureActor(TextureRegion region) {
		setTextureRegion(region);
	}

	public void draw(Batch batch, float parentAlpha) {
		if (region != null) {
			Color color = batch.getColor().cpy();
			float alpha = getColor().a * parentAlpha;
			batch.setColor(getColor().r, getColor().g, getColor().b, alpha);
			if (region instanceof TextureAtlas.AtlasRegion) {
				MyAtlasDrawer.drawAtlas(batch, (TextureAtlas.AtlasRegion) region, getX(), getY(), anchorX, anchorY,
						getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
			} else {
				batch.draw(region, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(), getScaleX(),
						getScaleY(), getRotation());
			}
			batch.setColor(color);
		}
	}

	public TextureRegion getRegion() {
		return region;
	}

	public void setTextureRegion(TextureRegion region) {
		this.region = region;
		if (this.region != null) {
			float width;
			float height;
			if (region instanceof TextureAtlas.AtlasRegion) {
				// Atlas regions use their original size from before whitespace stripping, not the
				// packed region size.
				width = ((TextureAtlas.AtlasRegion) this.region).originalWidth;
				height = ((TextureAtlas.AtlasRegion) this.region).originalHeight;
			} else {
				width = this.region.getRegionWidth();
				height = this.region.getRegionHeight();
			}
			setSize(width, height);
		}
	}
}
