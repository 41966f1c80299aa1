/*
 * Lays out 56 level cards on a strip of seven 480-px pages, with two columns and four rows per
 * page, and lets the player swipe between pages or tap a card. A touch listener runs a state
 * machine (IDLE, CLICK, DRAG, MODI) and moves percent while a drag lasts. In MODI, act eases page
 * to a whole number. act then turns page into the group's x and culling area and tints the
 * screen's backg and blts by blending per-page colours. chanpage starts the same easing from
 * outside.
 */
package com.qs.tattoo.utils;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.qs.tattoo.TG;
import com.qs.tattoo.screens.LevelScreen;

public class LevelChooseAll extends Group{
	private LevelChoose[] lvl;
	
	/**
	 * percent is the strip's x offset, from 0 at page 0 down to -2880 at page 6; page holds the
	 * same position counted in pages.
	 */
	public float percent;
	public int state;
	public float page;
	public float val;
	
	public static final int IDLE = 0;
	public static final int CLICK = 1;
	public static final int DRAG = 2;
	public static final int MODI = 3;
	
	LevelScreen lsc;
	
	public LevelChooseAll(LevelScreen lsc2){
		this.lsc = lsc2;
		percent = 0;
		page = 0f;
		val = 0f;
		state = LevelChooseAll.IDLE;
		
		this.lvl = new LevelChoose[56];
		this.setSize(2880, 520);
		this.setPosition(0, 135);
		
		for(int i=0;i<this.lvl.length;i++){
			final int id = i;
			this.lvl[i] = new LevelChoose(i){
				int pagg = id/8;
				int poss = id%8;
				
				public void act(float delta){
					// Slot = id%8 and page = id/8, with column slot%2 and row slot/2, so x =
					// 1+240*col+480*page and y = 403-130*row; for example id 13 is at (721, 143).
					this.setPosition(1+240*(poss%2)+480*pagg, 
							553-130*(poss/2)-150);
					super.act(delta);
				}
			};
			this.addActor(this.lvl[i]);
		}
		
		this.setCullingArea(new Rectangle(0,0,480,800));
		
		this.addListener(new InputListener(){
			public float oldpercent;
			public float ox;
			public float oy;
			
			public float screx;
			public float screy;
			
			public boolean touchDown (InputEvent event, float x,
					float y, int pointer, int button){
				if(pointer == 0){
					if(state == LevelChooseAll.IDLE){
						state = LevelChooseAll.CLICK;
						
						// Adding the group's own x gives a position that does not shift as the
						// group moves during a drag.
						screx = getX()+x;
						screy = getY()+y;
						
						ox = screx;
						oy = screy;
						oldpercent = percent;
					}else if(state == LevelChooseAll.MODI){
						state = LevelChooseAll.DRAG;
						
						screx = getX()+x;
						screy = getY()+y;
						
						ox = screx;
						oy = screy;
						oldpercent = percent;
					}else {
						// A second press during CLICK or DRAG is passed to the base listener and
						// is not claimed.
						return super.touchDown (event, x, y, pointer, button);
					}
					
					return true;
				}else{
					return super.touchDown (event, x, y, pointer, button);
				}
						
			}
			
			public void touchDragged (InputEvent event,	float x, float y, int pointer){
				if(pointer==0){
					if(state == LevelChooseAll.CLICK){
						screx = getX()+x;
						screy = getY()+y;
						
						// Becomes a drag once the finger moves more than 20 px (400 is 20 squared)
						// from where it pressed.
						if((screx-ox)*(screx-ox)+(screy-oy)*(screy-oy)>400.f){
							state = LevelChooseAll.DRAG;
						}
					}else if(state == LevelChooseAll.DRAG){
						screx = getX()+x;
						
						// Only x moves the strip; page follows through cacuPage. The sign of the
						// last non-zero delta is kept in val so that release snaps in the drag
						// direction.
						percent = oldpercent+(screx-ox);
						cacuPage();
						if(screx-ox != 0.f){
							val = screx-ox;
						}
						System.out.println(screx-ox);
						
					}
				}
				 super.touchDragged (event, x, y, pointer);
			}
			
			public void touchUp (InputEvent event, float x,
					float y, int pointer, int button){
				if(pointer==0){
					if(state == LevelChooseAll.DRAG){
						state = LevelChooseAll.MODI;
					}else if(state == LevelChooseAll.CLICK){
						// Maps a tap in group coordinates to a card index: x 730 and y 200 give 8
						// (page 1) + 1 (column) + 2*2 (row), which is 13.
						lsc.start((int)(x/480.f)*8+(int)(x%480.f/240.f)+(int)((520.f-y)/130.f)*2);
						state = LevelChooseAll.IDLE;
					}
				}
				super.touchUp (event, x, y, pointer, button);
			}
		});
	}
	
