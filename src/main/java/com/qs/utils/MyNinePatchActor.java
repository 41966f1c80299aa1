/*
 * Draws a nine-patch stretched to the actor's bounds, tinted by the actor color and the parent
 * alpha. Setting a non-null patch, through the constructor or setTextureRegion, resets the actor
 * size to the patch's total size; a null patch draws nothing.
 */
package com.qs.utils;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.NinePatch;

public class MyNinePatchActor extends AnchorActor {
	NinePatch np;

	public MyNinePatchActor() {
		super();
	}

	public MyNinePatchActor(NinePatch np) {
		this.np = np;
		if (np!=null) {
			this.setSize(this.np.getTotalWidth(), this.np.getTotalHeight());
		}
	}

	public void draw(Batch batch, float parentAlpha) {
		if (np != null) {
			Color color = batch.getColor().cpy();
			batch.setColor(getColor().r, getColor().g, getColor().b, getColor().a * parentAlpha);
			np.draw(batch, getX(), getY(), getWidth(), getHeight());
			batch.setColor(color);
		}
	}

	public NinePatch getRegion() {
		return np;
	}

	public void setTextureRegion(NinePatch np) {
		this.np = np;
		if (this.np != null)
			this.setSize(this.np.getTotalWidth(), this.np.getTotalHeight());
	}
}
