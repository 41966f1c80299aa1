/*
 * Timed move that brings an actor's origin to a target point. begin records the starting corner,
 * and update reads the origin on every call, so a change to the origin moves the destination.
 */
package com.qs.utils;

import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;

public class MyAnchorMoveAction extends TemporalAction {
	private float startX, startY;
	private float endX, endY;

	protected void begin () {
		startX = actor.getX();
		startY = actor.getY();
	}

	public float getX () {
		return endX;
	}

	public float getY () {
		return endY;
	}

	public void setPosition (float x, float y) {
		endX = x;
		endY = y;
	}

	public void setX (float x) {
		endX = x;
	}

	public void setY (float y) {
		endY = y;
	}

	protected void update (float percent) {
		// Example: start (0, 0), origin (50, 20) and target (200, 100) give position (75, 40) at
		// percent 0.5; at 1 the origin sits on (200, 100).
		actor.setPosition(startX + ((endX-actor.getOriginX()) - startX) * percent, 
				startY + ((endY-actor.getOriginY()) - startY) * percent);
	}
}
