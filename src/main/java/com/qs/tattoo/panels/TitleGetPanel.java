/*
 * Builds the popup that announces a newly earned title, choosing its artwork from the integer type
 * passed to the constructor. Every actor is added to maindia, inherited from Panel, in drawing
 * order, so later pieces such as the button labels draw on top. The close button only hides the
 * panel. The start button fades a black overlay over the whole stage and, after the same 0.3 s,
 * replaces the current screen with a LevelScreen whose first argument depends on whether type is
 * 4. Types 1 to 3 show a pair of faces and names, and any other value shows one large image
 * instead.
 */
package com.qs.tattoo.panels;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.qs.tattoo.TG;
import com.qs.tattoo.screens.LevelScreen;
import com.qs.utils.MyAssets;
import com.qs.utils.MyFontLabel;
import com.qs.utils.MyNinePatchActor;
import com.qs.utils.MyShadowButton;
import com.qs.utils.MyTextureActor;

//获得称号的界面(提示获得该称号的那个界面)
public class TitleGetPanel extends Panel {

	public TitleGetPanel(final int type) {

		//下面是各个面板上的按钮都是面板中添加的，一个面板中包含背景和其他所有的东西.
		
		//背景
		MyNinePatchActor bg=new MyNinePatchActor(MyAssets.assetNinePath("jiemzyP-chengh_tp_bj9P"));
		bg.setSize(475, 540);
		bg.setAnchorPosition(240, 430);//界面初始坐标
		maindia.addActor(bg);
		
		//问号（背景左上角）
		MyTextureActor wenh=new MyTextureActor(MyAssets.assetRegion("jiemzyP-chengh_tp_mgP"));
		wenh.setAnchorPosition(77, 630);
		maindia.addActor(wenh);
		
		//背景上面分割线
		
		MyNinePatchActor bgfgx=new MyNinePatchActor(MyAssets.assetNinePath("jiemzyP-chengh_tp_hg9P"));
		bgfgx.setSize(384, 21);
		bgfgx.setAnchorPosition(240, 615);
		maindia.addActor(bgfgx);
		
		//称号获得Text(大图)
		MyTextureActor chngdtwenz=new MyTextureActor(MyAssets.assetRegion("jiemzyP-jies_wz_btP"));
		// Shifted 20 left of the x = 240 centre line that the other header pieces use.
		chngdtwenz.setAnchorPosition(240-20, 644);
		maindia.addActor(chngdtwenz);
		
		//右上方的“x”按钮
		MyShadowButton topgbbutton=new MyShadowButton(MyAssets.assetRegion("jiemzyP-xiangj_an_gbP"),MyAssets.assetRegion("jiemzyP-xiangj_an_gbP")) //注意have down,对象不同名字相同的时候确保把down取出再用
		{
			@Override
			public void clicked() {
			
				TitleGetPanel.this.hide();
			}
		};
		// 473 - 60 = 413 puts the close button near the right end of the 475-wide background, at
		// the header height.
		topgbbutton.setAnchorPosition(473-60, 640);
		maindia.addActor(topgbbutton);
		
		//获得的称号
		
		MyTextureActor titleword;
		// Types 1, 2 and 3 each pick their own title word; every other value, including 4, 0 or a
		// negative, falls through to the fourth image.
		if (type==1) { 

			 titleword =new MyTextureActor(MyAssets.assetRegion("renwtxP-guank_wz_xqx1P"));
			
			
		}else {
			
			if (type==2) {


				titleword =new MyTextureActor(MyAssets.assetRegion("renwtxP-guank_wz_xqx2P"));
				
				
			}else {

				if (type==3) {

					 titleword =new MyTextureActor(MyAssets.assetRegion("renwtxP-guank_wz_xqx3P"));
			
				}else {

					 titleword =new MyTextureActor(MyAssets.assetRegion("renwtxP-guank_wz_xqx4P"));
					
				}
				
				
			}
		}
		
		titleword.setScale(1.2f);
		titleword.setAnchorPosition(240, 578);
		maindia.addActor(titleword);
		
		//背景框2
		MyNinePatchActor bgk2=new MyNinePatchActor(MyAssets.assetNinePath("jiemzyP-chengh_tp_dk29P"));
		bgk2.setSize(430, 230);
		bgk2.setAnchorPosition(240, 425);
		maindia.addActor(bgk2);
		
		
		//“开始”按钮
		
		MyShadowButton btkaisn=new MyShadowButton(MyAssets.assetRegion("jiemzyP-kais_an_tyP"),MyAssets.assetRegion("jiemzyP-kais_an_tyP")) //注意have down,对象不同名字相同的时候确保把down取出再用
		{
			@Override
			public void clicked() {
			
				
				//变暗
				MyNinePatchActor bian=new MyNinePatchActor(MyAssets.assetNinePath("jiemzyP-tongy_bs_zzP"));
				// Sized 480x800 and added to the stage rather than maindia, so the overlay covers
				// the full view and not just the dialog. It starts fully transparent.
				bian.setSize(480,800);
				bian.setColor(0, 0, 0, 0);
				
				getStage().addActor(bian);
				// Fades the overlay to opaque over 0.3 s. The screen switch below is queued behind
				// a 0.3 s delay of the same length, so the new screen appears only once the
				// overlay is fully dark.
				bian.addAction(Actions.alpha(1, 0.3f));
				//----
				addAction(Actions.sequence(Actions.delay(0.3f), new Action() {
					
					// Runs once after the delay: it switches screens and returns true, which tells
					// scene2d the action is finished, so the sequence completes and act is not
					// called again.
					@Override
					public boolean act(float delta) {
						
						
						// Type 4 opens LevelScreen with 0 and every other type with -1. The second
						// argument is true in both cases.
						if (type!=4) {//判断是第几周目的称号

							TG.getTG().setScreen(new LevelScreen(-1, true));
							
							
						}else {

							TG.getTG().setScreen(new LevelScreen(0, true));
							
							
						}
						
						return true;
					}
				}));
	
			}
		};
		btkaisn.setAnchorPosition(240, 240);
		maindia.addActor(btkaisn);
		
		//开始按钮上的“确定”
		MyTextureActor kaisnan=new MyTextureActor(MyAssets.assetRegion("jiemzyP-kais_wz_qdP")); 
		kaisnan.setAnchorPosition(240, 240);
		// With touch disabled, clicks on this label fall through to the start button beneath it at
		// the same anchor.
		kaisnan.setTouchable(Touchable.disabled);
		maindia.addActor(kaisnan);
		
		

		
		//标题框四种称号的时候不同
		if (type>=1&&type<=3) {

			
			//标题框
			MyTextureActor bttk=new MyTextureActor(MyAssets.assetRegion("jiemzyP-jies_wz_xkhP")); 
			bttk.setAnchorPosition(120, 520);
			maindia.addActor(bttk);


			//两个脸和名字
			MyTextureActor titlephoto1=null;
			MyTextureActor titlephoto2=null;
			MyFontLabel ztname1=null;
			MyFontLabel ztname2=null;

			// For types 1, 2 and 3, the face regions match the pairs that TitlePanel draws in its
			// rows 0, 1 and 2.
			if (type==1) { //精灵

				titlephoto1=new MyTextureActor(MyAssets.assetRegion("renwtxP-toux_tpd_6P"));
				titlephoto2=new MyTextureActor(MyAssets.assetRegion("renwtxP-toux_tpd_2P"));

			ztname1=new MyFontLabel("精灵", MyAssets.shuzfont());
			ztname2=new MyFontLabel("Doge", MyAssets.shuzfont());
			}else {

				if (type==2) { //美人鱼
					
					titlephoto1=new MyTextureActor(MyAssets.assetRegion("renwtxP-toux_tpd_4P"));
					titlephoto2=new MyTextureActor(MyAssets.assetRegion("renwtxP-toux_tpd_5P"));
					
					ztname1=new MyFontLabel("美人鱼", MyAssets.shuzfont());
					ztname2=new MyFontLabel("Alien", MyAssets.shuzfont());
				}else {

					if (type==3) {
						
						titlephoto1=new MyTextureActor(MyAssets.assetRegion("renwtxP-toux_tpd_1P"));
						titlephoto2=new MyTextureActor(MyAssets.assetRegion("renwtxP-toux_tpd_3P"));
						
						ztname1=new MyFontLabel("Vampire", MyAssets.shuzfont());
						ztname2=new MyFontLabel("Frankenstein", MyAssets.shuzfont());
					}
					
				}
				
			}
			
			titlephoto1.setAnchorPosition(150, 430);
			titlephoto1.setScale(0.8f);
		    maindia.addActor(titlephoto1);

			titlephoto2.setAnchorPosition(330, 430);
			titlephoto2.setScale(0.8f);
		    maindia.addActor(titlephoto2);
		    


		    // Each name goes 90 below its face. Only its height is squashed, to 0.8.
		    ztname1.setAnchorPosition(150, 340);
		    ztname1.setScale(1f, 0.8f);
		    maindia.addActor(ztname1);
		    

		    ztname2.setAnchorPosition(330, 340);
		    ztname2.setScale(1f, 0.8f);
		    maindia.addActor(ztname2);
			
			
	
		}else {

			//称号(大图)
			MyTextureActor chngdtwenz2=new MyTextureActor(MyAssets.assetRegion("jiemzyP-chengh_wz_szP")); 
			// For type 4, or any value outside 1 to 3, one large image scaled by 1.5 fills the
			// middle frame instead of faces.
			chngdtwenz2.setAnchorPosition(240, 410);
			chngdtwenz2.setScale(1.5f);
			maindia.addActor(chngdtwenz2);
			
		}
		
		

	
	}

	/**
	 * Empty body, so a backhit call on this panel has no effect.
	 */
	@Override
	protected void backhit() {
		
	}
	
	
}
