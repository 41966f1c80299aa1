/*
 * Draws the tattoo scene layer by layer with one SpriteBatch and three cameras taken from the game
 * control: the wall under or1, the body and the tattoo machine under or2, and the tattoo under or3
 * through shaders that sample the cover texture on unit 1. After construction, loadbody,
 * loadtattoo and initUI2 must run in that order, because initUI2 places the machine from the body
 * size. A drag (setmachsta, then movemach) moves the machine tip, which is mapped from or2 into
 * or3 coordinates and sent to sp2 as the hover color. saveJpg and createTexture redraw the scene
 * with the logo and capture the frame buffer.
 */
package com.qs.tattoo.graphic;

import com.badlogic.gdx.Application.ApplicationType;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Pixmap.Format;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.ScreenUtils;
import com.qs.tattoo.TG;
import com.qs.tattoo.game.BaseGameControl;
import com.qs.utils.MyAssets;

import java.io.File;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public class GameRenderLevel{
	/**
	 * Static, so it is shared by every instance; it only grows and gives the next number tried for
	 * a shot's file name.
	 */
	private static int counter=1;
	public String cu;
	public int percent;
	/**
	 * Offset of mach2 from mach; initUI2 also uses it to give both sprites the same scaling point.
	 */
	float xx=38, yy=43;
	public Pixmap coverpm;
	
	private boolean debug =false;
	
	BaseGameControl gs;
	TG game;
	
	private OrthographicCamera or1; //main projection
	private OrthographicCamera or2; //cover projection
	private OrthographicCamera or3; // input's projection

	public Color [][] allcolor;
	
	SpriteBatch sb1;
	
	public Texture wallt;//background texture
	Sprite wall;//background sprite
	/**
	 * Multiplies the machine scale and the drag clamp margins; it is 1 unless a subclass changes
	 * it.
	 */
	float machscl=1;
	public Texture body;//body texture
	public Texture cover;//cover texture
	public TextureRegion tattoo;//tattoo texture
	Sprite  mach,mach2,logo;//other sprite
	/**
	 * Top-left corner of mach in or2 coordinates, the tip used for the hover lookup.
	 */
	Vector3  machpoint;//point for hover
	/**
	 * Copies of the matrices from setMatix, kept so reloadshader can apply them again.
	 */
	Matrix4 reor1=new Matrix4();
	Matrix4 reor2=new Matrix4();
	
	ShaderProgram sp1,sp2; //shader color light
	Vector3 oldmtou=new Vector3();
	Vector3 oldmpos=new Vector3();
	Vector3 newmtou=new Vector3();
	Vector3 newmpos=new Vector3();
	Vector3 hoverpoint=new Vector3();
	Color hov=new Color();
	
	/**
	 * GL returns rows bottom-up, so with yDown each row is copied into reverse order, for example
	 * with h=800 row 0 of the result takes source row 799; four bytes per pixel are assumed.
	 */
	private static Pixmap getScreenshot(int x, int y, int w, int h, boolean yDown)
	{
		final Pixmap pixmap = ScreenUtils.getFrameBufferPixmap(x, y, w, h);

		if (yDown)
		{
			// Flip the pixmap upside down
			ByteBuffer pixels = pixmap.getPixels();
			int numBytes = w * h * 4;
			byte[] lines = new byte[numBytes];
			int numBytesPerLine = w * 4;
			for (int i = 0; i < h; i++)
			{
				((Buffer) pixels).position((h - i - 1) * numBytesPerLine);
				pixels.get(lines, i * numBytesPerLine, numBytesPerLine);
			}
			((Buffer) pixels).clear();
			pixels.put(lines);
		}

		return pixmap;
	}
	
	private void initColor(){
		allcolor=game.dataall.datacolor.allcl;
	}
	
	
	/**
	 * Fits the wall to cover the or1 viewport with its aspect kept: it first matches the width
	 * and, if the height then falls short, matches the height instead. For example, a 480x800 wall
	 * in a 480x900 viewport becomes 540x900, placed at x=-30.
	 */
	private void initback(){
		float vw= or1.viewportWidth;
		float vh= or1.viewportHeight;
		
		MyAssets.getAssets().otherload("wall", gs.swall, Texture.class);
		wallt=MyAssets.getAssets().otherget("wall",Texture.class);
		
		float newh;
		float neww;
		if(wallt.getWidth()==480){
			wall = new Sprite(wallt);
			
			newh= wall.getHeight()*vw/wall.getWidth();
			neww=vw;
			if(newh<vh){
				newh=vh;
				neww= wall.getWidth()*vh/wall.getHeight();
			}
			wall.setSize(neww, newh);
		}else{
			wall = new Sprite(wallt);
			
			newh= wall.getHeight()*vw/wall.getWidth();
			neww=vw;
			if(newh<vh){
				newh=vh;
				neww= wall.getWidth()*vh/wall.getHeight();
			}
			// For any other texture width the fitted size is also multiplied by texture size over
			// 480x800, while the position below still centres neww and newh.
			wall.setSize(wallt.getWidth()*neww/480, wallt.getHeight()*newh/800);
		}
		
		wall.setPosition(vw/2-neww/2,vh/2-newh/2);
	}
	
	/**
	 * Maps y from 89..230 linearly onto a scale from 2 down to 1 and clamps it, for example y=160
	 * gives 2-71/141, about 1.50.
	 */
	public void updatescl(float y){
		float scl=1.0f*(y-89)/141; //89-230
		
		scl=2-scl;
		if(scl>2){
			scl=2;
		}
		
		if(scl<1){
			scl=1;
		}
		
		 gs.gc.upor2scl(scl);
	}
	
	private void renderUI2(){
		
		
		sb1.setProjectionMatrix(or1.combined);
		sb1.setShader(null);
		sb1.begin();
		
		
		// Integer division truncates, for example 37 of 120 gives 30; an allsize of zero throws
		// ArithmeticException.
		percent=gs.tr.rensize*100/gs.tr.allsize;
		
		if(debug){
			fnt.draw(sb1, "Color Percent: "+percent+"%", 0, 290);
		}
			// Rebuilt on each call as space-separated names, in index order 0 to 5, of the colors
			// whose clruse count is positive.
			cu="";
			if(gs.tr.clruse[0]>0){
				cu+=" red";
			}
			if(gs.tr.clruse[1]>0){
				cu+=" yellow";
			}
			if(gs.tr.clruse[2]>0){
				cu+=" green";
			}
			if(gs.tr.clruse[3]>0){
				cu+=" blue";
			}
			if(gs.tr.clruse[4]>0){
				cu+=" purple";
			}
			if(gs.tr.clruse[5]>0){
				cu+=" white";
			}
	        if(debug){
	        	fnt.draw(sb1, "Color Used:"+cu, 0, 270);
	        }
	        
	    sb1.end();
	    game.debugRendercall+=sb1.renderCalls;
	}
	private void renderUI3(){
		

		sb1.setProjectionMatrix(or1.combined);
		sb1.setShader(null);
		sb1.begin();
		
		sb1.end();
		
	}
	private void renderback(){
		if(wall!=null){
			
			// Only this method updates or1 before use; the others use the combined matrices as
			// they are.
			or1.update();
			sb1.setProjectionMatrix(or1.combined);
			sb1.setShader(null);
			sb1.begin();
			wall.draw(sb1);
		    sb1.end();
		    game.debugRendercall+=sb1.renderCalls;
		}
	}
	private void renderbody(){
		if(body!=null){
			sb1.setProjectionMatrix(or2.combined);
			sb1.setShader(null);
			sb1.begin();
			// Drawn at the origin, so body pixel coordinates equal or2 world coordinates, which
			// the machine placement and clamping depend on.
			sb1.draw(body, 0, 0);
		    sb1.end();
		    game.debugRendercall+=sb1.renderCalls;
		}
	}
	/**
	 * Draws the light layer with sp2, keeping the projection left by the previous call, which is
	 * or3 when called from render after rendertattoo. Exceptions are ignored and the frame goes
	 * on.
	 */
	private void renderlight(){
		if(sp2!=null){

			try{
				sb1.setShader(sp2);
				sb1.begin();
				if(cover!=null&&sp2!=null){
				        // The cover goes on unit 1 to match the u_texture1 uniform, and unit 0 is
				        // made active again for the batch's own texture.
				        cover.bind(1);
				        Gdx.gl.glActiveTexture(GL20.GL_TEXTURE0);
				         
				}
				sb1.draw(gs.tr.tttex, 0, 0);
				if(cover!=null&&sp2!=null){
			        cover.bind(0);
			        Gdx.gl.glActiveTexture(GL20.GL_TEXTURE0);
			         
			    }
			    sb1.end();
			    game.debugRendercall+=sb1.renderCalls;
			}catch(Exception e){
				
			}
		}
	}
	private void renderlogo(){
		sb1.setProjectionMatrix(or1.combined);
		sb1.setShader(null);
		sb1.begin();
		// Anchored to the bottom-right of the 480-wide or1 world.
		logo.setPosition(480-logo.getWidth(), 0);
		logo.draw(sb1);
	    sb1.end();
	}
	private void rendermach(){
		
		if(mach!=null){
				sb1.setProjectionMatrix(or2.combined);
				sb1.setShader(null);
				sb1.begin();
				// Stored each frame because inmach uses the same scale for its hit box.
				scll=gs.gc.getScl2();
				mach.setScale(scll*machscl);
				mach.draw(sb1);
				mach2.setScale(scll*machscl);
				mach2.setColor(gs.chooscolor);
				mach2.draw(sb1);
			    sb1.end();
			    game.debugRendercall+=sb1.renderCalls;
			}
	}
	private void rendertattoo(){
		if(tattoo!=null){
			sb1.setProjectionMatrix(or3.combined);
			sb1.setShader(sp1);
			sb1.begin();
			if(cover!=null&&sp1!=null){
			        cover.bind(1);
			        Gdx.gl.glActiveTexture(GL20.GL_TEXTURE0);
			         
			}
			sb1.draw(tattoo, 0, 0);
			if(cover!=null&&sp1!=null){
		        cover.bind(0);
		        Gdx.gl.glActiveTexture(GL20.GL_TEXTURE0);
		         
		    }
		    sb1.end();
		    game.debugRendercall+=sb1.renderCalls;
		}
	}
	/**
	 * or2 scale read in the last rendermach call.
	 */
	float scll;
	public void createTexture(){
		// Skipped when the data reports a bad device or for one phone model. Otherwise redraws
		// wall, body, tattoo and logo without the machine, disposes the previous capture's texture
		// and stores the new frame buffer capture in touse and gs.pictr; on failure touse becomes
		// null.
		if(TG.getTG().dataall.datadoodle.getbad()||
				TG.getTG().phonemodel.equals("HTC EVO 3D X515m")){
			
		}else{
		
		
		try{
		renderback();
		renderbody();
		rendertattoo();
		renderlogo();
		if(touse!=null){
			try{
				touse.getTexture().dispose();
			}catch(Exception e){
				
			}
		}
		touse = ScreenUtils.getFrameBufferTexture();
		gs.pictr= touse;
		}catch (Exception e) {
			if(touse!=null){
				touse.getTexture().dispose();
			}
			touse=null;
		}
		}
	}
	/**
	 * With the bad-device flag no shader is built. With noshader2 only the light shader sp2 exists
	 * and sp1 stays null, so rendertattoo uses the default shader; otherwise both shaders read the
	 * cover from unit 1. Compile logs are printed and not thrown.
	 */
	protected void initgameshader(){
		if(TG.getTG().dataall.datadoodle.getbad()){
			return;
		}
		
		boolean ns2=TG.getTG().noshader2;
		try{

			if(ns2){
				sp1=null;
				sp2 = new ShaderProgram(Gdx.files.internal("shaders/tattoo2drawincover.vert"),
						Gdx.files.internal("shaders/tattoo2drawlight.frag"));
			}else{
				sp1 = new ShaderProgram(Gdx.files.internal("shaders/tattoo2drawincover.vert"),
					Gdx.files.internal("shaders/tattoo2drawincoverlow.frag"));
				if (sp1.getLog().length() > 0) {
				System.out.println("tattoo2drawincover");
				System.out.println(sp1.getLog());
				}
				sp1.begin();
				sp1.setUniformi("u_texture1", 1);
				sp1.end();
				
				
				sp2 = new ShaderProgram(Gdx.files.internal("shaders/tattoo2drawincover.vert"),
					Gdx.files.internal("shaders/tattoo2drawincoverlight.frag"));
				if (sp2.getLog().length() > 0) {
					System.out.println("tattoo2drawincoverlight");
					System.out.println(sp2.getLog());
				}
				sp2.begin();
				sp2.setUniformi("u_texture1", 1);
				sp2.end();
			}
		}catch(Exception e){
		}	
	}

	/**
	 * Each shader has its own try, so a null sp1 does not stop sp2 from getting its uniforms.
	 */
	public void reloadshader(){
		try{
			sp1.begin();
			sp1.setUniformi("u_texture1", 1);
			sp1.setUniformMatrix("u_or3tor2", reor1);
			sp1.end();
		}catch(Exception e){
			
		}
		try{
			sp2.begin();
			sp2.setUniformi("u_texture1", 1);
			sp2.setUniformMatrix("u_or3tor2", reor2);
			sp2.setUniformf("hover", hov);
			sp2.end();
			
		}catch(Exception e){
			
		}
		
	}
	
	/**
	 * scl and ttscl are unused. The matrices are stored for reloadshader. A null sp1 is skipped,
	 * so sp2 still gets its matrix.
	 */
	public void setMatix(Matrix4 rmox1,Matrix4 rmox2, float scl, float ttscl){
		
		try{
			reor1.set(rmox1);
			reor2.set(rmox2);
			if(sp1!=null){
				sp1.begin();
				sp1.setUniformMatrix("u_or3tor2", reor1);
				sp1.end();
			}
			sp2.begin();
			sp2.setUniformMatrix("u_or3tor2", reor2);
			sp2.end();
		}catch(Exception e){
			
		}
		
	}
	
	BitmapFont fnt;
	
	/**
	 * project yields y-up window coordinates while unproject expects y-down, so y is flipped by
	 * the screen height between the two; the result is in or3 space, where tr.hover gives the
	 * color under the tip.
	 */
	private void updatehover(){
		hoverpoint.set(machpoint);
		or2.project(hoverpoint);
		hoverpoint.y=Gdx.graphics.getHeight()-hoverpoint.y;
		or3.unproject(hoverpoint);
		Color temp=gs.tr.hover(hoverpoint.x, hoverpoint.y);
		
		try{
			hov.set(temp);
			sp2.begin();
			sp2.setUniformf("hover", hov);
			sp2.end();
		}catch (Exception e) {
		}
	}

	/**
	 * Needs body loaded. The origin at the top-left keeps the tip fixed when scaled; mach2's
	 * origin (-xx, height-yy) is the same world point, so both sprites scale around it.
	 */
	public void initUI2(){
		mach=new Sprite(MyAssets.assetRegion("youxzyP-tus_tp_jqP"));
		mach.setPosition(body.getWidth()/2, body.getHeight()/2);
		mach.setOrigin(0, mach.getHeight());
		
		mach2=new Sprite(MyAssets.assetRegion("youxzyP-tus_tp_ylP"));
		mach2.setPosition(mach.getX()+xx, mach.getY()+yy);
		mach2.setOrigin(-xx, mach.getHeight()-yy);
		machpoint=new Vector3();
		machpoint.set(mach.getX(), mach.getY()+mach.getHeight(), 0);
		fnt = new BitmapFont();
		
		updatehover();
	
	}
	private void initUI3(){
		logo=new Sprite(MyAssets.assetRegion("youxzyP-baoc_tp_syP"));
		
		logo.setPosition(480/2, 800/2);
	}
	
	/**
	 * Besides the GPU textures, the cover is read into a CPU Pixmap for tattooshow, replacing any
	 * earlier one; the cover texture is loaded only when noshader2 is false.
	 */
	public void loadbody(){
		
		MyAssets.getAssets().otherload("body",gs.sbody, Texture.class);
		body=MyAssets.getAssets().otherget("body",Texture.class);
		body.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		if(Gdx.gl20!=null){
			if(coverpm!=null){
				coverpm.dispose();
			}
			coverpm=new Pixmap(Gdx.files.internal(gs.scover));
			if(!TG.getTG().noshader2){
				MyAssets.getAssets().otherload("cover", gs.scover, Texture.class);
				cover=MyAssets.getAssets().otherget("cover",Texture.class);
			}
		}
		
		initback();
		
		
	}
	public void loadtattoo(){
		tattoo=gs.tr.createfirst();
	}
	
	/**
	 * Without a cover pixmap any point passes, and y below 200 always fails. Pixmap rows run
	 * top-down, so y is flipped, for example y=300 on an 800-high pixmap reads row 499; the low
	 * byte of the RGBA8888 value is alpha.
	 */
	public  boolean tattooshow(Vector3 v3){
		
		if(coverpm==null){
			return true;
		}
		if(v3.y<200){
			return false;
		}
		int alpha=coverpm.getPixel((int) v3.x, coverpm.getHeight()-1-(int) v3.y)&0xff;
	
		return alpha>0;
	
		
	}
	public  boolean intattoo(Vector3 v3){
		
		if(tattoo==null){
			return false;
		}
		// Both edges are excluded, so x=0 or x=width fails before candraw is asked.
		if(v3.x>0&&
				v3.x<tattoo.getRegionWidth()&&
				v3.y>0&&
				v3.y<tattoo.getRegionHeight()){
			 return gs.tr.candraw(v3.x, v3.y);
		}
		return false;
	}
	public  boolean inmach(Vector3 v3){
		// The box shrinks from the top edge as the machine scales, since its origin is the
		// top-left: y runs from top minus height*scll to top.
		return gs.toolchoose==1&&v3.x>mach.getX()&&v3.x<mach.getX()+mach.getWidth()*scll&&
				v3.y>mach.getY()+(1-scll)*mach.getHeight()&&v3.y<mach.getY()+mach.getHeight();
	}
	
	
	public void machreset(){
		mach.setPosition(body.getWidth()/2, body.getHeight()/2);
		mach2.setPosition(mach.getX()+xx, mach.getY()+yy);
		machpoint.set(mach.getX(), mach.getY()+mach.getHeight(),0);
		updatehover();
	}
	
	public void reloadcover(){
		MyAssets.getAssets().otherunload("cover");
		if(Gdx.app.getType().equals(ApplicationType.Desktop)){
			// On desktop the path's .webp is swapped for .png.
			MyAssets.getAssets().otherload("cover", gs.scover.replace(".webp", ".png"), Texture.class);
		}else{
			MyAssets.getAssets().otherload("cover", gs.scover, Texture.class);
		}
		  
		cover=MyAssets.getAssets().otherget("cover",Texture.class);
	}
	/**
	 * The new position is the start position plus the touch delta since setmachsta, which must run
	 * first. The top edge stays between 220*machscl and the body height, for example y in [120,
	 * bodyHeight-100] for a 100-high machine at machscl 1.
	 */
	public void movemach(float x, float y, int pointer){
		newmtou.set(x, y, 0);
		newmpos.set(oldmpos);
		newmpos.add(newmtou).sub(oldmtou);
		newmpos.x = MathUtils.clamp(newmpos.x, 0, body.getWidth()-20*machscl);
		newmpos.y = MathUtils.clamp(newmpos.y, 200*machscl-mach.getHeight()+20*machscl,body.getHeight()-mach.getHeight());
		mach.setPosition(newmpos.x, newmpos.y);
		mach2.setPosition(mach.getX()+xx, mach.getY()+yy);
		machpoint.set(mach.getX(), mach.getY()+mach.getHeight(), 0);
		updatehover();
	}
	public void setmachsta(float x, float y, int pointer){
		oldmtou.set(x, y, 0);
		oldmpos.set(mach.getX(), mach.getY(), 0);
	}
	
	
	/**
	 * The light and machine appear only with tool 1, the debug UI only in state 1.
	 */
	public void render(float sta){
		renderback();
		renderbody();
		rendertattoo();
		if(gs.toolchoose==1){
			renderlight();
			rendermach();
		}
		if(gs.state==1){
			renderUI2();
		}
		renderUI3();
	}
	
	
	public void dispose(){
		MyAssets.getAssets().otherunload("wall");
		MyAssets.getAssets().otherunload("body");
		MyAssets.getAssets().otherunload("cover");
		if(sb1!=null){
			sb1.dispose();
		}
		if(sp1!=null){
			sp1.dispose();
		}
		if(sp2!=null){
			sp2.dispose();
		}
		if(touse!=null&&touse.getTexture()!=null){
			touse.getTexture().dispose();
		}
		if(fnt!=null){
			fnt.dispose();
		}
		if(coverpm!=null){
			coverpm.dispose();
		}
	}
	/**
	 * The cameras are shared with gs.gc, so changes made there show here.
	 */
	public GameRenderLevel(BaseGameControl gs){
		this.gs=gs;
		game=this.gs.game;
		sb1 = new SpriteBatch();
		
		
		or1=this.gs.gc.or1;
		or2=this.gs.gc.or2;
		or3=this.gs.gc.or3;
		initgameshader();
		
		initUI3();
		initColor();
	}
	public boolean zantpress;
	public TextureRegion touse=null;
	
	public File saveJpg(boolean shoot){
		File r=null;
		TG.getTG().dataall.datapro.save();
		renderback();
		renderbody();
		rendertattoo();
		renderlogo();
		
		Pixmap screen=getScreenshot(0,0,Gdx.graphics.getWidth(),Gdx.graphics.getHeight(),true);
		
		
		int w = screen.getWidth();
		int h = screen.getHeight();
		// The capture is scaled by the larger of w/480 and h/800, for example 1080x1920 gives 2.4
		// and a 450x800 image.
		float ww=1f*w*1/480;
		float hh=1f*h*1/800;
		float sccl=ww;
		if(ww<hh){
			sccl=hh;
		}
		Pixmap pm=new Pixmap((int)(w/sccl), (int)(h/sccl), Format.RGBA8888);
		pm.drawPixmap(screen, 0, 0, screen.getWidth(), screen.getHeight(), 0, 0, pm.getWidth(), pm.getHeight());
		screen.dispose();
		FileHandle img=null;
		if(shoot){

			// Shots take the first numbered name that does not exist yet; otherwise the fixed
			// tattooC.jpg is overwritten.
			do {
				img=new FileHandle(Gdx.files.getExternalStoragePath() + "tattoo/tattoo" + (counter++) + ".jpg");
			} while (img.exists());
		}else{
			img=new FileHandle(Gdx.files.getExternalStoragePath()+"tattoo/tattooC.jpg");
		}
		
		System.out.println("pixmap "+screen.getWidth()+" "+screen.getHeight());
		System.out.println(img.file().getAbsolutePath());
		// Returns the file only when the image writer reports success; the media scan and success
		// record follow.
		if(!TG.getTG().pr.ir.saveJpg(img,pm)){
			r=null;
			pm.dispose();
		}else{
			pm.dispose();
			
			TG.getTG().pr.cr.scan(img.file());
			r=img.file();
			if(img.file()!=null&&img.file().exists()){
				TG.getTG().dataall.datapro.savesuccess();
			}
			
			
		}
		return r;
		
	}
	
	
}
