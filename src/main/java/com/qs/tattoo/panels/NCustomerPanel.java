/*
 * Lists six secret-level rows built from LevelChoose2, plus a star count shown out of 280. Tapping
 * a row whose status is 3 turns that row's saved unlock type and word into a level index. It
 * stores that as the current level and the row as the current secret slot, then opens a
 * StartPanel. The titles button opens a TitlePanel on the same stage. When datasecret.compnum is 5
 * or more, a cover with text is laid over the whole list.
 */
package com.qs.tattoo.panels;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.utils.Align;
import com.qs.tattoo.TG;
import com.qs.tattoo.utils.LevelChoose2;
import com.qs.utils.MyAssets;
import com.qs.utils.MyFontLabel;
import com.qs.utils.MyNinePatchActor;
import com.qs.utils.MyShadowButton;
import com.qs.utils.MyTextureActor;

public class NCustomerPanel extends Panel {
	/**
	 * Used as the loop counter below. Each listener copies its current value into iid when
	 * created, because reading id later would see 6.
	 */
	private int id;

	public NCustomerPanel() {
		super();

		MyNinePatchActor bg=new MyNinePatchActor(MyAssets.assetNinePath("jiemzyP-chengh_tp_bj9P"));
		bg.setSize(475, 690);
		bg.setAnchorPosition(240, 425);
		maindia.addActor(bg);

		MyTextureActor mg=new MyTextureActor(MyAssets.assetRegion("jiemzyP-chengh_tp_mgP"));
		mg.setAnchorPosition(77, 695);
		maindia.addActor(mg);

		MyShadowButton close=new MyShadowButton(MyAssets.assetRegion("jiemzyP-xiangj_an_gbP"),MyAssets.assetRegion("jiemzyP-xiangj_an_gbP")) {
			@Override
			public void clicked() {
				NCustomerPanel.this.hide();
			}

		};

		close.setAnchorPosition(413, 704);

		maindia.addActor(close);

		MyTextureActor title=new MyTextureActor(MyAssets.assetRegion("jiemzyP-chengh_wz_btP"));
		title.setAnchorPosition(190, 719);
		maindia.addActor(title);

		MyNinePatchActor starbg=new MyNinePatchActor(MyAssets.assetNinePath("jiemzyP-guank_an_jbax9P"));
		starbg.setSize(160, 43);
		starbg.setAnchorPosition(240, 666);
		maindia.addActor(starbg);

		MyTextureActor star=new MyTextureActor(MyAssets.assetRegion("jiemzyP-guank_tp_xxP"));
		star.setAnchorPosition(190, 666);
		maindia.addActor(star);

		MyShadowButton titles=new MyShadowButton(MyAssets.assetRegion("renwtxP-yinz_an_xxP"),MyAssets.assetRegion("renwtxP-yinz_an_xxP")) {

			@Override
			public void clicked() {
				getStage().addActor(new TitlePanel());
				super.clicked();
			}

		};
		titles.setAnchorPosition(100, 666);
		maindia.addActor(titles);

		MyNinePatchActor line=new MyNinePatchActor(MyAssets.assetNinePath("jiemzyP-chengh_tp_hg9P"));
		line.setSize(384, 21);
		line.setAnchorPosition(240, 636);
		maindia.addActor(line);

		final LevelChoose2[] seclev=new LevelChoose2[ 6];

		for (id = 0; id < 6; id++) {
			seclev[id]=new LevelChoose2(id);	
			// Rows step down 88 from y 543, so the sixth row sits at 543 - 5*88 = 103.
			seclev[id].setPosition(49, 543-id*88);		
			maindia.addActor(seclev[id]);
			seclev[id].addListener(new InputListener(){
				int iid=id;

				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

					// Returning true claims the touch, which is what makes this listener receive
					// the matching touchUp.
					return true;
				}
				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
						if(seclev[iid].status==3) {
							// Clamping writes back into saved data, so type stays in 0 to 5 and
							// word stays in 0 to 2 before they are combined.
							TG.getTG().dataall.datasecret.unlocktype[iid]=MathUtils.clamp(TG.getTG().dataall.datasecret.unlocktype[iid], 0, 5);
							TG.getTG().dataall.datasecret.unlockword[iid]=MathUtils.clamp(TG.getTG().dataall.datasecret.unlockword[iid], 0, 2);
							// The index is type*3 + word + 56, so secret levels start at 56. Type
							// 2 with word 1 gives 6+1+56 = 63, and type 5 with word 2 gives 73.
							int levelrandomch=TG.getTG().dataall.datasecret.unlocktype[iid]*3+TG.getTG().dataall.datasecret.unlockword[iid]+56;
							if(levelrandomch>=74)levelrandomch=73;
							TG.getTG().dataall.datalevel.nlv=levelrandomch;
							TG.getTG().dataall.datasecret.nslv=iid;
							
							getStage().addActor(new StartPanel());
						}
						super.touchUp(event, x, y, pointer, button);
				}
				
			});
		}

		int now=TG.getTG().dataall.datalevel.starall;
		// The denominator 280 is a fixed literal; only the numerator comes from starall.
		MyFontLabel shuzfontlabel=new MyFontLabel(now+"/280", MyAssets.shuzfont());
		shuzfontlabel.setScale(1);
		shuzfontlabel.setActorAlign(Align.left);
		shuzfontlabel.setAnchorPosition(215, 666);
		maindia.addActor(shuzfontlabel);

		// The cover is added after the rows and labels, so it draws above all of them.
		if (TG.getTG().dataall.datasecret.compnum>=5) {

			MyNinePatchActor cover=new MyNinePatchActor(MyAssets.assetNinePath("jiemzyP-yinz_tp_zzP"));
			cover.setSize(455, 670);
			cover.setAnchorPosition(240, 425);
			maindia.addActor(cover);

			MyTextureActor coverwords=new MyTextureActor(MyAssets.assetRegion("renwtxP-yinz_wz_mrP"));
			coverwords.setAnchorPosition(240, 425);
			maindia.addActor(coverwords);
		}
	}

}
