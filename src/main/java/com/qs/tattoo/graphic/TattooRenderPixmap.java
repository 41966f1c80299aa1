/*
 * Colours the tattoo on the CPU by rewriting a working Pixmap and rebuilding a texture from it
 * after each change. In the source image, the blue channel times 255 names the area and the red
 * channel sets the strength of the black line work. createfirst must run first, because it loads
 * the source and allocates the pixmap that drawcolor and reload write into. Each repaint is
 * published as a new TextureRegion in gs.gr.tattoo.
 */
package com.qs.tattoo.graphic;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.qs.tattoo.game.BaseGameControl;
import com.qs.utils.MyAssets;

public class TattooRenderPixmap extends TattooRenderBase{
	/** 不变化像素*/
	private Pixmap nshapx;
	/** 不变像素纹理 */
	private Texture nshate;
	private Color colorTmp1 = new Color();
	private Color colorTmp2 = new Color();


	public TattooRenderPixmap(BaseGameControl gameControl) {
		super(gameControl);
	}
	
 
	
	@Override
	public TextureRegion createfirst() {
		if(ttpm!=null) {
			ttpm.dispose();ttpm=null;
		}
		loadtt();
		
		wid = ttpm.getWidth();
		hei = ttpm.getHeight();
		if(nshapx!=null) nshapx.dispose();
		nshapx=new Pixmap(wid,hei,Pixmap.Format.RGBA8888);
		
		// Uncoloured form: toIntBits packs (r,0,0,0) as ABGR while drawPixel reads RGBA, so the
		// pixel comes out black with alpha equal to the source red, e.g. red 0.8 gives alpha 204.
		for (int x = 0; x < ttpm.getWidth(); x++) {
			for (int y = 0; y < ttpm.getHeight(); y++) {
				int pixel = ttpm.getPixel(x, y);
				colorTmp1.set(pixel);
				colorTmp2.set(colorTmp1.r,0,0,0);
				nshapx.drawPixel(x, y, colorTmp2.toIntBits());
				
			}
		}
		
		
		if(nshate!=null) nshate.dispose();
		
		if(Gdx.gl20!=null){
			nshate = new Texture(nshapx);
		}else{
			nshate = new Texture(MathUtils.nextPowerOfTwo(nshapx.getWidth()), MathUtils.nextPowerOfTwo(nshapx.getHeight()), Pixmap.Format.RGBA8888);
			nshate.draw(nshapx, 0, 0);
		}
		
		
		nshate.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		ttregion = new TextureRegion(nshate,0,0,wid,hei);
		return ttregion;
	}
	
	@Override
	public void dispose() {
		if(nshapx!=null) nshapx.dispose();
		if(nshate!=null) nshate.dispose();
		MyAssets.getAssets().otherunload("tattoopm");
		MyAssets.getAssets().otherunload("tattoo");
		if(ttregion!=null&& ttregion.getTexture()!=null){
			ttregion.getTexture().dispose();
		}
	}

