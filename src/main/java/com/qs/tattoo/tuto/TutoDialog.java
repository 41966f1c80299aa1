/*
 * Animated tutorial speech bubble: a portrait and a text label swing out of a small two-piece
 * bubble, then shrink back into it. Callers store a collapsed (O) and an expanded (N) position and
 * scale for head and text, plus the bubble extents. show() tweens everything to the expanded
 * values and hide() tweens back to the collapsed ones before removing the group. Touches close the
 * bubble only after show's 0.5s delay; setStartAll derives every value from one point.
 */
package com.qs.tattoo.tuto;

import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Align;
import com.qs.utils.MyActions;
import com.qs.utils.MyAssets;
import com.qs.utils.MyFontLabel;
import com.qs.utils.MyNinePatchActor;
import com.qs.utils.MyTextureActor;

public class TutoDialog extends Group
{
	/**
	 * Collapsed anchor and scale of the head, which hide() tweens back to.
	 */
	float headx;
	float heady;
	float headscl;
	/**
	 * Expanded anchor of the head; its expanded scale is always 1.
	 */
	float headtx;
	float headty;
	/**
	 * Collapsed position and scale of the text, restored by hide().
	 */
	float textx;
	float texty;
	float textscl;
	/**
	 * Expanded position and scale of the text, reached by show().
	 */
	float texttx;
	float textty;
	float texttscl;
	/**
	 * Target widths of the left and right bubble halves and their shared target height.
	 */
	float left;
	float right;
	float top;
	/**
	 * Moving or rotating this group places and turns both bubble halves together.
	 */
	Group dhk;
	/**
	 * Stays false until show() has run for 0.5s, so earlier touches don't close the bubble.
	 */
	boolean closeable;
	MyFontLabel text;
	NinePatch duihk;
	private MyNinePatchActor lefthalf;
	NinePatch duihk2;
	private MyNinePatchActor righthalf;
	MyTextureActor head;

