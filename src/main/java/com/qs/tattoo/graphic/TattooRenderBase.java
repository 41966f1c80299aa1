package com.qs.tattoo.graphic;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Disposable;
import com.qs.tattoo.game.BaseGameControl;
import com.qs.utils.MyAssets;

import java.util.ArrayList;

/** 纹身渲染基类
 * 
 *
 */
public abstract class TattooRenderBase implements Disposable{
	/** 记录数组 */
	public ArrayList<RenderLog> logs=new ArrayList<RenderLog>();
	/** 重做数组 */
	public ArrayList<RenderLog> redo=new ArrayList<RenderLog>();
	/** 纹身尺寸 */
	protected int hei,wid;
	/** 纹身区域纹理 */
	public TextureRegion ttregion;
	/** 纹身纹理 */
	public Texture tttex;
	/** 纹身图片 */
	protected Pixmap ttpm;
	protected BaseGameControl gs;
	/** 已转换过的和可转换的像素 */
	protected int allsize,rensize;
	/** 点取颜色 */
	protected Color hover=new Color();
	/** 是否重新绑定颜色 */
	protected boolean notreload=true;
	/** 分区像素数与颜色标识 */
	protected int[][] posclr;
	protected Color[] posclrf;
	/** 颜色使用状态 */
	public int[] clruse;//color0-5

	public TattooRenderBase(BaseGameControl gameControl) {
		this.gs=gameControl;
		// 256 rows because a partition id is one byte, read from the blue channel of the tattoo
		// image. posclr[i][0] holds the pixel count and posclr[i][1] the colour index, or -1 while
		// uncoloured.
		posclr=new int[256][3];
		posclrf=new Color[256];
		clruse=new int[6];
	}
	/** 撤消 */
	public void cancel(){
		if(logs.size()==0) return;
		// Undo replays the earlier colour with tolog false, so it is not logged again. The entry
		// then moves to redo.
		RenderLog rl=logs.remove(logs.size()-1);
		drawcolor(rl.area, rl.colorbefore1, rl.colorbefore2);
		redo.add(rl);
	}
	/** 是否纹身上 */
	public boolean candraw(float x,float y){
		// Pixmap rows run top-down, so y is flipped. Blue 0 is partition 0, which drawing always
		// skips.
		Color tm=new Color(ttpm.getPixel((int)x, ttpm.getHeight()-1-(int)y));
		return tm.b!=0;
	}
	/** 清除 */
	public void clear(){
		notreload=false;
		// The picture is rebuilt uncoloured; posclr, clruse and rensize stay, so redraw restores it.
		gs.gr.tattoo=createfirst();
		notreload=true;
	}
	/** 创建初始纹理 */
	public abstract TextureRegion createfirst();
	/** 释放资源 */
	@Override
	public abstract void dispose();
	/** 按区域绘画 */
	protected  void drawcolor(int area,int colid,Color color){
		if(colid!=-1){
			float b=hover.b;
			// Targets a partition by setting the hovered blue value. area/255f equals the byte/255
			// value read from pixels, so the exact compare in subclasses matches. The previous
			// value is restored afterwards.
			hover.b=area/255f;
			drawcolor(colid, color,false);
			hover.b=b;
		}
	}
	/** 按区域绘画
	 * @param colid 颜色标识
	 * */
	protected abstract void drawcolor(int colid,Color color,boolean tolog);
	/** 绘画纹身 */
	public void drawtattoo(float x,float y){
		Color tm=new Color(ttpm.getPixel((int)x, ttpm.getHeight()-1-(int)y));
		hover.set(tm);
		drawcolor(gs.choos,gs.chooscolor, true);
	}
	/** 从纹身资源加载像素 */
	protected void loadtt(){
		MyAssets.getAssets().otherload("tattoo", gs.stattoo,Texture.class);
		tttex=MyAssets.getAssets().otherget("tattoo",Texture.class);
		if(ttpm!=null) ttpm.dispose();
		ttpm=new Pixmap(Gdx.files.internal(gs.stattoo));
	}
	/** 取点击区域颜色 */
	public Color hover(float x,float y){
		Color tm=new Color(ttpm.getPixel((int)x, ttpm.getHeight()-1-(int)y));
		hover.set(tm);
		return hover;
	}
	/** 加载配置 */
	public void loadtxt(String fltxt){
		/**按照规则 分区号 像素数 用于绘制 */
		String[] posclrs=Gdx.files.internal(fltxt).readString().replace("\r\n", "\n").replace("\r","\n").split("\n");
		allsize=0;
		rensize=0;
		for(int i=0;i<posclrs.length;i++){
			// Only the field after the first ':' is used, as the pixel count, and the line index
			// is the partition id. A line without ':' or with a non-number throws. More than 256
			// lines overflow posclr.
			String[] pc=posclrs[i].split(":");
			int si=Integer.parseInt(pc[1]);
			posclr[i][0]=si;posclr[i][1]=-1;
			posclrf[i]=new Color();
			allsize+=si;
		}
		System.out.println("all size "+ allsize);
	}
	/** 直接绘画 */
	public void machdraw(){
		drawcolor(gs.choos, gs.chooscolor, true);
	}
	/** 重做 */
	public void redo(){
		if(redo.size()==0) return;
		RenderLog rl=redo.remove(redo.size()-1);
		drawcolor(rl.area, rl.colorafter1, rl.colorafter2);
		logs.add(rl);
	}
	/** 重新绘画 */
	public void redraw(){
		// With notreload false, drawcolor repaints even unchanged partitions and leaves posclr,
		// clruse and rensize untouched.
		notreload=false;
		for(int i=0;i<posclr.length;i++) drawcolor(i,posclr[i][1],posclrf[i]);
		notreload=true;
	}
	/** 读取数据到像素数据 */
	public abstract void reload();
}
