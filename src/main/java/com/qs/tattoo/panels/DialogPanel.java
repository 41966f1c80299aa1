/*
 * Abstract base for a two-button message dialog. The constructor stores the text, then builds the
 * back, title, words and buttons in that order, each adding actors to maindia, so later parts draw
 * over earlier ones. Subclasses change the layout by overriding those init methods, and change
 * behaviour through actyes() and actno(); both default to hide().
 */
package com.qs.tattoo.panels;

import com.badlogic.gdx.utils.Align;
import com.qs.utils.MyAssets;
import com.qs.utils.MyFontLabel;
import com.qs.utils.MyNinePatchActor;
import com.qs.utils.MyShadowButton;
import com.qs.utils.MyTextureActor;

public abstract class DialogPanel extends Panel{
	String words;
	public DialogPanel(String words) {
		this.words=words;
		// The init methods run inside the super constructor, before any subclass field
		// initializers. An override must not rely on its own subclass fields being set yet.
		initback();
		inittitle();
		initwords();
		initbuttons();
	}
	protected void actno() {
		hide();
	}
	
	protected void actyes() {
		hide();
	}
	protected void initback(){
		initback(390);
	}
	protected void initback(int backheight) {
		MyNinePatchActor ninepatchback=new MyNinePatchActor(MyAssets.assetNinePath("jiemzyP-caid_tp_bj9P"));
		ninepatchback.setSize(475, backheight);
		// Keeps the top edge fixed at y=680 whatever the height. With the default 390, the centre
		// is 680-195=485 and the bottom is 290. Odd heights lose half a pixel to integer division.
		ninepatchback.setAnchorPosition(240, 680-backheight/2);
		maindia.addActor(ninepatchback);		
	}
	protected void initbuttons() {
		MyShadowButton yes = new MyShadowButton(MyAssets.assetRegion("youxzyP-xuant_an_qdP"),MyAssets.assetRegion("youxzyP-xuant_an_qdP")){
			@Override
			public void clicked(){
				// The button does not hide the dialog itself. Only the default actyes() does, so
				// an override that skips hide() leaves the dialog open.
				actyes();
			}
		};
		yes.setAnchorPosition(320, 373);
		maindia.addActor(yes);

		
		MyShadowButton no = new MyShadowButton(MyAssets.assetRegion("jiemzyP-xiangj_an_gbP"),MyAssets.assetRegion("jiemzyP-xiangj_an_gbP")){
			@Override
			public void clicked(){
				actno();
			}
		};
		no.setAnchorPosition(160, 373);
		maindia.addActor(no);
	}
	protected void inittitle() {
		MyTextureActor titletexture=new MyTextureActor(MyAssets.assetRegion("jiemzyP-xiangj_tp_mgP"));
		titletexture.setAnchorPosition(77, 610);
		maindia.addActor(titletexture);
		
		MyNinePatchActor line=new MyNinePatchActor(MyAssets.assetNinePath("jiemzyP-shez_tp_hg9P"));
		line.setSize(384, 21);
		line.setAnchorPosition(240, 551);
		maindia.addActor(line);
		
		
	}
	protected void initwords() {
		MyFontLabel label=new MyFontLabel(words,MyAssets.zhengcfont());
		label.setPosition(240, 525);
		label.setScale(1.f);
		// The label is positioned by its top edge at y=525, just under the divider at 551, with a
		// target width of 400.
		label.setActorAlign(Align.top);
		label.setTargetWid(400);
		maindia.addActor(label);	
	}

}