	public TutoDialog()
	{
		setSize(480, 800);
		dhk=new Group();
		addActor(dhk);
		duihk=MyAssets.assetNinePath("jiemzyP-xins_tp_dhz9P");
		lefthalf=new MyNinePatchActor(duihk);
		// The left half lies left of the group origin; show() moves it to -left as it widens,
		// keeping its right edge there.
		lefthalf.setPosition(-70, 0);
		lefthalf.setSize(70, 170);
		dhk.addActor(lefthalf);
		duihk2=MyAssets.assetNinePath("jiemzyP-xins_tp_dhy9P");
		righthalf=new MyNinePatchActor(duihk2);
		// Overlaps the left half by one pixel.
		righthalf.setPosition(-1, 0);
		righthalf.setSize(70, 170);
		dhk.addActor(righthalf);
		head=new MyTextureActor(MyAssets.assetRegion("jiemzyP-xins_tb_txP"));
		// Not hit-testable, so touches on the portrait land on the bubble actors instead.
		head.setTouchable(Touchable.disabled);
		addActor(head);
		text=new MyFontLabel("",MyAssets.zhengcfont());
		text.setActorAlign(Align.left);
		addActor(text);
		addListener(new InputListener()
		{
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
			{
				if(closeable)
				{
					hide();
				}
				// InputListener's default touchDown returns false, so this listener gets no
				// touchUp or drag for the touch.
				return super.touchDown(event, x, y, pointer, button);
			}
		});
	}
	public void setDeg(int d)
	{
		dhk.setRotation(d);
	}
	public void setStart(float x,float y)
	{
		dhk.setPosition(x,y);
	}
	public void setStr(String s)
	{
		text.setStr(s);
	}
	public void setDuihk(float l,float r,float t)
	{
		this.left=l;
		this.right=r;
		this.top=t;
	}
	/**
	 * Applies the collapsed state at once, so it must run before show().
	 */
	public void setHeadO(float hs,float w,float h)
	{
		headscl=hs;
		headx=w;
		heady=h;
		head.setScale(headscl);
		head.setAnchorPosition(headx,heady);
	}
	public void setHeadN(float w,float h)
	{
		headtx=w;
		headty=h;
	}
	/**
	 * Applies the collapsed text state at once; call it before show().
	 */
	public void setTextO(float s,float w,float h)
	{
		textscl=s;
		textx=w;
		texty=h;
		text.setScale(textscl);
		text.setAnchorPosition(textx, texty);
	}
	public void setTextN(float s,float w,float h)
	{
		texttscl=s;
		texttx=w;
		textty=h;
	}
	/**
	 * Example with (355, 400): left 310 and right 80, so in this group's unrotated space the
	 * bubble spans x 45 to 434 for any x. The text goes from scale 0.2 at (310, 500) to 0.8 at
	 * (70, 550), and the head from 0.25 at (305, 550) to 1 at (70, 650).
	 */
	public void setStartAll(float x,float y)
	{
		setStart(x,y);
		setDuihk(x-45,435-x,260);
		setTextO(0.2f,x-45,100+y);
		setTextN(0.8f,70,150+y);
		setHeadO(0.25f, x-50, 150+y);
		setHeadN(70, 250+y);
		// Runs last because it reads every value set above.
		show();
	}
	public void show()
	{
		// Widens the left half to width left while moving it to -left, so it grows leftward from
		// the origin.
		lefthalf.addAction(
			Actions.parallel(
				Actions.alpha(1, 0.1f),
				Actions.sizeTo(left, top,0.5f,Interpolation.swingOut),
				Actions.moveTo(-left, 0,0.5f,Interpolation.swingOut)));
		righthalf.addAction(Actions.parallel(Actions.alpha(1, 0.1f),Actions.sizeTo(right, top,0.5f,Interpolation.swingOut)));
		head.addAction(Actions.parallel(Actions.alpha(1, 0.1f),Actions.scaleTo(1, 1,0.5f,Interpolation.swingOut),MyActions.anchorTo(headtx, headty,0.5f,Interpolation.swingOut)));
		text.addAction(Actions.parallel(Actions.scaleTo(texttscl, texttscl,0.5f,Interpolation.swingOut),Actions.moveTo(texttx, textty,0.5f,Interpolation.swingOut)));
		// Closing is allowed only once the 0.5s swing-out has finished.
		addAction(Actions.sequence(Actions.delay(0.5f),new Action()
		{
			@Override
			public boolean act(float f)
			{
				closeable=true;
				return true;
			}
		}));
	}
	public void hide()
	{
		// Each piece shrinks to its constructor size over 0.3s and fades between 0.2s and 0.3s.
		lefthalf.addAction(Actions.parallel(Actions.sequence(Actions.delay(0.2f),Actions.alpha(0, 0.1f)), Actions.sizeTo(70, 170, 0.3f, Interpolation.exp5In),Actions.moveTo(-70, 0,0.3f,Interpolation.exp5In)));
		righthalf.addAction(Actions.parallel(Actions.sequence(Actions.delay(0.2f),Actions.alpha(0, 0.1f)), Actions.sizeTo(70, 170, 0.3f, Interpolation.exp5In)));
		head.addAction(Actions.parallel(Actions.sequence(Actions.delay(0.2f),Actions.alpha(0, 0.1f)),Actions.scaleTo(headscl, headscl,0.3f,Interpolation.exp5In),MyActions.anchorTo(headx, heady,0.3f,Interpolation.exp5In)));
		text.addAction(Actions.parallel(Actions.sequence(Actions.delay(0.2f),Actions.alpha(0, 0.1f)),Actions.scaleTo(textscl, textscl,0.3f,Interpolation.exp5In),Actions.moveTo(textx, texty,0.3f,Interpolation.exp5In)));
		// At 0.3s the group stops taking touches and hides; at 0.5s it removes itself from its
		// parent.
		addAction(Actions.sequence(Actions.delay(0.3f),Actions.touchable(Touchable.disabled)));
		addAction(Actions.sequence(Actions.delay(0.3f),Actions.visible(false)));
		addAction(Actions.sequence(Actions.delay(0.5f),new Action()
		{
			@Override
			public boolean act(float f)
			{
				TutoDialog.this.remove();
				return true;
			}
		}));
	}
}
