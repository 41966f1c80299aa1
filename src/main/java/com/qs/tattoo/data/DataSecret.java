/*
 * Manages six daily bonus slots in the "TGSec" store. Slot state belongs to one epoch day: on the
 * first run of a new day the slots reset, and otherwise they are reloaded. Each title earned from
 * total level stars adds two candidate ids, from 0 to 5, to tounlock. unlocknew draws one of them
 * at random into the next slot, complete adds stars to the selected slot nslv, and setnexttime
 * starts a cooldown once the newest slot is complete.
 */
package com.qs.tattoo.data;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.badlogic.gdx.utils.IntArray;
import com.qs.tattoo.TG;

public class DataSecret extends Data{
	public int nslv;//当前选择的彩蛋关卡

	public int day;

	public int[] sta;
	public int[] unlocktype;//解锁的类型
	public int[] unlockword;//解锁的文字部位
	public int[] stars;//该彩蛋文字星级 最多为3

	public int unlocknum;//最近解锁
	public int compnum;//完成的解锁

	public long nextunlocktime;//下一次开放解锁的时间 毫秒

	public int titlenum;
	public int page;

	public DataSecret(){
		super("TGSec");
		//当前的纪元天数
		int today=(int)(System.currentTimeMillis()/1000/60/60/24);
		//比较彩蛋数据 相同则读档 否则重载
		day=getInteger("day",0);
		sta=new int[6];
		unlocktype=new int[6];
		unlockword=new int[6];
		stars=new int[6];
		if(today==day){
			for(int i=0;i<6;i++){
				sta[i]=getInteger("SecSta-"+i,0);
				unlocktype[i]=getInteger("UnlockType-"+i,-1);
				unlockword[i]=getInteger("UnlockWord-"+i,-1);
				stars[i]=getInteger("star-"+i,0);
			}
			// -1 means no slot has been unlocked or completed yet.
			unlocknum=getInteger("Unlock",-1);
			compnum=getInteger("Comp",-1);
			nextunlocktime=getLong("NextUnlock",0);
		}
		else{
			day=today;
			putInteger("day",day);
			for(int i=0;i<6;i++){
				sta[i]=0;
				unlocktype[i]=-1;
				unlockword[i]=-1;
				stars[i]=0;
				putInteger("SecSta-"+i,0);
				putInteger("UnlockType-"+i,-1);
				putInteger("UnlockWord-"+i,-1);
				putInteger("star-"+i,0);
			}
			unlocknum=-1;
			putInteger("Unlock",unlocknum);
			compnum=-1;
			putInteger("Comp",compnum);
		}
		titlenum=getInteger("Title",0);//获得称号
		// Rebuilds the candidate ids from the title: title 2 gives 0, 1, 2, 3, and titles above 3
		// add nothing more. Ids already drawn into a slot are then removed.
		for(int i=0;i<titlenum&&i<3;i++){
			tounlock.add(i*2);
			tounlock.add(i*2+1);
		}
		for(int i=0;i<6;i++){
			if(unlocktype[i]>=0)
				tounlock.removeValue(unlocktype[i]);
		}
		page=getInteger("page",0);//当前 page
		flush();
	}
	/**
	 * Declared after the constructor but initialised before its body runs, so the constructor can
	 * fill it.
	 */
	IntArray tounlock=new IntArray();//还没有被解锁的id
	/**
	 * Stars add up across runs and are capped at 3. Reaching 3 marks slot nslv complete and, once
	 * the newest slot is complete, starts the cooldown.
	 */
	public void complete(int star){
		stars[nslv]+=star;
		if(stars[nslv]>=3){
			stars[nslv]=3;
			compnum=Math.max(compnum,nslv);
			putInteger("Comp",compnum);
			setnexttime();
		}
		putInteger("star-"+nslv,stars[nslv]);
		flush();
	}
	public void setnexttime(){


		// Skips when every candidate slot is unlocked or the newest slot is still incomplete.
		if(unlocknum>=titlenum*2-1||compnum<unlocknum)return;//所有都解锁了 或者还在cd 没必要


		// The cooldown grows with unlocks: 1 minute before the first, then 2 and 3, and 5 minutes
		// from the fourth on. For example, unlocknum 0 gives 2 minutes.
		if(unlocknum<0){//第一次
			nextunlocktime=System.currentTimeMillis()+60*1000;
			putLong("NextUnlock",nextunlocktime);
		}
		else if(unlocknum<1){//第二次
			nextunlocktime=System.currentTimeMillis()+2*60*1000;
			putLong("NextUnlock",nextunlocktime);
		}
		else if(unlocknum<2){//第三次
			nextunlocktime=System.currentTimeMillis()+3*60*1000;
			putLong("NextUnlock",nextunlocktime);
		}
		else{//以后都是
			nextunlocktime=System.currentTimeMillis()+5*60*1000;
			putLong("NextUnlock",nextunlocktime);
		}
	}
	public boolean unlockall(){//是否所有item全解锁完了
		// True once unlocknum reaches titlenum*2-1 (slot 1 for title 1) or the last slot index, 5.
		return titlenum*2-1<=unlocknum||unlocknum>=5;
	}

	public void unlocknew(){//unlock new item if time is right
		// Both counters start at -1, so the first call unlocks slot 0; after that, a new slot
		// needs the newest one completed. The cooldown time is not checked here.
		if(compnum>=unlocknum&&unlocknum<5){
			if(tounlock.size<=0)throw new GdxRuntimeException("No lv to unlcok");
			int nid=MathUtils.random(0,tounlock.size-1);
			int unlock=tounlock.get(nid);
			tounlock.removeIndex(nid);
			unlocknum++;
			unlocktype[unlocknum]=unlock;
			// Picks one of three word positions for the slot at random.
			unlockword[unlocknum]=MathUtils.random(0,2);
			stars[unlocknum]=0;
			putInteger("Unlock",unlocknum);
			putInteger("UnlockType-"+unlocknum,unlocktype[unlocknum]);
			putInteger("UnlockWord-"+unlocknum,unlockword[unlocknum]);
			putInteger("star-"+unlocknum,stars[unlocknum]);

			flush();
		}
	}

	public int updateTitle(){//返回新称号
		int t=0;
		// Sets the title from total level stars: 20, 70, 130 and 200 reach titles 1 to 4, so 75
		// stars gives title 2.
		if(TG.getTG().dataall.datalevel.starall>=20){
			t=1;
		}
		if(TG.getTG().dataall.datalevel.starall>=70){
			t=2;
		}
		if(TG.getTG().dataall.datalevel.starall>=130){
			t=3;
		}
		if(TG.getTG().dataall.datalevel.starall>=200){
			t=4;
		}
		// With title 4 already held, the brush is unlocked again on every call.
		if(titlenum>=4){
			TG.getTG().dataall.datatattoo.unlockbrush();
		}

		if(t!=titlenum){
			int oltitle=titlenum;
			// Adds candidates only for newly reached titles up to 3, then tries an unlock. Returns
			// the new title, or 0 when it is unchanged.
			for(int i=oltitle;i<t&&i<3;i++){
				tounlock.add(i*2);
				tounlock.add(i*2+1);
			}
			if(t>=4){
				TG.getTG().dataall.datatattoo.unlockbrush();
			}
			titlenum=t;
			putInteger("Title",titlenum);
			
			unlocknew();
			
			flush();
			return titlenum;
		}
		return 0;
	}
	public void updatepage(int p){
		if(page!=p){
			page=p;
			putInteger("page",page);
			flush();
		}
	}

}
