/*
 * Draws one 383x78 level card whose contents follow saved progress. On every frame act derives a
 * status from the shared TG data (title count, stars, unlock and completion counts). Only when
 * that status changes does it swap textures and text and show or hide the child actors built in
 * the constructor. An inner countdown label reads the same status field. reHeight trims a copied
 * head region to a fixed height before the card shows it.
 */
package com.qs.tattoo.utils;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;
import com.qs.tattoo.TG;
import com.qs.utils.MyAssets;
import com.qs.utils.MyFontLabel;
import com.qs.utils.MyNinePatchActor;
import com.qs.utils.MyTextureActor;

public class LevelChoose2 extends Group{
	
	/**
	 * Starts at -1, which act never computes (it yields 0 to 4), so the first act always differs
	 * and lays out the card; the countdown label reads this field too.
	 */
	public int status = -1;
	int lv;
	
	private MyTextureActor head;
	private MyTextureActor namelight;
	private MyFontLabel custname;
	
	private MyTextureActor xx;
	private MyFontLabel xxnm;
	
	private MyTextureActor my;
	private MyFontLabel mynm;
	
	private MyTextureActor wh;
	private MyFontLabel filishformer;
	
	private MyTextureActor need;
	private MyTextureActor titlename;
	
	private MyTextureActor comp;
	
	private TextureAtlas.AtlasRegion hd;
	
	public LevelChoose2(int lv){
		this.lv = lv;
		this.status = -1;
		this.setSize(383, 78);
		
		// Added first, so the stretched background is drawn beneath every other child.
		MyNinePatchActor nad = new MyNinePatchActor(MyAssets.assetNinePath("renwtxP-yinz_tp_xg1P"));
		nad.setSize(383,78);
		this.addActor(nad);
		
		hd = null;
		// The head starts with no region; act gives it one only in statuses 3 and 4.
		this.head = new MyTextureActor(hd);
		this.head.setAnchorPosition(80,39);
		this.addActor(this.head);
				
		this.namelight = new MyTextureActor(MyAssets.assetRegion("renwtxP-guank_tp_xrbjP"));
		this.namelight.setColor(0.972549f, 0.42745098f, 0.36862746f, 1.0f);
		this.namelight.setAnchorPosition(200,58);
		this.namelight.setTouchable(Touchable.disabled);
		this.namelight.setVisible(false);
		this.addActor(this.namelight);
		
		// Shares the (200,58) anchor with namelight, so the name is drawn over the tinted strip.
		this.custname = new MyFontLabel("111", MyAssets.niuqufont());
		this.custname.setAnchorPosition(200,58);
		this.custname.setVisible(false);
		this.addActor(this.custname);
		
		this.xx = new MyTextureActor(MyAssets.assetRegion("jiemzyP-guank_tp_xxP"));
		this.xx.setAnchorPosition(170, 22);
		this.addActor(this.xx);
		
		// The star count is read only here, so the "n/3" text keeps this value for the card's
		// lifetime; lv must be a valid index into stars.
		int starnum = TG.getTG().dataall.datasecret.stars[lv];
		this.xxnm = new MyFontLabel(""+starnum+"/3", MyAssets.shuzfont());
		this.xxnm.setScale(1.f);
		this.xxnm.setActorAlign(Align.left);
		this.xxnm.setAnchorPosition(195,22);
		this.addActor(this.xxnm);
		
		this.my = new MyTextureActor(MyAssets.assetRegion("jiemzyP-qir_tp_jbP"));
		this.my.setAnchorPosition(275,20);
		this.my.setScale(0.75f);
		this.addActor(this.my);
		
		this.mynm = new MyFontLabel("+100", MyAssets.shuzfont());
		this.mynm.setAnchorPosition(345,20);
		this.addActor(this.mynm);
		
		this.wh = new MyTextureActor(MyAssets.assetRegion("renwtxP-yinz_tp_whP"));
		this.wh.setAnchorPosition(40,39);
		this.wh.setVisible(false);
		this.addActor(this.wh);
		
		this.filishformer = new MyFontLabel("完成上一关解锁", MyAssets.shuzfont());
		this.filishformer.setPosition(160,39);
		this.filishformer.setVisible(false);
		this.filishformer.setColor(0.44313726f,1f,1f,1f);
		this.addActor(this.filishformer);

		this.need = new MyTextureActor();
		this.need.setVisible(false);
		this.addActor(this.need);
		
		this.titlename = new MyTextureActor();
		this.titlename.setVisible(false);
		this.addActor(this.titlename);
				
		this.comp = new MyTextureActor(MyAssets.assetRegion("renwtxP-yinz_wz_wcP"));
		this.comp.setAnchorPosition(250,39);
		this.addActor(this.comp);
		
		// countdown until the next customer unlocks
		MyFontLabel dlt = new MyFontLabel("000", MyAssets.shuzfont()){
			public void act(float delta){
				if(status == 2){
					// Only while the card's status is 2 does the label work out how many
					// milliseconds remain until nextunlocktime.
					long timenow = System.currentTimeMillis();
					
					long unlocktime = TG.getTG().dataall.datasecret.nextunlocktime;
					long during = unlocktime-timenow;
					
					// Once that time has passed it calls unlocknew on the shared data and hides
					// itself, and it does so again on every frame that status stays 2.
					if(during < 0){
						TG.getTG().dataall.datasecret.unlocknew();
						setVisible(false);
					}else{
						// Example: 125400 ms left gives secs 125, min 2 and sec 5, padded to
						// "2:05"; minutes are neither padded nor split into hours.
						int secs = (int)(during/1000l);
						int min = secs/60;
						int sec = secs%60;
						String secstr = ""+sec;
						if(sec<10) secstr = "0"+secstr;
						String fs = min+":"+secstr;
						setStr(fs);
						setVisible(true);
					}
				}else{
					setVisible(false);
				}
				super.act(delta);
			}
		};
		dlt.setAnchorPosition(320, 39);
		this.addActor(dlt);
	}
	
