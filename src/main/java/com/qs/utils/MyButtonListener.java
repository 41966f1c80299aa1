/*
 * Tracks whether a touch that began on the actor is still over it. On release while it is still
 * over the actor, calls clicked on the listener actor if that actor implements Clickable.
 */
package com.qs.utils;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

public class MyButtonListener extends InputListener {
	public boolean pressed;
	public boolean isOver(Actor actor, float x, float y) {
		Actor hit = actor.hit(x, y, true);
		// A hit on the actor or on any of its children counts; passing true skips actors that are
		// not touchable.
		return hit != null && hit.isDescendantOf(actor);
	}

	public boolean isPressed() {
		return pressed;
	}

	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		pressed = true;
		// Returning true claims the touch, so drag and up events reach this listener.
		return true;
	}

	public void touchDragged(InputEvent event, float x, float y, int pointer) {
		// Dragging off the actor cancels the pending click, and dragging back on restores it.
		pressed = (isOver(event.getListenerActor(), x, y));
		super.touchDragged(event, x, y, pointer);
	}

	public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
		if (pressed) {
			if (event.getListenerActor() instanceof Clickable) {
				((Clickable)event.getListenerActor()).clicked();
			}
			pressed = false;
		}
		super.touchUp(event, x, y, pointer, button);
	}
}
