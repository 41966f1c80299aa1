/*
 * Keeps an actor's origin at a fixed fraction of its size and lets callers place the actor by that
 * origin instead of by its lower-left corner. The anchor setters and sizeChanged both recompute
 * the origin.
 */
package com.qs.utils;

import com.badlogic.gdx.scenes.scene2d.Actor;

public class AnchorActor extends Actor {
	/**
	 * Fraction of the width, normally 0 to 1, at which the origin sits.
	 */
	protected float anchorX = 0.5f;                     
	/** Y 軸錨點離原點, Y軸方向錨點，當大小改變時則不改變錨點的位置Rate在0~1之間 */
	protected float anchorY = 0.5f;
	public AnchorActor() {
		super();
		updateOrigin();		
	}
	/**錨點更新*/
	protected void anchorChanged() {
		updateOrigin();
	}
	public float getAnchorX() {
		return anchorX;
	}
	public float getAnchorY() {
		return anchorY;
	}
	/**錨點等比例設置*/
	public void setAnchor(float x, float y) {
		anchorX = x;
		anchorY = y;
		anchorChanged();
	}
	/**錨點位置設置*/
	public void setAnchorPosition(float x, float y) {
		// Example: a 100×40 actor with anchor 0.5 has origin (50, 20), so anchoring it at (200,
		// 100) sets its position to (150, 80).
		setPosition(x - getOriginX(), y - getOriginY());
	}
	/**錨點橫軸比例設置*/
	public void setAnchorX(float x) {
		anchorX = x;
		anchorChanged();
	}
	/**錨點橫軸位置設置*/
	public void setAnchorXPosition(float x) {
		setX(x - getOriginX());
	}
	/**錨點縱軸比例設置*/
	public void setAnchorY(float y) {
		anchorY = y;
		anchorChanged();
	}
	/**錨點縱軸位置設置*/
	public void setAnchorYPosition(float y) {
		setY(y - getOriginY());
	}
	/**尺寸更改後更新錨點設置*/
	@Override
	protected void sizeChanged() {
		updateOrigin();
	}
	/**更新錨點*/
	public void updateOrigin() {
		setOrigin(getWidth() * anchorX, getHeight() * anchorY);
	}
}
