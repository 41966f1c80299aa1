/*
 * Loads level definitions from data/levels.csv and ending texts from data/finish.csv into parallel
 * per-level arrays, then restores per-level progress from the "TGLevel" store. Each CSV's first
 * row names its columns, and the constructor maps those header names to column indexes, so column
 * order in the file can change. complete, enter and plad first update the in-memory arrays, then
 * write the matching keys and flush, which keeps fields and stored values in step. complete works
 * on the level in nlv, so nlv must be set before it is called.
 */
package com.qs.tattoo.data;

import com.badlogic.gdx.Gdx;
import com.qs.tattoo.TG;

public class DataLevel extends Data{
	String starget="target_tattoo_id";
	String stattoo="tattoo_words";
	String scolor="color_words";
	String send="words";

	String sbody="body_part_id";
	String sname="name";

	String shead="head2";
	String scolor1="color1_id";
	String scolor2="color2_id";
	String scolor3="color3_id";
	String scolor4="color4_id";
	String scolor5="color5_id";
	String scolor6="color6_id";

	/**
	 * Index of the level being played; complete reads and writes stars and the first-time flags at
	 * this index.
	 */
	public int nlv;
	public boolean showinfo;
	public int tuid;
	public int tattuse;

	public int lvnum;
	public int[] target;
	public String[] tattoowords;
	public String[] colorwords;
	public int[] drawcolor;

	public int[] bodyid;//当前关卡身体部位
	public String[] names;

	public int[] heads;//头像id

	public int[] color1;//颜色选项
	public int[] color2;
	public int[] color3;
	public int[] color4;
	public int[] color5;
	public int[] color6;

	/**
	 * One-time analytics flags per level: 0 until the event is first reported and 1 after. They
	 * are loaded from keys such as "firstenter-3".
	 */
	public int[] firstenter;
	public int[] firstcomplete;
	public int[] first3star;
	public int[] first5star;

	//表头顺序
	int itarget;
	int itattoo;
	int icolor;

	int ibody;
	int iname;

	int ihead;
	int icolor1;
	int icolor2;
	int icolor3;
	int icolor4;
	int icolor5;
	int icolor6;

	public String[] endwords;
	int iend;

	public int unlock;//已解锁的关卡id
	public int plv;//玩家玩过的最高关卡id

	public int[] stars;//每关的星级
	/**
	 * Sum of the best stars over all levels, built at load and kept current by complete.
	 */
	public int starall;//当前总星级

