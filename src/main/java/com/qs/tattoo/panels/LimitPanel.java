/*
 * Shows an offer dialog whose buy button calls doBill(7) on TG.getTG().pr.dr, with a looping
 * additive glow drawn behind the button. On every frame, act checks datadoodle.limitstatus, and
 * once it reaches 2 or more the panel hides itself. autoClose makes that happen once, so the hide
 * actions are queued a single time rather than again on each later frame. The close button hides
 * the panel directly.
 */
package com.qs.tattoo.panels;

import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.qs.tattoo.TG;
import com.qs.utils.MyAssets;
import com.qs.utils.MyNinePatchActor;
import com.qs.utils.MyShadowButton;
import com.qs.utils.MyTextureActor;
import com.qs.utils2.MyAnimationActor;

public class LimitPanel extends Panel{

	/**
	 * True until the limitstatus check fires; cleared before hide is called so later frames skip
	 * the check.
	 */
	boolean autoClose;
	public LimitPanel() {
		super();
		autoClose=true;
		MyNinePatchActor bg=new MyNinePatchActor(MyAssets.assetNinePath("jiemzyP-caid_tp_bj9P"));
		bg.setSize(475, 390);
		bg.setAnchorPosition(240, 418);
		maindia.addActor(bg);
		
		MyTextureActor mg=new MyTextureActor(MyAssets.assetRegion("jiemzyP-xiangj_tp_mgP"));
		mg.setAnchorPosition(77, 540);
		maindia.addActor(mg);
		MyTextureActor title=new MyTextureActor(MyAssets.assetRegion("jiemzyP-xians_wz_btP"));
		title.setAnchorPosition(240, 534);
		maindia.addActor(title);
		
		
		MyShadowButton close=new MyShadowButton(MyAssets.assetRegion("jiemzyP-xiangj_an_gbP"),MyAssets.assetRegion("jiemzyP-xiangj_an_gbP")) {
			@Override
			public void clicked() {
				LimitPanel.this.hide();
			}
			
		};
		close.setAnchorPosition(413, 549);

		maindia.addActor(close);
		
		MyNinePatchActor line=new MyNinePatchActor(MyAssets.assetNinePath("jiemzyP-shez_tp_hg9P"));
		line.setSize(384, 21);
		line.setAnchorPosition(240, 481);
		maindia.addActor(line);
		
		MyShadowButton buy=new MyShadowButton(MyAssets.assetRegion("jiemzyP-qir_an_dwxP"),MyAssets.assetRegion("jiemzyP-qir_an_dwxP")) {
			@Override
			public void clicked() {
				TG.getTG().pr.dr.doBill(7);
				// The panel is not hidden here; it closes through act once limitstatus reaches 2
				// or more.
				super.clicked();
			}
			
		};
		buy.setAnchorPosition(240, 370);
		maindia.addActor(buy);
		
		MyTextureActor upperwords=new MyTextureActor(MyAssets.assetRegion("jiemzyP-xians_wz_szP"));
		upperwords.setAnchorPosition(240, 393);
		upperwords.setTouchable(Touchable.disabled);
		maindia.addActor(upperwords);
		MyTextureActor lowerwords=new MyTextureActor(MyAssets.assetRegion("jiemzyP-xians_wz_sz1P"));
		lowerwords.setAnchorPosition(240, 347);
		lowerwords.setTouchable(Touchable.disabled);
		maindia.addActor(lowerwords);
		
		// Called after the button and its two text images and before the badge. Children draw in
		// insertion order, so the glow lands above the button and text and beneath the badge.
		initadd();
		
		MyTextureActor badge=new MyTextureActor(MyAssets.assetRegion("jiemzyP-shangd_tp_mggP"));
		badge.setAnchorPosition(430, 410);
		badge.setTouchable(Touchable.disabled);
		maindia.addActor(badge);
	}

	private void initadd(){		
			// Ten regions at 0.0625 s each make one 0.625 s loop.
			Animation xuliehang = new Animation(0.0625f, 
					 MyAssets.assetRegion("texzyP-shangd_tx_an1P"),
					 MyAssets.assetRegion("texzyP-shangd_tx_an2P"),
					 MyAssets.assetRegion("texzyP-shangd_tx_an3P"),
					 MyAssets.assetRegion("texzyP-shangd_tx_an4P"),
					 MyAssets.assetRegion("texzyP-shangd_tx_an5P"),
					 MyAssets.assetRegion("texzyP-shangd_tx_an6P"),
					 MyAssets.assetRegion("texzyP-shangd_tx_an7P"),
					 MyAssets.assetRegion("texzyP-shangd_tx_an8P"),
					 MyAssets.assetRegion("texzyP-shangd_tx_an9P"),
					 MyAssets.assetRegion("texzyP-shangd_tx_an10P")
					);
			xuliehang.setPlayMode(Animation.PlayMode.LOOP);
			MyAnimationActor glow = new MyAnimationActor(xuliehang){

				@Override
				public void draw(Batch batch, float parentAlpha) {
					// With GL_ONE as the destination factor the glow adds onto what lies beneath
					// and brightens it. The call after super.draw restores normal alpha blending;
					// without it, every actor drawn later would also be added.
					batch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE);
					super.draw(batch, parentAlpha);	
					batch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
				}
				
			};
			// Centered 3 units left of and 2 units below the buy button at 240, 370.
			glow.setAnchorPosition(240-3, 368-0);
			glow.setScale(2.24f);
			glow.setVisible(true);
			glow.setTouchable(Touchable.disabled);
			maindia.addActor(glow);
	}


	@Override
	public void act(float delta) {
		// The check runs before super.act, so the hide actions queued here begin ticking in this
		// same act call.
		if(TG.getTG().dataall.datadoodle.limitstatus>=2 && autoClose) {
			autoClose=false;
			hide();
		}
		super.act(delta);
	}
}
