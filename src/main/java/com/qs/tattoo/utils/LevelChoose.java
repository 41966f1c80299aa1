/*
 * Builds one level-select tile from the shared level data: star count, head id and name, all
 * indexed by the level id. A portrait sits left of a panel, with the portrait's background chosen
 * by the level's band of eight. The panel image switches at five stars. The tile also shows the
 * name's first word, five star slots with the earned ones filled, and the one-based level number.
 */
package com.qs.tattoo.utils;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.qs.tattoo.TG;
import com.qs.utils.MyAssets;
import com.qs.utils.MyFontLabel;
import com.qs.utils.MyNinePatchActor;
import com.qs.utils.MyTextureActor;

public class LevelChoose extends Group
{
	/**
	 * Level index used to look up stars, head id and name in the level data.
	 */
	int lid;
	private MyTextureActor roleback;
	private MyFontLabel name;
	private MyTextureActor[] stars;
	public LevelChoose(int levelid)
	{
		super();
		this.lid=levelid;
		// Stars earned for this level; the loop below fills that many of the five slots.
		int scl=TG.getTG().dataall.datalevel.stars[lid];
		MyNinePatchActor back=new MyNinePatchActor(MyAssets.assetNinePath("renwtxP-guank_an_xg9P"));
		back.setSize(199,101);
		back.setPosition(35,0);
		// The group is 234 x 101, covering the panel plus the 35-unit strip left of it where the
		// portrait sits.
		this.setSize(35+back.getWidth(), back.getHeight());
		this.addActor(back);
		int ti=0;
		// Levels come in bands of eight: lid 20 gives ti 2 and the third background, and lid 56
		// gives 7, the last background, like any ti above 5. An out-of-range lid keeps ti 0.
		if(lid>=0&&lid<=56)
		{
			ti=lid/8;
		}
		roleback=(ti==0?new MyTextureActor(MyAssets.assetRegion("renwtxP-toux_bj_1P")):
			(ti==1?new MyTextureActor(MyAssets.assetRegion("renwtxP-toux_bj_2P")):
				(ti==2?new MyTextureActor(MyAssets.assetRegion("renwtxP-toux_bj_3P")):
					(ti==3?new MyTextureActor(MyAssets.assetRegion("renwtxP-toux_bj_4P")):
						(ti==4?new MyTextureActor(MyAssets.assetRegion("renwtxP-toux_bj_5P")):
							(ti==5?new MyTextureActor(MyAssets.assetRegion("renwtxP-toux_bj_6P")):
								new MyTextureActor(MyAssets.assetRegion("renwtxP-toux_bj_7P"))))))));
		roleback.setPosition(0,-10);
		// Five stars swap in the other panel image, and the size is set again after the swap.
		if(scl>=5)
		{
			back.setTextureRegion(MyAssets.assetNinePath("renwtxP-guank_an_xgl9P"));
			back.setSize(199,101);
		}
		this.addActor(roleback);
		
		int hid=TG.getTG().dataall.datalevel.heads[lid];
		// The portrait image name is built from the level's head id.
		MyTextureActor head=new MyTextureActor(MyAssets.assetRegion("renwtxP-toux_tp_"+hid+"P"));
		head.setPosition(-6,-1);
		this.addActor(head);
		MyTextureActor namelight=new MyTextureActor(MyAssets.assetRegion("renwtxP-guank_tp_xrbjP"));
		namelight.setColor(0.9725490196078431f,0.42745098039215684f,0.36862745098039215f,1);
		namelight.setScale(1.2f);
		namelight.setAnchorPosition(170, 78);
		namelight.setTouchable(Touchable.disabled);
		addActor(namelight);
		
		String str=TG.getTG().dataall.datalevel.names[lid];
		// Only the first space-separated word is shown, in upper case: "tiger king" becomes
		// "TIGER".
		String[] astr=str.split(" ");
		str=astr[0].toUpperCase();
		// All five slots start as empty stars; the next loop fills the first scl of them.
		stars=new MyTextureActor[5];
		for(int i=0;i<5;i++)
		{
			stars[i]=new MyTextureActor(MyAssets.assetRegion("renwtxP-guank_tp_xxbjxP"));
			addActor(stars[i]);
		}
		for(int i=0;i<scl;i++)
		{
			stars[i].setTextureRegion(MyAssets.assetRegion("renwtxP-guank_tp_xxP"));
		}
		// Three stars form the top row at y 32 and two the row below at y 4, 28 units apart, with
		// the lower row shifted half a step.
		stars[0].setPosition(128,32);
		stars[1].setPosition(156,32);
		stars[2].setPosition(184,32);
		stars[3].setPosition(142,4);
		stars[4].setPosition(170,4);
		MyTextureActor num=new MyTextureActor(MyAssets.assetRegion("renwtxP-guank_tp_szP"));
		num.setAnchorPosition(25, 17);
		addActor(num);
		name=new MyFontLabel(str,MyAssets.niuqufont());
		name.setAnchorPosition(170, 80);
		addActor(name);
		// The shown number is one-based: lid 0 displays 1.
		int numi=lid+1;
		MyFontLabel numlabel=new MyFontLabel(numi+"",MyAssets.shuzfont());
		numlabel.setPosition(25, 17);
		addActor(numlabel);
	}
}