	/**
	 * One colour per page, indexed by the whole page 0 to 6; lts holds the matching colours for
	 * blts.
	 */
	Color[] bks =
		{
		new Color(0.26651365f,0.7253947f,1f,1f),
		new Color(1f,0.46699128f,0.26653522f,1f),
		new Color(0.99997526f,0.28464523f,0.6947964f,1f),
		new Color(0.26653522f,0.936503f,1f,1f),
		new Color(0.9340732f,0.28464523f,0.99798393f,1f),
		new Color(0.99734044f,1f,0.26654413f,1f),
		new Color(0.99734044f,1f,0.26654413f,1f),
		};
	
	Color[] lts =
		{
		new Color(0.17856796f,0.76242447f,1f,1f),
		new Color(1f,0.40308598f,0.17856796f,1f),
		new Color(1f,0.20613575f,0.66248244f,1f),
		new Color(0.17856796f,1f,1f,1f),
		new Color(0.92512566f,0.20613575f,0.9999527f,1f),
		new Color(1,1f,0.2378948f,1f),
		new Color(1,1f,0.2378948f,1f)
		};
	
	Color cl = new Color();
	Color cl2 = new Color();
	
	public void act(float delta){
		if(this.page<0.f) this.page = 0.f;
		if(this.page>6f) this.page = 6.f;
		
		// val<0 snaps to the next higher whole page and val>=0 to the lower one. Each frame covers
		// 10% of the remaining distance, at least 0.001. Example: page 2.5 with val<0 becomes
		// 2.55.
		if(state == LevelChooseAll.MODI){
			if(val<0){
				if(this.page%1.f == 0.f)
					state = LevelChooseAll.IDLE;
				else{
					float en = (int)(this.page+1);
					float en2 = (en-this.page);
					en2*=0.1f;
					if(en2<0.001f) en2 = 0.001f;
					this.page+=en2;
					if(this.page>=en){
						this.page = en;
						state = LevelChooseAll.IDLE;
					}
				}
			}else{
				if(this.page%1.f == 0.f)
					state = LevelChooseAll.IDLE;
				else{
					float en = (int)(this.page);
					float en2 = (en-this.page);
					en2*=0.1f;
					if(en2>-0.001f) en2 = -0.001f;
					this.page+=en2;
					if(this.page<=en){
						this.page = en;
						state = LevelChooseAll.IDLE;
					}
				}
			}
		}
		
		// The culling area shifts with x, so it always covers the visible 480-wide window in local
		// coordinates.
		percent = this.page*-480;
		if(percent<-480*6)
			percent = -480*6;
		if(percent>0)
			percent = 0;
		
		this.setX(percent);
		this.setCullingArea(new Rectangle(-percent,0,480,800));
		
		if(this.page%1.f == 0.f){
			int ss = (int)this.page;
			TG.getTG().dataall.datasecret.updatepage(ss);
			this.lsc.backg.setColor(bks[ss]);
			
			this.lsc.blts[0].setColor(lts[ss]);
			this.lsc.blts[1].setColor(lts[ss]);
			this.lsc.blts[2].setColor(lts[ss]);
		}else{
			// Between pages the colours blend linearly: page 2.25 gives 0.75 of page 2's colour
			// plus 0.25 of page 3's. Since page is below 6 here, ss2 is at most 6.
			int ss1 = (int)this.page;
			int ss2 = ss1+1;
			float f1 = this.page-ss1;
			float f2 = 1.f-f1;
			this.cl.set(bks[ss1]);
			this.cl2.set(bks[ss2]);
			this.cl.mul(f2);
			this.cl2.mul(f1);
			this.cl.add(cl2);
			this.lsc.backg.setColor(this.cl);
			
			this.cl.set(lts[ss1]);
			this.cl2.set(lts[ss2]);
			this.cl.mul(f2);
			this.cl2.mul(f1);
			this.cl.add(cl2);
			
			this.lsc.blts[0].setColor(this.cl);
			this.lsc.blts[1].setColor(this.cl);
			this.lsc.blts[2].setColor(this.cl);
		}
		super.act(delta);
	}
	
	protected void cacuPage(){
		this.page = this.percent/-480.f;
	}
	
	public void chanpage(float val){
		// Negating val makes a positive argument snap forward: from page 2, chanpage(1) sets page
		// to 2.1 and val to -1, and act then eases the page to 3.
		this.state = LevelChooseAll.MODI;
		this.val = -val;
		
		this.page = (float)(this.page+val*0.1d);
	}
}
