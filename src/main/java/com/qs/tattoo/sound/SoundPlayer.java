/*
 * Plays one looping background track and short effects, each loaded from the asset manager as
 * sounds/<name>.ogg, and gates them with music and sound flags taken from saved settings at
 * construction.
 */
package com.qs.tattoo.sound;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.qs.tattoo.TG;
import com.qs.utils.MyAssets;

public class SoundPlayer {
	

	Music looping;
	String loop="";
	int loopIndex=0;
	public SoundPlayer()
	{
		music=TG.getTG().dataall.datapro.music;
		sound=TG.getTG().dataall.datapro.sound;
	}
	
	public void LoopMuisc(String name)
	{
		// Asking for the track already named in loop does nothing; an empty name stops the current
		// track and starts none.
		if(name.equals(loop)){
			
		}else{
			if(looping!=null)
			looping.stop();
			int len=name.length();
			loop=name;
			if(len>0){
				// the game theme cycles through numbered variants
				if(name.equals("game_"))
				{
					// loopIndex goes 1, 2, 3 and then wraps to 0, so successive game_ requests
					// load game_1, game_2, game_3, then game_1 again.
					loopIndex++;
					name=name+loopIndex;
					loopIndex=loopIndex%3;
				}
				System.out.println(name);
		    	String path="sounds/"+name+".ogg";
		    	Music m=MyAssets.getManager().get(path,Music.class);
		    	m.setLooping(true);
		    	m.setVolume(1f);
		    	// The track is kept even while music is off, so changemusic(true) can start it
		    	// later.
		    	if(music)
		    	m.play();
		    	looping=m;
			}
		}
	}
	
	boolean music,sound;
	public void changemusic(boolean m)
	{
		music=m;
		if(music)
		{
			if(looping!=null)
			    looping.play();
		}else{
		    if(looping!=null)	
			   looping.stop();
		}
	}
	
	public void changesound(boolean s)
	{
		sound=s;
	}
	
	public void playsound(String name)
	{
		if(sound){
			String path="sounds/"+name+".ogg";
	    	Sound s=MyAssets.getManager().get(path,Sound.class);
	    	s.play(0.5f);
		}
	}
	
	public void playsound(String name,float raw)
	{
		if(sound){
			String path="sounds/"+name+".ogg";
	    	Sound s=MyAssets.getManager().get(path,Sound.class);
	    	// Effects play at half the given volume, so 0.66 plays at 0.33.
	    	raw=0.5f*raw;
	    	s.play(raw);
		}
	}
	
	
}
