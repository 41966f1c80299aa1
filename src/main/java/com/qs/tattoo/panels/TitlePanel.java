/*
 * Builds the title list panel: a tall dialog with a star counter and four stacked title rows, each
 * 134 px below the one before. It reads two values from TG's shared data once, during
 * construction. The first, datasecret.titlenum, picks each row's frame and status image and
 * decides which faces are blacked out and which names show as "?". The second, datalevel.starall,
 * is shown as the counter. Because both are read only here, the panel shows the data as it was
 * when it was built. Rows 0 to 2 each show a pair of faces, their names and a three-line note,
 * while row 3 shows a single image instead. The close button is the only interactive piece and
 * simply hides the panel.
 */
package com.qs.tattoo.panels;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Align;
import com.qs.tattoo.TG;
import com.qs.utils.MyAssets;
import com.qs.utils.MyFontLabel;
import com.qs.utils.MyNinePatchActor;
import com.qs.utils.MyShadowButton;
import com.qs.utils.MyTextureActor;

public class TitlePanel extends Panel {

	private int id;

	public TitlePanel() {

		//下面是各个面板上的按钮都是面板中添加的，一个面板中包含背景和其他所有的东西.
		
		//背景
		NinePatch tpbj=MyAssets.assetNinePath("jiemzyP-chengh_tp_bj9P");
		MyNinePatchActor bg=new MyNinePatchActor(tpbj);
		// At 475x690, this background is taller than the 475x540 one in TitleGetPanel, which
		// leaves room for four rows under a header that sits between y 636 and 719.
		bg.setSize(475, 690);
		bg.setAnchorPosition(240, 425);//界面初始坐标
		maindia.addActor(bg);
		
		//问号（背景左上角）
		TextureAtlas.AtlasRegion mgenh=MyAssets.assetRegion("jiemzyP-chengh_tp_mgP");
		MyTextureActor wenh=new MyTextureActor(mgenh);
		wenh.setAnchorPosition(77, 695);
		maindia.addActor(wenh);
		
		//右上方的“x”按钮
		TextureAtlas.AtlasRegion gb1=MyAssets.assetRegion("jiemzyP-xiangj_an_gbP");
		// Both button states are fetched by the same region name in two separate calls, following
		// the note beside the button.
		TextureAtlas.AtlasRegion gbdown=MyAssets.assetRegion("jiemzyP-xiangj_an_gbP");
		MyShadowButton topgbbutton=new MyShadowButton(gb1,gbdown) //注意have down,对象不同名字相同的时候确保把down取出再用
		{
			@Override
			public void clicked() {
			
				TitlePanel.this.hide();
			}
		};
		topgbbutton.setAnchorPosition(473-60, 704);
		maindia.addActor(topgbbutton);
	
		
		TextureAtlas.AtlasRegion chgbtn=MyAssets.assetRegion("jiemzyP-chengh_wz_btP");
		MyTextureActor chngbt=new MyTextureActor(chgbtn);
		chngbt.setAnchorPosition(240-50, 719);
		maindia.addActor(chngbt);
		
		
							

		NinePatch temp=MyAssets.assetNinePath("jiemzyP-guank_an_jbax9P");
		MyNinePatchActor guankanjbax9P=new MyNinePatchActor(temp);
		guankanjbax9P.setSize(160, 43);
	    // This bar and the star icon share y 666 with the star counter label created further down,
	    // so the three form one header line.
	    guankanjbax9P.setAnchorPosition(240, 666);
	    maindia.addActor(guankanjbax9P);

		TextureAtlas.AtlasRegion guankxx=MyAssets.assetRegion("jiemzyP-guank_tp_xxP");
		MyTextureActor guankxxshu=new MyTextureActor(guankxx);
		guankxxshu.setAnchorPosition(240-50, 666);
		maindia.addActor(guankxxshu);
		
		//背景上面分割线
		
		NinePatch rgx=MyAssets.assetNinePath("jiemzyP-chengh_tp_hg9P");
		MyNinePatchActor bgfgx=new MyNinePatchActor(rgx);
		bgfgx.setSize(384, 21);
		bgfgx.setAnchorPosition(240, 636);
		maindia.addActor(bgfgx);

		//四个九宫格
		int titlenum=TG.getTG().dataall.datasecret.titlenum;
		MyNinePatchActor[] kk9=new MyNinePatchActor[4];
	
		for (int i = 0; i < 4; i++) {
			
			if (i<titlenum-1) {

				NinePatch tempd=MyAssets.assetNinePath("jiemzyP-chengh_tp_dk19P");
				kk9[i]=new MyNinePatchActor(tempd);

				
			}else {
				
				if (i==titlenum-1) {

					NinePatch tempd=MyAssets.assetNinePath("jiemzyP-chengh_tp_dk29P");
					kk9[i]=new MyNinePatchActor(tempd);
		
					
					
				}else {

					NinePatch tempd=MyAssets.assetNinePath("jiemzyP-chengh_tp_dk39P");
					kk9[i]=new MyNinePatchActor(tempd);
					
				}
				
			}
			
		      kk9[i].setSize(382, 130);
		      // Frame centres step down 134 from 566, giving 566, 432, 298 and 164. The inner
		      // boxes, title words, status images and labels below reuse the same step, so each
		      // stays inside its own row.
		      kk9[i].setAnchorPosition(240, 566-134*i);
		      maindia.addActor(kk9[i]);

		}
		
		MyNinePatchActor[] kk9in=new MyNinePatchActor[4];
		
		for (int i = 0; i < 4; i++) {
			
		      NinePatch tempin=MyAssets.assetNinePath("jiemzyP-chengh_tp_xk9P");
		      kk9in[i]=new MyNinePatchActor(tempin);
		      kk9in[i].setSize(364, 72);
		      // Each inner box sits 20 below the centre of its frame (546 against 566).
		      kk9in[i].setAnchorPosition(240, 546-134*i);
		      maindia.addActor(kk9in[i]);

		}
		

		
		
		MyTextureActor[] titlewords=new MyTextureActor[4];

		TextureAtlas.AtlasRegion titleword1=MyAssets.assetRegion("jiemzyP-xuang_wz_ch1P");
		titlewords[0]=new MyTextureActor(titleword1);
		maindia.addActor(titlewords[0]);
		
		TextureAtlas.AtlasRegion titleword2=MyAssets.assetRegion("jiemzyP-xuang_wz_ch2P");
		titlewords[1]=new MyTextureActor(titleword2);
		maindia.addActor(titlewords[1]);

		TextureAtlas.AtlasRegion titleword3=MyAssets.assetRegion("jiemzyP-xuang_wz_ch3P");
		titlewords[2]=new MyTextureActor(titleword3);
		maindia.addActor(titlewords[2]);
	
		TextureAtlas.AtlasRegion titleword4=MyAssets.assetRegion("jiemzyP-xuang_wz_ch4P");
		titlewords[3]=new MyTextureActor(titleword4);
		maindia.addActor(titlewords[3]);
	
		
		for (int i = 0; i < 4; i++) {
			
			titlewords[i].setAnchorPosition(150, 613-134*i);
			

		}
		
		
		MyTextureActor[] gm=new MyTextureActor[4];

		// Uses the same three-way test as the frames, so a row's status image always matches its
		// frame style.
		for (int i = 0; i < 4; i++) {
			
			if (i<titlenum-1) {

				TextureAtlas.AtlasRegion yy=MyAssets.assetRegion("jiemzyP-chengh_wz_yyP");
				gm[i]=new MyTextureActor(yy);

				
			}else {
				
				if (i==titlenum-1) {

					TextureAtlas.AtlasRegion sy=MyAssets.assetRegion("jiemzyP-chengh_wz_syP");
					gm[i]=new MyTextureActor(sy);
					
				}else {

					TextureAtlas.AtlasRegion sz=MyAssets.assetRegion("jiemzyP-chengh_wz_sz2P");
					gm[i]=new MyTextureActor(sz);
					
				}
				
			}
			
			   gm[i].setAnchorPosition(375, 605-134*i);
			   maindia.addActor(gm[i]);

		}
		

		
        ///----------------------------------------------------六个脸
		

		MyTextureActor[] titlephoto=new MyTextureActor[6];
		TextureAtlas.AtlasRegion photo1=MyAssets.assetRegion("renwtxP-toux_tpd_6P");
		titlephoto[0]=new MyTextureActor(photo1);
		maindia.addActor(titlephoto[0]);
		
		TextureAtlas.AtlasRegion photo2=MyAssets.assetRegion("renwtxP-toux_tpd_2P");
		titlephoto[1]=new MyTextureActor(photo2);
		maindia.addActor(titlephoto[1]);
		
		
		TextureAtlas.AtlasRegion photo3=MyAssets.assetRegion("renwtxP-toux_tpd_4P");
		titlephoto[2]=new MyTextureActor(photo3);
		maindia.addActor(titlephoto[2]);
		
		TextureAtlas.AtlasRegion photo4=MyAssets.assetRegion("renwtxP-toux_tpd_5P");
		titlephoto[3]=new MyTextureActor(photo4);
		maindia.addActor(titlephoto[3]);
		
		
		TextureAtlas.AtlasRegion photo5=MyAssets.assetRegion("renwtxP-toux_tpd_1P");
		titlephoto[4]=new MyTextureActor(photo5);
		maindia.addActor(titlephoto[4]);
		
		TextureAtlas.AtlasRegion photo6=MyAssets.assetRegion("renwtxP-toux_tpd_3P");
		titlephoto[5]=new MyTextureActor(photo6);
		maindia.addActor(titlephoto[5]);
		
		// Only the second face of each row can be blacked out. Row r's face is darkened while
		// titlenum is at most r, so titlenum 1 reveals row 0, 2 reveals rows 0 and 1, and 3 or
		// more reveals all three. The first face of every row is always shown.
		if (titlenum<1) {

			titlephoto[1].setColor(Color.BLACK);		
		}
		
		if (titlenum<2) {
			
			titlephoto[3].setColor(Color.BLACK);
		}
		
		if (titlenum<3) {
			
			titlephoto[5].setColor(Color.BLACK);
			
		}
		
		
		
		
	   	
		////-----------------------------------------------
		
		for (int i = 0; i < 6; i++) {
			
			// A scale of 0.33, against the 0.8 used in TitleGetPanel, shrinks the faces enough to
			// fit two in each row.
			titlephoto[i].setScale(0.33f);
			
		}
	  
		
		titlephoto[0].setAnchorPosition(300, 555);
		// Faces in a row are 70 apart, at x 300 and 370. The three rows use the same 134 step as
		// the frames, at y 555, 421 and 287.
		titlephoto[1].setAnchorPosition(300+70, 555);//间距
		
		titlephoto[2].setAnchorPosition(300, 555-134);
		titlephoto[3].setAnchorPosition(300+70, 555-134);
		
		titlephoto[4].setAnchorPosition(300, 555-268);
		titlephoto[5].setAnchorPosition(300+70, 555-268);
	 
			
		TextureAtlas.AtlasRegion ztsz=MyAssets.assetRegion("jiemzyP-chengh_wz_szP");
		MyTextureActor ztszshu=new MyTextureActor(ztsz);
		// At y 140 this image lands in the fourth row (frame centre 164), which has no faces or
		// notes, and takes their place.
		ztszshu.setAnchorPosition(240, 140);
		maindia.addActor(ztszshu);
		
		//-----------------
		
		int num=TG.getTG().dataall.datalevel.starall;
		// The counter shows starall against a fixed 280, so 57 stars reads "57/280". It is
		// left-aligned at x 215, so the text grows to the right, away from the star icon at x 190.
		String s1=num+"/280";
		BitmapFont shuz1=MyAssets.shuzfont();
		MyFontLabel xinxib1 = new MyFontLabel(s1,shuz1);
		xinxib1.setScale(1f);
		xinxib1.setActorAlign(Align.left);
		xinxib1.setAnchorPosition(215, 666);
		maindia.addActor(xinxib1);
		
		//显示获得各称号需要的星星数
		MyFontLabel[] shuz2=new MyFontLabel[4];
		shuz2[0] = new MyFontLabel("获得20星解锁此称号.", MyAssets.shuzfont());
		maindia.addActor(shuz2[0]);
		
		shuz2[1] = new MyFontLabel("获得70星解锁此称号.", MyAssets.shuzfont());
	    maindia.addActor(shuz2[1]);
		
		shuz2[2] = new MyFontLabel("获得130星解锁此称号.", MyAssets.shuzfont());
		maindia.addActor(shuz2[2]);
		
		shuz2[3] = new MyFontLabel("获得200星解锁此称号.", MyAssets.shuzfont());
		maindia.addActor(shuz2[3]);
		
		// These labels use setPosition with left alignment, not an anchor, so each line starts at
		// x 65. The y value drops by the same 134 per row as the frames.
		for (int i = 0; i < 4; i++) 
			{
			
				shuz2[i].setColor(0.4392157f,0.99607843f,1f,1f);
				shuz2[i].setScale(0.8f, 0.7f);
				shuz2[i].setPosition(65, 592-i*134);
				shuz2[i].setActorAlign(Align.left);
				
			}
		
		//第二行文字
		
		MyFontLabel[] shuz3=new MyFontLabel[3];
		// Only three notes are made, because only rows 0 to 2 have face pairs. topLeft alignment
		// hangs the three-line text down from y 575, under each requirement line.
		for (int i = 0; i < 3; i++) 
			{
	
				shuz3[i] = new MyFontLabel("解锁此称号\n后迎接两位\n特殊客户.", MyAssets.shuzfont());
				shuz3[i].setScale(0.8f, 0.7f);
				shuz3[i].setPosition(65, 575-i*134);
				shuz3[i].setActorAlign(Align.topLeft);
				maindia.addActor(shuz3[i]);
				
				
			}

		//六个名字
		MyFontLabel[] ztname=new MyFontLabel[6];
		ztname[0]=new MyFontLabel("精灵", MyAssets.shuzfont());
		maindia.addActor(ztname[0]);
		
		// Each second name uses the same threshold as its face: it shows "?" until titlenum passes
		// the row index, so a blacked-out face never shows its name.
		if (titlenum<1) {

			ztname[1]=new MyFontLabel("?", MyAssets.shuzfont());

		}else {

			ztname[1]=new MyFontLabel("Doge", MyAssets.shuzfont());
		}
		
		maindia.addActor(ztname[1]);
		
		ztname[2]=new MyFontLabel("美人鱼", MyAssets.shuzfont());
		maindia.addActor(ztname[2]);
		
		
		if (titlenum<2) {

			ztname[3]=new MyFontLabel("?", MyAssets.shuzfont());

		}else {

			ztname[3]=new MyFontLabel("Alien", MyAssets.shuzfont());
		}
		
		maindia.addActor(ztname[3]);
		
		ztname[4]=new MyFontLabel("万帕", MyAssets.shuzfont());
		maindia.addActor(ztname[4]);
		
		if (titlenum<3) {

			ztname[5]=new MyFontLabel("?", MyAssets.shuzfont());

		}else {

			ztname[5]=new MyFontLabel("Frank", MyAssets.shuzfont());
		}
		maindia.addActor(ztname[5]);
		
		// All six names are squashed to 0.7 by 0.6 and placed 35 below their faces (520 against
		// 555), using the same 70 and 134 spacing.
		for (int i = 0; i < 6; i++) {
			
			ztname[i].setScale(0.7f, 0.6f);
			
		}
		
		ztname[0].setAnchorPosition(300, 520);
		ztname[1].setAnchorPosition(300+70, 520);
		
		ztname[2].setAnchorPosition(300, 520-134);
		ztname[3].setAnchorPosition(300+70, 520-134);
		
		ztname[4].setAnchorPosition(300, 520-268);
		ztname[5].setAnchorPosition(300+70, 520-268);
		

	}
}
