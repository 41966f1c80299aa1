/*
 * Holds the player's persisted profile in the "TGPro" store: cash, tutorial step, music, sound and
 * notification switches, and one-time flags for save, share, camera and photo use. Each feature
 * method reports a usage event on every call and a first-use event only while its flag is 0. It
 * then sets the flag to 1, stores it and flushes. Several fields are declared after the
 * constructor that loads them, which Java allows because declaration order does not matter for
 * assignment in the constructor.
 */
package com.qs.tattoo.data;

import com.android.killer.Log;
import com.qs.tattoo.TG;
import com.zenretia.huahuakupao.utils.LogStackTraces;

/**
 * 玩家读档
 */

public class DataPro extends Data{

	public int firstin=0;
	public int firstin2=0;
	
	public int shopBoom = -1;

	public int cash;
	public DataPro(){
		super("TGPro");

		// Each value reads its stored key with a first-launch default: 100 cash, tutorial step 0,
		// switches on, flags 0.
		cash=getInteger("cash",100);
		tutoshow=getInteger("tutoshow",0);
		music=getBoolean("music",true);
		sound=getBoolean("sound",true);
		notify=getBoolean("notify",true);
		morgameclick=getInteger("morgameclick",0);
		firstsave=getInteger("firstsave",0);
		firstsavesuccess=getInteger("firstsavesuccess",0);
		firstshare=getInteger("firstshare",0);
		firstsharesuccess=getInteger("firstsharesuccess",0);
		camera=getInteger("camera",0);
		photo=getInteger("photo",0);
	}
	public int morgameclick;
	
	public int firstsave;
	public int firstsavesuccess;
	public int firstshare;
	public int firstsharesuccess;
	public void save(){
		TG.getTG().pr.dr.flurry("Save&Share", "fuction_use_time", "save");
		// The stored flag makes the first-save event a once-per-install report, while the usage
		// event above fires every time.
		if(firstsave==0){
			TG.getTG().pr.dr.flurry("Save&Share", "funtion_use_people", "first_save");
			firstsave=1;
			putInteger("firstsave",1);
			flush();
		}
	}
	public void savesuccess(){
		TG.getTG().pr.dr.flurry("Save&Share", "fuction_use_time", "save_success");
		if(firstsavesuccess==0){
			TG.getTG().pr.dr.flurry("Save&Share", "funtion_use_people", "first_save_success");
			firstsavesuccess=1;
			putInteger("firstsavesuccess",1);
			flush();
		}
	}
	public void share(){
		TG.getTG().pr.dr.flurry("Save&Share", "fuction_use_time", "share");
		if(firstshare==0){
			TG.getTG().pr.dr.flurry("Save&Share", "funtion_use_people", "first_share");
			firstshare=1;
			putInteger("firstshare",1);
			flush();
		}
	}
	public void sharesuccess(){
		TG.getTG().pr.dr.flurry("Save&Share", "fuction_use_time", "share_succes");
		if(firstsharesuccess==0){
			TG.getTG().pr.dr.flurry("Save&Share", "funtion_use_people", "first_share_success");
			firstsharesuccess=1;
			putInteger("firstsharesuccess",1);
			flush();
		}
	}
	public int camera;
	public void camera(){
		TG.getTG().pr.dr.flurry("Camera&Photo", "fuction_use_time", "Camera_tattoo");
		if(camera==0){
			TG.getTG().pr.dr.flurry("Camera&Photo", "funtion_use_people", "first_Camera_tattoo");
			camera=1;
			putInteger("camera",1);
			flush();
		}
	}
	public int photo;
	public void photo(){
		TG.getTG().pr.dr.flurry("Camera&Photo", "fuction_use_time", "Photo_tattoo");
		if(photo==0){
			TG.getTG().pr.dr.flurry("Camera&Photo", "funtion_use_people", "first_Photo_tattoo");
			photo=1;
			putInteger("photo",1);
			flush();
		}
	}
	public int tutoshow;
	public void tutosh(int tuto){
		// Reports the step being left, then stores the new one. With tutoshow 2, tutosh(3) sends
		// guide_step2 and saves 3.
		TG.getTG().pr.dr.flurry("guide", "guidestep", "guide_step"+tutoshow);
		tutoshow=tuto;
		putInteger("tutoshow",tutoshow);
		flush();
	}
	public boolean music;//默认为true;
	public boolean sound;
	public boolean notify;
	/**
	 * Applies the switch to the sound player before storing it, so the change takes effect at once
	 * and also persists.
	 */
	public void changemusic(boolean mu){
		music=mu;
		TG.getTG().soundp.changemusic(music);
		putBoolean("music",music);
		flush();
		if(music)TG.getTG().pr.dr.flurry("Setting", "music", "music_open");
		else TG.getTG().pr.dr.flurry("Setting", "music", "music_close");
	}
	public void changesound(boolean mu){
		sound=mu;
		TG.getTG().soundp.changesound(sound);
		putBoolean("sound",sound);
		flush();
		
		if(sound)TG.getTG().pr.dr.flurry("Setting", "sound", "sound_open");
		else TG.getTG().pr.dr.flurry("Setting", "sound", "sound_close");
	}
	public void changenotify(boolean mu){
		notify=mu;
		putBoolean("notify",notify);
		flush();
		if(notify)TG.getTG().pr.dr.flurry("Setting", "notification", "notifac_open");
		else TG.getTG().pr.dr.flurry("Setting", "notification", "notifac_close");
	}
	public void notification(){
		// Passes the request on only when notifications are switched on.
		if(notify)TG.getTG().pr.dr.notification();
	}
	
	public int playtime;
	
	public int dailyget;
	public int dailytoday;
	
	/**
	 * Adds cost as given, so a negative value spends cash. There is no lower bound, and the new
	 * total is stored and flushed at once.
	 */
	public void addcash(int cost){
		Log.LogInt(cost);
		LogStackTraces.log();
		cash+=cost;	
		putInteger("cash",cash);
		flush();
	}
}
