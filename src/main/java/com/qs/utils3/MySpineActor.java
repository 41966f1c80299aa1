/*
 * Wraps a Spine skeleton and animation state as a scene2d actor: act advances the state, poses the
 * skeleton and updates its world transform, and draw renders it through the given SkeletonRenderer
 * at the actor's position. The MySpine constructor takes the skeleton and state straight from that
 * object, so actors built from one MySpine share them.
 */
package com.qs.utils3;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonRenderer;

public class MySpineActor extends Actor
{
	private Skeleton		skeleton;
	private SkeletonRenderer renderer;
	AnimationState state;

	public MySpineActor()
	{
	}
	
	public MySpineActor(SkeletonRenderer renderer, Skeleton skeleton, AnimationState state)
	{
		super();
		this.renderer = renderer;
		this.skeleton = skeleton;
		this.state = state; 
	}
	
	public MySpineActor(SkeletonRenderer renderer, MySpine myspine)
	{
		super();
		this.renderer = renderer ;
		this.skeleton  = myspine.spine;
		this.state  = myspine.animationstate;
	}
	
	@Override
	public void act(float delta)
	{
		state.update(delta);
		// Applying must come before updateWorldTransform, since the world transform is computed
		// from the bone poses just applied.
		state.apply(skeleton);
		skeleton.updateWorldTransform();
		super.act(delta);
	}
	
	@Override
	public void draw(Batch batch, float parentAlpha)
	{
		Color c = skeleton.getColor();
		// Alpha is multiplied for this draw only and restored afterwards, so the stored colour
		// does not fade further every frame.
		float oa = c.a;
		c.a *= parentAlpha;
		skeleton.setPosition(getX(), getY()+getWidth()/2);
		renderer.draw(batch, skeleton);
		c.a = oa;
	}
	
	public AnimationState getAnimationState()
	{
		return state;
	}

	public SkeletonRenderer getRenderer()
	{
		return renderer;
	}

	public Skeleton getSkeleton()
	{
		return skeleton;
	}
	
	public void setAnimationState(AnimationState state)
	{
		this.state = state;
	}

	public void setRenderer(SkeletonRenderer renderer)
	{
		this.renderer = renderer;
	}

	public void setSkeleton(Skeleton skeleton)
	{
		this.skeleton = skeleton;
	}
}
