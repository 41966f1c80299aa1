/*
 * Bridges the game's ad calls to the Platform class and to the activity's rewarded-video manager.
 * Most show and close requests are posted as numbered messages to the handler that
 * Platform.getHandler returns for the activity. Most of these calls catch exceptions and print
 * them instead of throwing. Once setAdFree sets adFree, the interstitial, exit and feature-view
 * show calls return early, and isFullScreenSmallReady reports false. The lastshow timestamp,
 * shared by showFullScreenSmall and updateAdTime, limits throttled interstitial shows to one per
 * minute.
 */
package com.qs.tattoo.platform;

import android.graphics.Rect;
import android.os.Message;

import com.badlogic.gdx.Gdx;
import com.doodlemobile.gamecenter.Platform;
import com.qs.tattoo.MainActivity;

import java.util.HashMap;
import java.util.Map;

public class AndAd implements AdRelate{
	
	MainActivity activity;
	boolean adFree=false;
    private Rect rect=new Rect();
    boolean videosuccess=false;
    
    public AndAd(MainActivity activity){
    	this.activity=activity;
    }
    
	/**
	 * A throttled call (firstshow true) shows only when at least 60000 ms have passed since
	 * lastshow. For example, after a show at t=100000, a throttled call at t=130000 is skipped and
	 * one at t=160000 goes through. A call with firstshow false skips the check but still restarts
	 * the timer.
	 */
	@Override
	public void showFullScreenSmall(boolean firstshow) {
		if(adFree)return;
		long time=System.currentTimeMillis();
		if(lastshow+60000<=time||!firstshow){
			lastshow=time;
			Map<String, String> params = new HashMap<String,String>();
			params.put("ADView", "Ads_show");
		Gdx.app.error(Platform.isFullScreenSmallIsReady() + "", "ad");
		try {
			Message msg = Platform.getHandler(activity).obtainMessage(9, false);
			Platform.getHandler(activity).sendMessage(msg);
			} catch (Exception e) {
			System.out.println("Ad fail");
			e.printStackTrace();
			}
		}
		
	}
	
	public void showFullScreenSmallExit(){
		if(adFree)return;
		Map<String, String> params = new HashMap<String,String>();
			params.put("ADView", "Ads_show");
		try {
			Message msg = Platform.getHandler(activity).obtainMessage(17, true);
			Platform.getHandler(activity).sendMessage(msg);
			} catch (Exception e) {
			System.out.println("Ad small fail");
			e.printStackTrace();
			}
	}
	@Override
	public boolean isFullScreenSmallReady() {
		if(adFree)return false;
		try {
			return Platform.isFullScreenSmallIsReady();
			} catch (Exception e) {
			System.out.println("Ad ready fail");
			e.printStackTrace();
			}
		return false;
	}
	@Override
	public void closeFullScreenSmall() {
		try {
			Platform.getHandler(activity).sendEmptyMessage(16);
			Platform.getHandler(activity).sendEmptyMessage(1);
			} catch (Exception e) {
			System.out.println("Ad close fail");
			e.printStackTrace();
			}
	}
	@Override
	public boolean isFullScreenSmallShowing() {
		try {
			return (Platform.isFullScreenSmallShowing()||Platform.isFullScreenShowing());
			} catch (Exception e) {
			System.out.println("Ad show fail");
			e.printStackTrace();
			}
		return false;
	}

	@Override
	public void showRate() {
		try {
			Platform.getHandler(activity).sendEmptyMessage(8);
			} catch (Exception e) {
			System.out.println("rate fail");
			e.printStackTrace();
			}
	}

	public void showFeatureView() {
		if(adFree)return;
		try {
			if (Platform.fvShouldShow == false) {
				Platform.getHandler(activity).sendEmptyMessage(5);
			}
			} catch (Exception e) {
			System.out.println("Feature view fail");
			e.printStackTrace();
			}
		
	}

	@Override
	public void showMoreGame() {

		
	}

	@Override
	public void closeFeatureView() {
		try {
			if(Platform.fvShouldShow){
				Platform.getHandler(activity).sendEmptyMessage(6);
				}
			} catch (Exception e) {
			System.out.println("Feature view close fail");
			e.printStackTrace();
			}
		
	}
	/**
	 * Starts at 0, so the first throttled show passes. updateAdTime sets it to now, which holds
	 * off the next throttled show for a minute.
	 */
	private long lastshow;
	@Override
	public void updateAdTime() {
		lastshow=System.currentTimeMillis();
	}

	@Override
	public boolean isVideoAdReady() {
		boolean state=false;
		try{
			// Any exception from the video manager is swallowed, and the ad is reported as not
			// ready.
			state=activity.uadmgr.isAdReadyToDisplay();
		}catch(Exception e){}
		return state;
	}

	@Override
	public void playVideoAd() {
		try{
			activity.uadmgr.playRewarded();
		}catch(Exception e){}
		
	}

	@Override
	public void setAdFree() {
		adFree=true;
		
	}
	/**
	 * The single rect field is overwritten with the given corners on every call and sent as the
	 * message object, with arg1 14 and arg2 10 or 12 depending on switchAb.
	 */
	public void showFeatureView(int x,int y,int x2,int y2,boolean switchAb){
		if(adFree)return;
		rect.set(x, y, x2, y2);
		Message.obtain(Platform.getHandler(activity), 5, 14, switchAb?10:12,rect).sendToTarget();
		Platform.getHandler(activity).sendEmptyMessage(5);
		
	}
	boolean reward=false;
	
	public boolean getReward(){
		return this.reward;
	}
	public void setReward(boolean state){
		this.reward=state;
	}

	public void setVideoSuccess(boolean input){
		videosuccess=input;
	}
	public boolean videoSuccess(){
		return videosuccess;
	}
}
