/*
 * Keeps daily-reward, rating, ad-free, CPU-report and timed-limit state in the TGdod preferences
 * store, loading each value with a default in the constructor and flushing after each setter.
 * Daily rewards run a seven-step cycle; getDailyDay must be called first, since dailyReceived
 * compares the day it computes and receiveDaily uses the date it stores.
 */
package com.qs.tattoo.data;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.qs.tattoo.TG;

import java.util.Calendar;

public class DataDoodle extends Data {
	private Calendar timeServer;
	private int dailyDay;
	private Calendar nextDailyDate;
	private int nextDailyVal;
	public int dailynum;
	
	public boolean rateshowed = false;
	public boolean moreclick = false;
	public boolean adfree;
	public String video = "what";
	public int cpu;
	public boolean bad = false;
	
	public int dailyshow;
	
	public int limitstatus;
	public long limittime;

	public DataDoodle() {
		super("TGdod");
		
		getBoolean("moreGameShowed", false);
		
		nextDailyDate = Calendar.getInstance();
		nextDailyDate.setTimeInMillis(getLong("nextDailyDate", 0));
		nextDailyVal = getInteger("nextDailyVal", 0);
		
		getInteger("playTime", 0);
		getBoolean("pushNotification", false);
		getBoolean("notificationShowed", false);
		
		flush();
		
		FileHandle file = Gdx.files.internal("data/dailyreward.csv");
		String csv = file.readString().replace("\r\n", "\n").replace("\r", "\n");
		String[] wholeGroups = csv.split("\n");
		dailynum = wholeGroups.length-1;
		
		limitstatus = getInteger("limitstatus", 2);
		limittime = getLong("limittime", 0);
		rateshowed = getBoolean("rateshowed", false);
		moreclick = getBoolean("moreclick", false);
		adfree = getBoolean("adfree", false);
		
		cpu = getInteger("cpu", 0);
		
		// Re-applies a stored ad-free state to the ad bridge, so TG's pr must already be set when
		// this is built.
		if(adfree)
			TG.getTG().pr.ar.setAdFree();
		
		dailyshow = getInteger("dailyshow", -1);
		
		// Screens of 153,600 pixels or fewer count as bad, e.g. exactly 240 by 640.
		if(Gdx.graphics.getWidth()*Gdx.graphics.getHeight()<=240*640)
			bad = true;
	}
	
	public void setDailyshow(int num)
	{
		dailyshow = num;
		putInteger("dailyshow", dailyshow);
		flush();
	}
	
	public void setADFree()
	{
		if(!adfree)
		{
			adfree = true;
			putBoolean("adfree", adfree);
			TG.getTG().pr.ar.setAdFree();
			flush();
		}
	}
	
	public void clickmore()
	{
		moreclick = true;
		putBoolean("moreclick", moreclick);
		flush();
	}
	
	public boolean getbad()
	{
		return bad;
	}
	
	public void fluCPU(String cpu,String cpuname)
	{
		TG.getTG().pr.dr.flurry("CPU Statics", cpu, cpuname);
		this.cpu = 1;
		putInteger("cpu", this.cpu);
		flush();
	}
	
	public void limitStart()
	{
		limitstatus = 1;
		// Deadline is 24 hours ahead, 86,400,000 ms; limitstatus 1 means running, and limitEnd
		// restores 2, its default.
		limittime = System.currentTimeMillis();
		limittime += 24*60*60*1000;
		putInteger("limitstatus", limitstatus);
		putLong("limittime", limittime);
		flush();
	}
	
	public void limitEnd()
	{
		limitstatus = 2;
		putInteger("limitstatus", limitstatus);
		flush();
	}
	
	
	public void rateshow()
	{
		rateshowed = true;
		putBoolean("rateshowed", rateshowed);
		flush();
	}
	
	
	/**
	 * serverTime is in seconds and is cut to local midnight. Before the stored next date the
	 * reward is already taken, so the previous step is returned, e.g. nextDailyVal 3 gives 2 and 0
	 * gives 6; on that date it is nextDailyVal; after it, or with nothing stored, the cycle
	 * restarts at 0.
	 */
	public int getDailyDay(long serverTime){
		timeServer = Calendar.getInstance();
		timeServer.setTimeInMillis(serverTime*1000);
		timeServer.set(Calendar.HOUR, 0);
		timeServer.set(Calendar.HOUR_OF_DAY, 0);
		timeServer.set(Calendar.MINUTE, 0);
		timeServer.set(Calendar.SECOND, 0);
		timeServer.set(Calendar.MILLISECOND, 0);
		if (nextDailyDate.getTimeInMillis() != 0) {
			if (timeServer.before(nextDailyDate)) {
				dailyDay = (nextDailyVal + 7 - 1) % 7;
			} else{
				if(timeServer.after(nextDailyDate)) {
					dailyDay = 0;
					nextDailyVal=0;
				}
				else
					dailyDay= nextDailyVal;
			}
			
		} else {
			dailyDay = 0;
			nextDailyVal = 0;
		}
		return dailyDay;
	}

	/**
	 * After getDailyDay the two differ only in the before-next-date case.
	 */
	public boolean dailyReceived() {
		if(dailyDay != nextDailyVal)
			return true;
		else
			return false;
	}

	
	public void receiveDaily() {
		if (dailyDay != -1) {
			// The next claim opens the day after this server date, at step (dailyDay + 1) % 7, so
			// step 6 wraps to 0.
			nextDailyDate.setTimeInMillis(timeServer.getTimeInMillis());
			nextDailyDate.add(Calendar.DATE, 1);
			nextDailyVal = (dailyDay + 1) % 7;

			putLong("nextDailyDate", nextDailyDate.getTimeInMillis());
			putInteger("nextDailyVal", nextDailyVal);
			flush();
		}
	}
	
}
