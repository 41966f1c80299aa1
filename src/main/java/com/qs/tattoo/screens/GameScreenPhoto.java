/*
 * Photo-mode game screen that starts at level 0 with a choose stage and loads the picked image
 * file into a Texture. If loading throws, it builds a 480x800 solid-color texture instead. The
 * later stages replace the current stage in place, and dispose releases the photo texture before
 * the controller.
 */
package com.qs.tattoo.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.qs.tattoo.TG;
import com.qs.tattoo.game.GameControlPhoto;
import com.qs.tattoo.panels.InfoPanel;
import com.qs.tattoo.stage.ChooseStagePhoto;
import com.qs.tattoo.stage.DrawStagePhoto;
import com.qs.tattoo.stage.SaveStagePhoto;

import java.io.File;

public class GameScreenPhoto extends BaseGameScreen{
	File ff;
	public Texture tr ;
	public GameScreenPhoto(File file) {		
		ff=file;
		game=TG.getTG();
		gctr=new GameControlPhoto(this);
		TG.getTG().dataall.datalevel.nlv=0;
		TG.getTG().dataall.datalevel.plad(0);
		lvid=0;typeid=0;chosid=0;
		typestr=TG.getTG().dataall.datatattoo.picname[typeid];
		bdid=TG.getTG().dataall.datalevel.bodyid[lvid];
		stage=new ChooseStagePhoto(this);
		// The info panel is shown once: the shared flag is cleared before the panel is added.
		if (TG.getTG().dataall.datalevel.showinfo) {
			TG.getTG().dataall.datalevel.showinfo=false;
		 	stage.addActor(new InfoPanel());
		}
		TG.getTG().soundp.LoopMuisc("game_");	
		//图片处理
		flh = new FileHandle( ff );
		Pixmap pix ;
		try {
		    tr = new Texture( flh );
		    } catch ( Exception ex ) {
		        ex.printStackTrace();
		        // This is the fallback when the file cannot be read as a texture. It uses a plain
		        // filled 480x800 RGBA4444 pixmap, so tr is never null after the constructor.
		        pix = new Pixmap( 480 , 800 , Pixmap.Format.RGBA4444 );
		        pix.setColor( 0.39215687f, 0.58431375f, 0.92941177f, 1f ); 
		        pix.fill();
		        tr = new Texture( pix );
		        // A libGDX Texture built from a Pixmap uploads the pixels, so the pixmap can be
		        // freed right away.
		        pix.dispose(  );
		        }
		System.out.println(tr.getWidth());
		System.out.println(tr.getHeight());
		TG.getTG().soundp.LoopMuisc("game_");
	}
	public  FileHandle flh;
	
	@Override
	protected void BuildStage2() {
		// The old stage is cleared and disposed before the new stage takes the stage field, so no
		// reference to it remains.
		stage.clear();
		stage.dispose();
		stage=new DrawStagePhoto(this);
	}
	@Override
	protected void BuildStage3() {
		stage.clear();
		stage.dispose();
		stage=new SaveStagePhoto(this);
		Gdx.input.setInputProcessor(stage);
	}
	
	@Override
	public void dispose() {
		// The photo texture is owned by this screen, so it is released here before the base class
		// disposes the controller.
		tr.dispose();
		super.dispose();
	}
	@Override
	public void reload() {
		gctr.reload();
	}
	@Override
	public void show() {
		 super.show();
		 // Returning to the screen resets the chosen item to 0 and reapplies the texture for the
		 // current type.
		 chosid=0;
		 gctr.changetex(typeid, chosid);
	}
}
