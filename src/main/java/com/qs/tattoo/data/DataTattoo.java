/*
 * Loads tattoo folders, picture names and upper-cased display names from data/tattoo.csv by header
 * name. It also keeps a 10 by 10 unlock grid and a brush flag in the "TGTattoo" store. unlock and
 * unlockbrush set a value, store it and flush.
 */
package com.qs.tattoo.data;

import com.android.killer.Log;
import com.badlogic.gdx.Gdx;
import com.zenretia.huahuakupao.utils.LogStackTraces;

public class DataTattoo extends Data{
	String sfolder="folder";
	String spicname="picname";
	String sname="name";	
	
	public int[] typenums={10,10,10,10,10,10,10,10,10,5};//每个种类的文身数量
	public int[] cost={200,350,1000,850,1100};
	public int[] money={500,1300,3000,6500,17000,35000};

	public String[] folder;//素材所在文件夹
	public String[] picname;//素材名
	public String[] name;//tattoo名称 大写
	int ifolder;
	int ipicname;
	int iname;

	int tattoonum;

	public int[][] ttunlock;//10x10

	public int brush;//0~还没解锁刷子

	public DataTattoo(){
		super("TGTattoo");

		String csv=Gdx.files.internal("data/tattoo.csv").readString();
		String[] lines=csv.replace("\r\n", "\n").replace("\r", "\n").split("\n");
		tattoonum=lines.length-1;
		folder=new String[tattoonum];
		picname=new String[tattoonum];
		name=new String[tattoonum];
		//表头初始化
		String[] heads=lines[0].split(",");
		// Uses separate ifs rather than else-if; a missing header leaves its index at 0.
		for(int hi=0;hi<heads.length;hi++){
			if(heads[hi].equals(sfolder))
				ifolder=hi;
			if(heads[hi].equals(spicname))
				ipicname=hi;
			if(heads[hi].equals(sname))
				iname=hi;
		}
		for(int i=1;i<lines.length;i++){
			String[] infos=lines[i].split(",");
			folder[i-1]=infos[ifolder];
			picname[i-1]=infos[ipicname];
			name[i-1]=infos[iname].toUpperCase();
		}


		int lineNum=10;
		int containNum=10;
		//tattoo 解锁初始化 前一半默认解锁
		ttunlock=new int[lineNum][containNum];
		// The first five entries of each row are always set to 1 at load and never read from the
		// store. Only columns 5 to 9 come from keys like "ttunlock-2-7", which default to 0.
		for(int i=0;i<lineNum;i++){
			for(int j=0;j<containNum/2;j++){
				ttunlock[i][j]=1;
			}
			for(int j=containNum/2;j<containNum;j++){
				ttunlock[i][j]=getInteger("ttunlock-"+i+"-"+j,0);
			}
		}

		brush=getInteger("brush",0);
	}
	/**
	 * line and contid index the fixed grid, so each must be from 0 to 9.
	 */
	public void unlock(int line, int contid){
		Log.LogStr("you message");
		Log.LogInt(line);
		Log.LogInt(contid);
		LogStackTraces.log();
		ttunlock[line][contid]=1;
		putInteger("ttunlock-"+line+"-"+contid,1);
		flush();
	}
	public void unlockbrush(){
		brush=1;
		putInteger("brush",brush);
		flush();
	}

}
