/*
 * Variant for a photo: the body texture comes from GameScreenPhoto's tr, only the light shader is
 * built, setMatix does nothing, and dispose frees batch, shaders, capture and font but unloads no
 * assets.
 */
package com.qs.tattoo.graphic;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.math.Matrix4;
import com.qs.tattoo.game.BaseGameControl;
import com.qs.tattoo.screens.GameScreenPhoto;

public class GameRenderPhoto extends GameRenderLevel{
	
	public GameRenderPhoto(BaseGameControl gs) {
		super(gs);
	
	}
	@Override
	public void dispose(){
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
	}
	@Override
	protected void initgameshader() {
		try {
			sp1 =null;
			
			sp2 = new ShaderProgram(Gdx.files.internal("shaders/tattoo2draw.vert"),
					Gdx.files.internal("shaders/tattoo2drawlight.frag"));
			if (sp2.getLog().length() > 0) {
				System.out.println("tattoo2drawincoverlight");
				System.out.println(sp2.getLog());
			}
		} catch (Exception e) {
		}
	}
	
	@Override
	public void loadbody(){
		if(body!=null){
			body.dispose();
		}
		body=((GameScreenPhoto)gs.gsp).tr;
		// Smaller of width/480 and height/800, capped at 1, for example 0.75 for a 360x600 photo.
		machscl=Math.min(Math.min(body.getWidth()/480f, body.getHeight()/800f), 1);
			
	}
	@Override
	public void setMatix(Matrix4 rmox1, Matrix4 rmox2, float scl, float ttscl) {
	}
	
}
