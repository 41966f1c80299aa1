/*
 * Colours the tattoo on the GPU inside a FrameBuffer, so the region returned by createfirst keeps
 * pointing at a texture that later paints update in place. createfirst loads the source, clears
 * the buffer and draws the source through shaderCreate. Each colouring redraws the source through
 * shaderDraw, passing the picked hover colour and the target colour as uniforms. dispose releases
 * both shaders along with the batch and buffer.
 */
package com.qs.tattoo.graphic;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.FrameBuffer;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.qs.tattoo.game.BaseGameControl;
import com.qs.utils.MyAssets;

public class TattooRenderShader extends TattooRenderBase{
	/** shader创建初始纹理*/
	private FrameBuffer frameBuffer;
	private SpriteBatch spriteBatch=new SpriteBatch();
	private OrthographicCamera camera=new OrthographicCamera();
	/** 创建像素与shader */
	private ShaderProgram shaderCreate;
	/** 绘制颜色的shader */
	private ShaderProgram shaderDraw;
	

	public TattooRenderShader(BaseGameControl gameControl,ShaderProgram shaderCreate,ShaderProgram shaderDraw) {
		super(gameControl);
		this.shaderCreate=shaderCreate;
		this.shaderDraw=shaderDraw;
	}
 
	
	@Override
	public TextureRegion createfirst() {
		if(ttpm!=null) {
			ttpm.dispose();ttpm=null;
		}
		loadtt();
		if(frameBuffer!=null){
			frameBuffer.dispose();frameBuffer=null;
		}
		wid = tttex.getWidth();
		hei = tttex.getHeight();
		 
		// The width is fixed at 420 and the height is hei rounded down to even plus 2, e.g. hei
		// 301 gives 302. The y-down camera maps batch coordinates directly onto the buffer.
		frameBuffer = new FrameBuffer(Pixmap.Format.RGBA8888, 420, hei/2*2+2, false);
		camera.setToOrtho(true, frameBuffer.getWidth(), frameBuffer.getHeight());
		camera.position.set(frameBuffer.getWidth()/2, frameBuffer.getHeight()/2,0);
		camera.update();
		spriteBatch.setProjectionMatrix(camera.combined);
		
		NinePatch tp=MyAssets.assetNinePath("jiemzyP-tongy_bs_zzP");
		
		frameBuffer.begin();
			spriteBatch.begin();
			// ONE/ZERO blending with a fully transparent tint makes the nine-patch overwrite the
			// old content with clear pixels instead of blending over it. Normal alpha blending is
			// restored before end.
			spriteBatch.setBlendFunction(GL20.GL_ONE, GL20.GL_ZERO);
			spriteBatch.setColor(0, 0, 0, 0);
			//先铺满一张全透明纹理
			tp.draw(spriteBatch, 0, 0, frameBuffer.getWidth()+2, frameBuffer.getHeight()+2);
			spriteBatch.setColor(Color.WHITE);
			spriteBatch.setShader(shaderCreate);
			//绘制变形纹理
			spriteBatch.draw(tttex, 0, 0);
			spriteBatch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
			spriteBatch.end();
		frameBuffer.end();
		
		// The region starts at buffer height minus hei, e.g. 302 - 300 = 2.
		ttregion = new TextureRegion(frameBuffer.getColorBufferTexture(),0,frameBuffer.getHeight()-hei,wid,hei);
		return ttregion;
	}
	
	@Override
	public void dispose() {
		if(spriteBatch!=null) spriteBatch.dispose();
		
		MyAssets.getAssets().otherunload("tattoopm");
		MyAssets.getAssets().otherunload("tattoo");
		if(shaderCreate!=null) shaderCreate.dispose();
		if(shaderDraw!=null) shaderDraw.dispose();
		if(frameBuffer!=null) frameBuffer.dispose();
	}
	@Override
	protected void drawcolor(int colid,Color color,boolean tolog) {
		Color color1=new Color();
		int pid=(int) (hover.b*255);//分区ID
		RenderLog rl=new RenderLog();
		rl.area=pid;rl.colorbefore1=posclr[pid][1];rl.colorbefore2.set(posclrf[pid]);
		rl.colorafter1=colid;rl.colorafter2.set(color);
		if(rl.area==0) return;
		if(rl.nochange()&&notreload) return;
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
				// The uniforms are set after begin because the batch binds its shader there. The
				// buffer is not cleared, so earlier colouring stays, and the region is not
				// replaced.
				spriteBatch.setShader(shaderDraw);
					frameBuffer.begin();
						spriteBatch.begin();
						if(colid!=-1){
							shaderDraw.setUniformf("hover", hover);
							shaderDraw.setUniformf("tattoocolor", color1);
							spriteBatch.draw(tttex, 0, 0);
							 
						}
						spriteBatch.end();
					frameBuffer.end();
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
		// Rebuilds the buffer via gs.tr.createfirst, then replays each area's stored colour with
		// notreload false, so entries repaint without logging or changing counts. The base
		// overload skips areas stored as -1.
		gs.gr.tattoo=gs.tr.createfirst();
		
		notreload=false;
		for(int i=0;i<posclr.length;i++) drawcolor(i,posclr[i][1],posclrf[i]);
		notreload=true;
	}

}