	/**
	 * Status rules, first match wins. 0 when lv is past titlenum*2-1 (titlenum 2 allows lv up to
	 * 3). 4 when stars[lv] is at least 3. 3 when lv is at most unlocknum. 2 when lv is at most
	 * compnum+1. Otherwise 1.
	 */
	public void act(float delta){
		// The status is recomputed on every frame, but the widgets below change only when it
		// differs from the stored one.
		int ns = -1;
		if(TG.getTG().dataall.datasecret.titlenum*2-1 < lv){
			ns = 0;
		}else if(TG.getTG().dataall.datasecret.stars[lv]>=3){
			ns = 4;
		}else {
			if(TG.getTG().dataall.datasecret.unlocknum >= lv){
				ns = 3;
			}else{
				if(TG.getTG().dataall.datasecret.compnum+1 >= lv){
					ns = 2;
				}else{
					ns = 1;
				}
			}
		}
		
		// Each branch sets the region or visibility of all twelve child fields, so nothing from
		// the previous layout stays on screen.
		if(this.status != ns){
			this.status = ns;
			if(this.status == 0){
				hd = null;
				this.head.setTextureRegion(hd);
				this.custname.setVisible(false);
				this.namelight.setVisible(false);
				
				this.xx.setVisible(false);
				this.xxnm.setVisible(false);
				
				this.need.setTextureRegion(MyAssets.assetRegion("renwtxP-guank_wz_xqx0P"));
				this.need.setVisible(true);
				// lv 0 and 1 take the first title image, 2 and 3 the second, and 4 and up the
				// third.
				if(this.lv<2){
					this.titlename.setTextureRegion(MyAssets.assetRegion("renwtxP-yinz_wz_xq1P"));
				}else if(this.lv<4){
					this.titlename.setTextureRegion(MyAssets.assetRegion("renwtxP-yinz_wz_xq2P"));
				}else{
					this.titlename.setTextureRegion(MyAssets.assetRegion("renwtxP-yinz_wz_xq3P"));
				}
				this.titlename.setVisible(true);
				
				this.my.setVisible(false);
				this.mynm.setVisible(false);
				
				this.wh.setVisible(false);
				this.filishformer.setVisible(false);

				// Each anchor uses the other actor's width, so titlename's region must be set
				// before these two lines; the pair is centred on x=200 and each is pulled 5 px
				// toward the centre.
				this.need.setAnchorPosition(200-this.titlename.getWidth()/2f+5, 39);
				this.titlename.setAnchorPosition(200+this.need.getWidth()/2f-5, 39);
				
				this.comp.setVisible(false);
			}else if(this.status==1 || this.status==2){
				hd = null;
				this.head.setTextureRegion(hd);
				this.custname.setVisible(false);
				this.namelight.setVisible(false);
				
				this.xx.setVisible(false);
				this.xxnm.setVisible(false);
				
				this.wh.setVisible(true);
				// Statuses 1 and 2 differ only in the message text and its x position.
				if(this.status==1){
					this.filishformer.setStr("完成上一关解锁");
					this.filishformer.setPosition(200,39);
				}else if(this.status==2){
					this.filishformer.setStr("新客户即将\n到来");
					this.filishformer.setPosition(160,39);
				}
				this.filishformer.setColor(0.44313726f,1f,1f,1f);
				this.filishformer.setVisible(true);
				
				this.need.setVisible(false);
				this.titlename.setVisible(false);
				
				this.my.setVisible(false);
				this.mynm.setVisible(false);
				
				this.comp.setVisible(false);
			}else if(this.status==3){
				// unlocktype[lv] picks both the head image and the name; 0 to 4 each have a
				// branch, and any other value falls through to the last one.
				int type = TG.getTG().dataall.datasecret.unlocktype[lv];
				
				if(type==0){
					// Copied into a new AtlasRegion because reHeight edits the region it receives
					// in place.
					this.hd = new TextureAtlas.AtlasRegion(MyAssets.assetRegion("renwtxP-toux_tpd_6P"));
					custname.setStr("精灵".toUpperCase());
				}else if(type==1){
					this.hd = new TextureAtlas.AtlasRegion(MyAssets.assetRegion("renwtxP-toux_tpd_2P"));
					custname.setStr("Doge".toUpperCase());
				}else if(type==2){
					this.hd = new TextureAtlas.AtlasRegion(MyAssets.assetRegion("renwtxP-toux_tpd_4P"));
					custname.setStr("美人鱼".toUpperCase());
				}else if(type==3){
					this.hd = new TextureAtlas.AtlasRegion(MyAssets.assetRegion("renwtxP-toux_tpd_5P"));
					custname.setStr("Alien".toUpperCase());
				}else if(type==4){
					this.hd = new TextureAtlas.AtlasRegion(MyAssets.assetRegion("renwtxP-toux_tpd_1P"));
					custname.setStr("Vampire".toUpperCase());
				}else{
					this.hd = new TextureAtlas.AtlasRegion(MyAssets.assetRegion("renwtxP-toux_tpd_3P"));
					custname.setStr("Frankenstein".toUpperCase());
				}

				this.reHeight(this.hd,70);
				this.head.setTextureRegion(hd);
				
				this.head.setAnchorPosition(80,39);
				this.custname.setVisible(true);
				this.namelight.setVisible(true);
				
				this.xx.setVisible(true);
				this.xxnm.setVisible(true);
				
				this.wh.setVisible(false);
				this.filishformer.setVisible(false);
				
				this.need.setVisible(false);
				this.titlename.setVisible(false);
				
				this.my.setVisible(true);
				
				// Reward text: types up to 1 give +100, 2 and 3 give +150, and higher types give
				// +200.
				if(type<=1){
					this.mynm.setStr("+100");
				}else if(type<=3){
					this.mynm.setStr("+150");
				}else{
					this.mynm.setStr("+200");
				}
					
				this.mynm.setVisible(true);
				
				this.comp.setVisible(false);
			}else if(this.status==4){
				// Builds the same head as status 3 but hides the name, stars and reward and shows
				// comp instead.
				int type = TG.getTG().dataall.datasecret.unlocktype[lv];
				
				if(type==0){
					this.hd = new TextureAtlas.AtlasRegion(MyAssets.assetRegion("renwtxP-toux_tpd_6P"));
					custname.setStr("精灵".toUpperCase());
				}else if(type==1){
					this.hd = new TextureAtlas.AtlasRegion(MyAssets.assetRegion("renwtxP-toux_tpd_2P"));
					custname.setStr("Doge".toUpperCase());
				}else if(type==2){
					this.hd = new TextureAtlas.AtlasRegion(MyAssets.assetRegion("renwtxP-toux_tpd_4P"));
					custname.setStr("美人鱼".toUpperCase());
				}else if(type==3){
					this.hd = new TextureAtlas.AtlasRegion(MyAssets.assetRegion("renwtxP-toux_tpd_5P"));
					custname.setStr("Alien".toUpperCase());
				}else if(type==4){
					this.hd = new TextureAtlas.AtlasRegion(MyAssets.assetRegion("renwtxP-toux_tpd_1P"));
					custname.setStr("Vampire".toUpperCase());
				}else{
					this.hd = new TextureAtlas.AtlasRegion(MyAssets.assetRegion("renwtxP-toux_tpd_3P"));
					custname.setStr("Frankenstein".toUpperCase());
				}

				this.reHeight(this.hd,70);
				this.head.setTextureRegion(hd);
				
				this.head.setAnchorPosition(80,39);
				this.custname.setVisible(false);
				this.namelight.setVisible(false);
				
				this.xx.setVisible(false);
				this.xxnm.setVisible(false);
				
				this.wh.setVisible(false);
				this.filishformer.setVisible(false);
				
				this.need.setVisible(false);
				this.titlename.setVisible(false);
				
				this.my.setVisible(false);
				this.mynm.setVisible(false);
				
				this.comp.setVisible(true);
			}
		}
		
		// Children act after the status update, so the countdown sees the new status in the same
		// frame.
		super.act(delta);
	}
	
