/*
 * Draws a string with a BitmapFont. The text is measured with a GlyphLayout at the actor's scale
 * and placed inside the actor's box according to actoralign. The font may be shared, so both
 * measuring and drawing put the actor's scale and colour on it and restore the earlier values
 * afterwards. Each setter that changes the text, the scale or the wrap width measures the text
 * again.
 */
package com.qs.utils;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.utils.Align;

public class MyFontLabel extends AnchorActor {
	/**
	 * Where the text sits in the actor's box; textalign instead aligns the lines inside the wrap
	 * width.
	 */
	int actoralign=Align.center;
	int textalign=Align.left;
	float strwid;
	float strhei;
	float targetWid = 0;
	String text;
	BitmapFont font;
	private GlyphLayout layOut = new GlyphLayout();
	boolean textwrap=true;
	public MyFontLabel(String text, BitmapFont font) {
		super();
		this.text=text;
		this.font=font;
		// With zero size, alignment is relative to the position point until a size is set.
		setSize(0, 0);
		cacuSize();
	}
	private void cacuSize() {
		if (text==null) {
			strwid=0;
			strhei=0;
		}
		else {
			float oldsx=font.getScaleX();
			float oldsy=font.getScaleY();
			// Measuring at the actor's scale makes strwid and strhei match the drawn size.
			font.getData().setScale(getScaleX(), getScaleY());
			layOut.setText(font, text, Color.WHITE, targetWid, textalign, textwrap);
			strhei=font.getCapHeight();
			strwid=layOut.width;
			strhei=layOut.height;
			font.getData().setScale(oldsx, oldsy);
		}
	}
	@Override
	public void draw(Batch batch, float parentAlpha) {
		// Null or empty text draws nothing.
		if (text==null||text.equals("")) {
			return;
		}
		float oldsx=font.getScaleX();
		float oldsy=font.getScaleY();
		Color oldcolor=font.getColor().cpy();
		
		Color nowc=getColor();
		font.setColor(nowc.r, nowc.g, nowc.b, nowc.a*parentAlpha);
		font.getData().setScale(getScaleX(), getScaleY());
		float nowx,nowy;
		// Example: centred on an actor at x 100 with width 0, text 60 wide gets nowx = 100 - 30 =
		// 70.
		if ((actoralign&Align.left)!=0) nowx=getX();
		else nowx=(actoralign&Align.right)!=0?getX()+getWidth()-strwid
					:getX()+getWidth()/2-strwid/2;
		// BitmapFont draws downward from y, so strhei is added; with bottom alignment the lower
		// edge of the text lands on getY().
		if ((actoralign&Align.bottom)!=0) nowy=getY()+strhei;
		else nowy=(actoralign&Align.top)!=0?getY()+strhei+getHeight()-strhei
					:getY()+strhei+getHeight()/2-strhei/2;
		font.draw(batch, text, nowx, nowy, targetWid, textalign, textwrap);
		font.getData().setScale(oldsx, oldsy);
		font.setColor(oldcolor);
	}
	
	public void setActorAlign(int align){
		// Does not measure again, since alignment does not change the text size.
		this.actoralign=align;
	}
	
	@Override
	public void setScale(float scaleXY) {
		super.setScale(scaleXY);
		cacuSize();
	}
	@Override
	public void setScale(float scaleX, float scaleY) {
		super.setScale(scaleX, scaleY);
		cacuSize();
	}
	@Override
	public void setScaleX(float scaleX) {
		super.setScaleX(scaleX);
		cacuSize();
	}
	@Override
	public void setScaleY(float scaleY) {
		super.setScaleY(scaleY);
		cacuSize();
	}
	public void setStr(String str) {
		this.text=str;
		cacuSize();
	}
	public void setTargetWid(float targetWid) {
		this.targetWid=targetWid;
		cacuSize();
	}

}