	public DataLevel(){
		super("TGLevel");

		String csv=Gdx.files.internal("data/levels.csv").readString();
		// Turns CRLF and lone CR into LF, so the split gives one entry per row whatever line
		// endings the file uses.
		String[] lines=csv.replace("\r\n", "\n").replace("\r", "\n").split("\n");
		if(lines.length>0){
			// The header row is not a level, so row i of the file becomes level i-1.
			lvnum=lines.length-1;

			target=new int[lvnum];
			tattoowords=new String[lvnum];
			colorwords=new String[lvnum];

			bodyid=new int[lvnum];
			names=new String[lvnum];

			heads=new int[lvnum];
			color1=new int[lvnum];
			color2=new int[lvnum];
			color3=new int[lvnum];
			color4=new int[lvnum];
			color5=new int[lvnum];
			color6=new int[lvnum];

			firstenter=new int[lvnum];
			firstcomplete=new int[lvnum];
			first3star=new int[lvnum];
			first5star=new int[lvnum];

			//表头初始化
			String[] headers=lines[0].split(",");
			for(int hi=0;hi<headers.length;hi++){
				if(headers[hi].equals(starget))
					itarget=hi;
				else if(headers[hi].equals(stattoo))
					itattoo=hi;
				else if(headers[hi].equals(scolor))
					icolor=hi;
				else if(headers[hi].equals(sbody))
					ibody=hi;
				else if(headers[hi].equals(sname)){
					iname=hi;
				}
				else if(headers[hi].equals(shead)){
					ihead=hi;
				}
				else if(headers[hi].equals(scolor1)){
					icolor1=hi;
				}
				else if(headers[hi].equals(scolor2)){
					icolor2=hi;
				}
				else if(headers[hi].equals(scolor3)){
					icolor3=hi;
				}
				else if(headers[hi].equals(scolor4)){
					icolor4=hi;
				}
				else if(headers[hi].equals(scolor5)){
					icolor5=hi;
				}
				else if(headers[hi].equals(scolor6)){
					icolor6=hi;
				}
			}

			// Target, body and colour ids are 1-based in the CSV and stored 0-based, so a cell of
			// 4 becomes 3. heads is kept as written.
			for(int i=1;i<lines.length;i++){
				// Cells are split on every comma with no quote handling, so a value cannot contain
				// a comma. String.split also drops trailing empty cells, which shortens infos.
				String[] infos=lines[i].split(",");

				//解析关卡目标
				target[i-1]=Integer.parseInt(infos[itarget])-1;

				//解析关卡文字
				tattoowords[i-1]=infos[itattoo];
				// A run of three double-quote characters becomes a single one, so """Hi""" is
				// stored as "Hi".
				tattoowords[i-1]=tattoowords[i-1].replace(""+(char)34+(char)34+(char)34, ""+(char)34);
				colorwords[i-1]=infos[icolor];
				colorwords[i-1]=colorwords[i-1].replace(""+(char)34+(char)34+(char)34, ""+(char)34);

				//解析关卡身体部位
				bodyid[i-1]=Integer.parseInt(infos[ibody])-1;
				names[i-1]=infos[iname];

				//解析关卡头像
				heads[i-1]=Integer.parseInt(infos[ihead]);

				//解析关卡颜色选项
				color1[i-1]=Integer.parseInt(infos[icolor1])-1;
				color2[i-1]=Integer.parseInt(infos[icolor2])-1;
				// Colour options 3 to 6 are optional. An empty cell fails parseInt, and a trailing
				// blank cell dropped by split is out of range for infos; either case stores -1,
				// meaning no option.
				try{
					color3[i-1]=Integer.parseInt(infos[icolor3])-1;
				}catch(Exception e){
					color3[i-1]=-1;
				}
				try{
					color4[i-1]=Integer.parseInt(infos[icolor4])-1;
				}catch(Exception e){
					color4[i-1]=-1;
				}
				try{
					color5[i-1]=Integer.parseInt(infos[icolor5])-1;
				}catch(Exception e){
					color5[i-1]=-1;
				}
				try{
					color6[i-1]=Integer.parseInt(infos[icolor6])-1;
				}catch(Exception e){
					color6[i-1]=-1;
				}
			}

			String csve=Gdx.files.internal("data/finish.csv").readString();
			String[] linese=csve.replace("\r\n", "\n").replace("\r", "\n").split("\n");
			// Six slots for ending texts; row i after the header of finish.csv fills
			// endwords[i-1].
			endwords=new String[6];
			
			//表头初始化
			String[] heade=linese[0].split(",");
			for(int hi=0;hi<heade.length;hi++){
				if(heade[hi].equals(send))
					iend=hi;
			}
			for(int i=1;i<linese.length;i++){
				String[] infos=linese[i].split(",");
				endwords[i-1]=infos[iend];
			}

			unlock=getInteger("unlock",0);
			plv=getInteger("plv",0);

			stars=new int[lvnum];
			// Missing keys read as 0, so a new install starts with no stars and starall at 0.
			for(int i=0;i<lvnum;i++){
				stars[i]=getInteger("stars-"+i,0);
				starall+=stars[i];
			}

			for(int i=0;i<lvnum;i++){
				firstenter[i]=getInteger("firstenter-"+i,0);
			}
			for(int i=0;i<lvnum;i++){
				firstcomplete[i]=getInteger("firstcomplete-"+i,0);
			}
			for(int i=0;i<lvnum;i++){
				first3star[i]=getInteger("first3star-"+i,0);
			}
			for(int i=0;i<lvnum;i++){
				first5star[i]=getInteger("first5star-"+i,0);
			}
		}
	}
	public void complete(int star){
		// Swaps the level's old best for its new best in starall. With a stored 2 and star 4,
		// starall loses 2 and gains 4; with star 1 the best stays 2 and starall is unchanged.
		starall-=stars[nlv];
		stars[nlv]=Math.max(stars[nlv], star);
		starall+=stars[nlv];

		// Unlocking the next level depends on this run's star count, not the stored best, and
		// unlock never decreases.
		if(star>=3){
			unlock=Math.max(unlock, nlv+1);
		}
		putInteger("unlock",unlock);
		putInteger("stars-"+nlv, stars[nlv]);
		//首次事件统计
		if(firstcomplete[nlv]==0){
			// The stored flag makes the first-completion event fire once per level, in later
			// sessions too.
			TG.getTG().pr.dr.flurry("mission", "levels-first-complete", ""+nlv);
			firstcomplete[nlv]=1;
			putInteger("firstcomplete-"+nlv,firstcomplete[nlv]);
		}
		// Uses this run's star count, so the 3-star and 5-star events fire on the run that first
		// earns them.
		if(first3star[nlv]==0&&star>=3){
			TG.getTG().pr.dr.flurry("mission", "levels-first-3-star", ""+nlv);
			first3star[nlv]=1;
			putInteger("first3star-"+nlv,first3star[nlv]);
		}
		if(first5star[nlv]==0&&star>=5){
			TG.getTG().pr.dr.flurry("mission", "levels-first-5-star", ""+nlv);
			first5star[nlv]=1;
			putInteger("first5star-"+nlv,first5star[nlv]);
		}

		flush();
	}
	public void enter(int lv){//enter in level
		//首次事件统计
		if(firstenter[lv]==0){
			// The flag makes the enter event fire once per level across sessions; later calls do
			// nothing and do not flush.
			TG.getTG().pr.dr.flurry("mission", "levels-first-enter", ""+lv);
			firstenter[lv]=1;
			putInteger("firstenter-"+lv,firstenter[lv]);
			flush();
		}
	}

	public void plad(int playlv){//记录玩过的最高关卡
		// Keeps the highest level id passed in. Lower ids leave plv unchanged but are still
		// written and flushed.
		plv=Math.max(plv, playlv);
		putInteger("plv",plv);
		flush();
	}
}
