package com.qs.utils2;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.qs.utils.AnchorActor;

/**
 * Draws a texture region as one quad whose vertex colours blend from gradientColor1 on the left
 * edge to gradientColor2 on the right, tinted by the actor colour and parent alpha. The actor is
 * sized from the region when it is set, and the gradient colours are copied into its own Color
 * objects.
 */
public class MyColorActor extends AnchorActor
{
	protected TextureRegion	region;
	Color	gradientColor1 = new Color();
	Color	gradientColor2 = new Color();

	public MyColorActor(TextureRegion region, Color color1, Color color2)
	{
		super();
		setTextureRegion(region);
		setcolors(color1, color2);
	}
	
	@Override
	public void draw(Batch batch, float parentAlpha)
	{
		if (region != null)
        {
			Color old = batch.getColor().cpy();
			Color color = getColor();
            batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);

			float x = getX(), y = getY();
			Texture t = region.getTexture(); 
			float x2 = x + getWidth();
			float y2 = y + getHeight();

			// V and V2 are swapped so the bottom vertices take V2 and the top ones V, keeping the
			// image upright in y-up screen space.
			float u = region.getU(), v = region.getV2(), 
				u2 = region.getU2(), v2 = region.getV();
			// The gradient colours are tinted by the batch colour set above, so the actor's colour
			// and the parent's alpha apply.
			float c1 = gradientColor1.cpy().mul(batch.getColor()).toFloatBits();
			float c2 = gradientColor2.cpy().mul(batch.getColor()).toFloatBits();
			
			// Four vertices of five floats each (x, y, packed colour, u, v), 20 in all, ordered
			// bottom-left, top-left, top-right, bottom-right.
			float vertexes[] = 
				{
					x, y, c1, u, v,
					x, y2, c1, u, v2,
					x2,y2, c2, u2,v2,
					x2,y, c2, u2, v
				};
				
			batch.draw(t, vertexes, 0, 20);
									
            batch.setColor(old);
        }
	}
	
	public TextureRegion getRegion()
	{
		return region;
	}

	public void setTextureRegion(TextureRegion region)
	{
		this.region = region;
		if (this.region != null)
		{
			float w = region.getRegionWidth(), h = region.getRegionHeight();
			// Atlas regions use their original size from before whitespace stripping, so a packed
			// image keeps its authored dimensions.
			if (region instanceof TextureAtlas.AtlasRegion)
			{
				w = ((TextureAtlas.AtlasRegion) this.region).originalWidth;
				h = ((TextureAtlas.AtlasRegion) this.region).originalHeight;
			}
			setSize(w, h);
		}
	}
	
	public void setcolors(Color color1, Color color2)
	{
		gradientColor1.set(color1);
		gradientColor2.set(color2);
	}
}