	@Override
	protected void drawcolor(int colid,Color color,boolean tolog) {
		Color color1=new Color();
		int pid=(int) (hover.b*255);//分区ID
		RenderLog rl=new RenderLog();
		rl.area=pid;rl.colorbefore1=posclr[pid][1];rl.colorbefore2.set(posclrf[pid]);
		rl.colorafter1=colid;rl.colorafter2.set(color);
		// Area 0 is never painted. An unchanged colour is skipped only when notreload is true, so
		// redraw still repaints every entry.
		if(rl.area==0) return;
		if(rl.nochange()&&notreload) return;
		// Only recolouring an area that is already coloured is logged, keeping the newest 100
		// entries. Colouring an area for the first time wipes undo and redo, so undo never steps
		// back past it.
		if(tolog&&rl.colorbefore1!=-1){
			
			System.out.println(rl);
			logs.add(rl);
			redo.clear();
			if(logs.size()>100){
				logs.remove(0);
			}
		}else if(tolog&&rl.colorbefore1==-1){
			logs.clear();redo.clear();
		}
		
		if(colid<0||colid>=6) {
			colid=-1;
			color.set(0, 0, 0, 0);
			color1.set(0, 0, 0, 0);
		}else color1.set(color);
		if(colid!=-1){
			
			for (int x = 0; x < ttpm.getWidth(); x++) {
				for (int y = 0; y < ttpm.getHeight(); y++) {
					
					int pixel = ttpm.getPixel(x, y);
					colorTmp1.set(pixel);
					if(colorTmp1.b==hover.b){
						// The blue values on both sides come from 8-bit pixels, so exact equality
						// picks out the area. Components go in as (1, b, g, r) to undo the
						// ABGR/RGBA swap, which gives an opaque colour darkened by the red value,
						// e.g. red 0.5 halves each channel.
						colorTmp2.set(1, color.b*(1-colorTmp1.r), color.g*(1-colorTmp1.r), color.r*(1-colorTmp1.r));
						nshapx.drawPixel(x, y, colorTmp2.toIntBits());
						 
					}
					
				}
			}
			if(nshate!=null) nshate.dispose();
			if(Gdx.gl20!=null){
				nshate = new Texture(nshapx);
			}else{
				nshate = new Texture(MathUtils.nextPowerOfTwo(nshapx.getWidth()), MathUtils.nextPowerOfTwo(nshapx.getHeight()), Pixmap.Format.RGBA8888);
				nshate.draw(nshapx, 0, 0);
			}
			nshate.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
			ttregion = new TextureRegion(nshate,0,0,wid,hei);
			gs.gr.tattoo=ttregion;
			// Counts change only outside replay. A first colour adds the area's pixel count from
			// loadtxt to rensize; a recolour from 2 to 4 makes clruse[2]-- and clruse[4]++ and
			// leaves rensize unchanged.
			if(notreload){
				if(posclr[pid][1]==-1){
					if(colid>=0&&colid<6){
						rensize+=posclr[pid][0];
						posclr[pid][1]=colid;
						posclrf[pid].set(color);
						clruse[colid]++;
					}else{
						posclr[pid][1]=colid;
						posclrf[pid].set(color);
					}
				}else{
					clruse[posclr[pid][1]]--;
					if(colid<0||colid>=6){
						posclr[pid][1]=colid;
						posclrf[pid].set(color);
						rensize-=posclr[pid][0];
					}else{
						clruse[colid]++;
						posclr[pid][1]=colid;
						posclrf[pid].set(color);
					}
				}
			}
			
			
		}
		
	}


	@Override
	public void reload() {
		// Rebuilds every pixel from the stored area colours. Area 0 and uncoloured areas get the
		// black outline form, and notreload stays false, so nothing is logged or counted.
		notreload=false;
		
		for (int x = 0; x < ttpm.getWidth(); x++) {
			for (int y = 0; y < ttpm.getHeight(); y++) {
				int pixel = ttpm.getPixel(x, y);
				colorTmp1.set(pixel);
				int pd=(int) (255f*colorTmp1.b);
				if(pd>0&&pd<posclr.length){
					if(posclr[pd][1]!=-1){
						colorTmp2.set(1, posclrf[pd].b*(1-colorTmp1.r), posclrf[pd].g*(1-colorTmp1.r), posclrf[pd].r*(1-colorTmp1.r));
					}else{
						colorTmp2.set(colorTmp1.r,0,0,0);
					}
				}else{
					colorTmp2.set(colorTmp1.r,0,0,0);
				}
				nshapx.drawPixel(x, y, colorTmp2.toIntBits());
			}
		}
		
		nshate = new Texture(nshapx);
		nshate.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		ttregion = new TextureRegion(nshate,0,0,wid,hei);
		gs.gr.tattoo=ttregion;
		notreload=true;

	}

}