	// crops the region vertically around its center to the given height
	public void reHeight(TextureAtlas.AtlasRegion region, int height) {
		// Half of the height to remove, rounded down; with originalHeight 101 and height 70 it is
		// 15, leaving 71.
		int clipY = (region.originalHeight - height) / 2;
		
		
		int textY = region.getRegionY();
		int textheight = region.getRegionHeight();
		int packedheight = region.packedHeight;
		int originalheight = region.originalHeight;
		
		int offsetY;
		// If the packed pixels begin inside the clipped margin, the overlap is cut from them by
		// moving regionY and shrinking the heights; otherwise only the offset shrinks.
		if (region.offsetY < clipY) {
			offsetY = (int)(clipY - region.offsetY);
			originalheight -= clipY;
			packedheight -= offsetY;
			textheight -= offsetY;
			textY += offsetY;
			region.offsetY = 0;
		} else {
			originalheight -= clipY;
			region.offsetY -= clipY;
		}
		
		// Space left between the packed image and the far edge of the original; whatever part of
		// the clip it does not cover is cut from the packed height.
		float bottom = originalheight - packedheight - region.offsetY;
		
		if (bottom < clipY) {
			offsetY = (int)(clipY - bottom);
			textheight -= offsetY;
			packedheight -= offsetY;
		}

		// This second clipY is for the far edge. Example: original 100, packed 90, offsetY 4,
		// regionY 10 and target 70 give clipY 15. The first side cuts 11 (regionY 21, offsetY 0,
		// heights 79). Bottom is 6, so 9 more are cut, leaving region, packed and original heights
		// all at 70.
		originalheight -= clipY;		
		region.setRegion(region.getRegionX(), textY, region.getRegionWidth(), textheight);
		region.packedHeight = packedheight;
		region.originalHeight = originalheight;
	}
	
}
