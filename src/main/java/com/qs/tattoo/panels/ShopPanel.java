/*
 * Builds the shop dialog inside maindia: a background, a close button, a cash label and four
 * purchase slots laid out three per row, 145 units apart, each made of stacked decorative actors.
 * Clicking a slot calls doBill with its index and hides the panel. While datatattoo.brush is 1,
 * the background shrinks and the lower button, its label, its glow and its badge remove themselves
 * on their next act. Each frame, act checks datapro.shopBoom and, when it holds a slot index,
 * plays a one-off coin burst from that slot.
 */
package com.qs.tattoo.panels;

import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.qs.tattoo.TG;
import com.qs.tattoo.utils.ShopLabel;
import com.qs.utils.MyActions;
import com.qs.utils.MyAssets;
import com.qs.utils.MyFontLabel;
import com.qs.utils.MyNinePatchActor;
import com.qs.utils.MyShadowButton;
import com.qs.utils.MyTextureActor;
import com.qs.utils2.MyAnimationActor;
import com.qs.utils2.MyGravityInterpolation;
import com.zenretia.huahuakupao.utils.LogStackTraces;
import com.zenretia.huahuakupao.utils.SPUtil;

public class ShopPanel extends Panel {


	private int id;

	public ShopPanel() {
		LogStackTraces.log();
		MyNinePatchActor zhuyc = new MyNinePatchActor(MyAssets.assetNinePath("jiemzyP-caid_tp_bj9P")){
			@Override
			public void act(float delta) {
				// The size is reapplied on every frame, so the panel follows brush changes while
				// it is open. Both pairs keep y plus half the height at 682.5 (386+296.5 and
				// 452+230.5), so the top edge stays put and only the bottom rises, by 132, to free
				// the space of the lower button.
				if(TG.getTG().dataall.datatattoo.brush==0)
				{
					this.setSize(475,593);
					this.setAnchorPosition(240, 386);
				}
				if(TG.getTG().dataall.datatattoo.brush==1)
				{
					this.setSize(475,461);
					this.setAnchorPosition(240, 452);
				}
				super.act(delta);
			}
		};
		maindia.addActor(zhuyc);

		MyTextureActor mg = new MyTextureActor(MyAssets.assetRegion("jiemzyP-xiangj_tp_mgP"));
		mg.setAnchorPosition(77, 610);
		maindia.addActor(mg);
		MyShadowButton close = new MyShadowButton(MyAssets.assetRegion("jiemzyP-xiangj_an_gbP"), MyAssets.assetRegion("jiemzyP-xiangj_an_gbP")){
			@Override
			public void clicked()
			{
				ShopPanel.this.hide();

			}
		};
		close.setAnchorPosition(240+173, 619);
		maindia.addActor(close);

		MyTextureActor title = new MyTextureActor(MyAssets.assetRegion("jiemzyP-shangd_wz_btP"));
		title.setAnchorPosition(240, 634);
		maindia.addActor(title);

		//可用现金
		ShopLabel cash = new ShopLabel(false,1);
		cash.setPosition(240, 580);
		maindia.addActor(cash);

		MyNinePatchActor line = new MyNinePatchActor(MyAssets.assetNinePath("jiemzyP-shez_tp_hg9P"));
		line.setSize(384, 21);
		line.setAnchorPosition(240, 551);
		maindia.addActor(line);


		// Row index of a slot, id/3: slots 0 to 2 sit in row 0 and slot 3 starts row 1.
		int hang;
		MyShadowButton [] packs = new MyShadowButton[4];
		for(id = 0;id<4;id++)
		{
			// The click handler needs a fixed copy of the index, because the id field is already 4
			// by the time any button is clicked.
			final int tid = id;
			hang=id/3;
			packs[id] = new MyShadowButton(MyAssets.assetRegion("jiemzyP-qir_an_xwxP"), MyAssets.assetRegion("jiemzyP-qir_an_xwxP")){
				@Override
				public void clicked()
				{
					// The purchase is started first and the panel is then hidden. Any coin burst
					// is driven separately through datapro.shopBoom in act.
					TG.getTG().pr.dr.doBill(tid);
					super.clicked();

					ShopPanel.this.hide();
				}
			};
			// Column is id%3 and row is id/3, so slot 3 lands at x=0*145+95=95 and
			// y=469-1*145=324, under slot 0.
			packs[id].setAnchorPosition(id%3*145+95, 469-hang*145);
			maindia.addActor(packs[id]);
		}

		MyTextureActor [] coins = new MyTextureActor[9];
		for(int i=0;i<9;i++)
		{
			coins[i] = new MyTextureActor(MyAssets.assetRegion("jiemzyP-qir_tp_jbP"));
			coins[i].setTouchable(Touchable.disabled);
			maindia.addActor(coins[i]);
		}
		// Coin piles sit on the slot centres: one coin on slot 0, two on slot 1, three on slot 2
		// and three on slot 3 (x 95, about y 324). Within a pile the coins are stacked 3 or 6
		// units apart in y.
		coins[0].setAnchorPosition(240-145, 469);
		coins[1].setAnchorPosition(240, 469-3);
		coins[2].setAnchorPosition(240, 469+3);
		coins[3].setAnchorPosition(240+145, 469-6);
		coins[4].setAnchorPosition(240+145, 469); 
		coins[5].setAnchorPosition(240+145, 469+6);
		coins[6].setAnchorPosition(240-145, 315);
		coins[7].setAnchorPosition(240-145, 321);
		coins[8].setAnchorPosition(240-145, 327);

		TextureRegion cc = MyAssets.assetRegion("jiemzyP-shangd_wz_chP");
		MyTextureActor [] amounts = new MyTextureActor[4];
		for(int i=0;i<4;i++)
		{
			hang=i/3;
			if(i == 0)
				amounts[i] = new MyTextureActor(MyAssets.assetRegion("jiemzyP-shangd_wz_sz1P"));
			else if(i == 1)
				amounts[i] = new MyTextureActor(MyAssets.assetRegion("jiemzyP-shangd_wz_sz2P"));
			else if(i==2)
				amounts[i] = new MyTextureActor(MyAssets.assetRegion("jiemzyP-shangd_wz_sz3P"));
			else if(i==3)
				amounts[i] = new MyTextureActor(MyAssets.assetRegion("jiemzyP-shangd_wz_sz4P"));
			else if(i==4)
				amounts[i] = new MyTextureActor(MyAssets.assetRegion("jiemzyP-shangd_wz_sz5P"));
			else if(i==5)
				amounts[i] = new MyTextureActor(MyAssets.assetRegion("jiemzyP-shangd_wz_sz6P"));
			// Each amount image is shifted right by half the width of the shared cc region, 26
			// below the slot centre, so that it and the cc image can sit side by side.
			amounts[i].setAnchorPosition(i%3*145+95+cc.getRegionWidth()/2, 469-hang*145-26);
			amounts[i].setTouchable(Touchable.disabled);
			maindia.addActor(amounts[i]);
		}

		//wz_ch
		MyTextureActor [] wzch = new MyTextureActor[4];
		for(int i=0;i<4;i++)
		{
			hang=i/3;
			wzch[i] = new MyTextureActor(cc);
			// Reads the amounts widths, so that loop must run first.
			wzch[i].setAnchorPosition(i%3*145+95-amounts[i].getWidth()/2, 469-hang*145-30);
			wzch[i].setTouchable(Touchable.disabled);
			maindia.addActor(wzch[i]);
		}

		MyTextureActor [] pricebacks = new MyTextureActor[4];
		for(int i=0;i<4;i++)
		{
			hang=i/3;
			pricebacks[i] = new MyTextureActor(MyAssets.assetRegion("jiemzyP-shangd_an_myP"));
			pricebacks[i].setAnchorPosition(i%3*145+95, 469-hang*145-60);
			pricebacks[i].setTouchable(Touchable.disabled);
			maindia.addActor(pricebacks[i]);
		}

		MyFontLabel [] prices = new MyFontLabel[4];
		for(int i=0;i<4;i++)
		{
			hang=i/3;
			if(i == 0)
				prices[i] = new MyFontLabel(SPUtil.getPrice("cash_500"),MyAssets.shuzfont());
			else if(i == 1)
				prices[i] = new MyFontLabel(SPUtil.getPrice("cash_1300"),MyAssets.shuzfont());
			else if(i==2)
				prices[i] = new MyFontLabel(SPUtil.getPrice("cash_3000"),MyAssets.shuzfont());
			else if(i==3)
				prices[i] = new MyFontLabel(SPUtil.getPrice("cash_6500"),MyAssets.shuzfont());
			else if(i==4)
				prices[i] = new MyFontLabel("$49.99",MyAssets.shuzfont());
			else if(i==5)
				prices[i] = new MyFontLabel("$99.99",MyAssets.shuzfont());
			// A near-white tint, drawn at 0.8 scale over the price background at the same slot
			// offset of 60 below the centre.
			prices[i].setColor(239/255f, 253/255f, 254/255f, 1);
			prices[i].setPosition(i%3*145+95, 469-hang*145-60);
			prices[i].setScale(0.8f);
			prices[i].setTouchable(Touchable.disabled);
			maindia.addActor(prices[i]);

		}

		MyTextureActor [] badges = new MyTextureActor[5];
		for(int i=0;i<3;i++)
		{
			// The badges use i+1, so they mark slots 1 to 3 and never slot 0, at 45 right and 45
			// above each centre. For i=2 this gives slot 3: x=95+45=140 and y=324+45=369.
			hang=(i+1)/3;
			badges[i] = new MyTextureActor(MyAssets.assetRegion("jiemzyP-shangd_tp_mggP"));
			badges[i].setAnchorPosition((i+1)%3*145+95+45, 469-hang*145+45);
			badges[i].setTouchable(Touchable.disabled);
			maindia.addActor(badges[i]);
		}

		MyShadowButton dw_x = new MyShadowButton(MyAssets.assetRegion("jiemzyP-qir_an_dwxP"), MyAssets.assetRegion("jiemzyP-qir_an_dwxP")){
			@Override
			public void act(float delta) {
				// When brush is 1, the button detaches itself from maindia on its next frame.
				// Nothing in this class adds it back, so it stays gone for the life of this panel.
				if(TG.getTG().dataall.datatattoo.brush==1)
				{
					this.remove();
				}
				super.act(delta);
			}

			@Override
			public void clicked()
			{
				// Unlike the slot buttons, this one bills index 6 and leaves the panel open.
				TG.getTG().pr.dr.doBill(6);
				super.clicked();
			}
		};
		dw_x.setAnchorPosition(240, 179);
		maindia.addActor(dw_x);


		MyTextureActor dj = new MyTextureActor(MyAssets.assetRegion("jiemzyP-shangd_wz_szP"))
		{
			@Override
			public void act(float delta) {
				if(TG.getTG().dataall.datatattoo.brush==1)
				{
					this.remove();
				}
				super.act(delta);
			}
		};
		dj.setAnchorPosition(240, 179);
		dj.setTouchable(Touchable.disabled);
		maindia.addActor(dj);

		// The glow is added after dw_x and dj, so in scene2d draw order it is drawn over them. The
		// badge added next is drawn over the glow.
		initadd();
		MyTextureActor brushbadge = new MyTextureActor(MyAssets.assetRegion("jiemzyP-shangd_tp_mggP")){
			@Override
			public void act(float delta) {
				if(TG.getTG().dataall.datatattoo.brush==1)
				{
					this.remove();
				}
				super.act(delta);
			}
		};
		// Sits at the upper right of the lower button and, like the button, removes itself once
		// brush is 1.
		brushbadge.setAnchorPosition(430, 219);
		brushbadge.setTouchable(Touchable.disabled);
		brushbadge.setScale(1);
		brushbadge.setTouchable(Touchable.disabled);
		maindia.addActor(brushbadge);
	}

	private void boom(int ww)
	{
		// Finds the burst origin from the slot index with the same grid formula as the pack
		// buttons. For example, ww=3 gives (95, 324).
		int hang=ww/3;
		MyTextureActor [] sji = new MyTextureActor[5];
		for(int i=0;i<5;i++)
		{
			sji[i] = new MyTextureActor(MyAssets.assetRegion("jiemzyP-guank_tp_jbP"));
			sji[i].setAnchorPosition(ww%3*145+95, 469-hang*145);
			sji[i].setVisible(false);
			// The coins go on the panel itself rather than maindia and are created hidden. They
			// are never removed, so each burst adds five more actors.
			addActor(sji[i]);
		}
		for(int i=0;i<5;i++)
		{
			float xz = MathUtils.random(0.7f, 0.8f);
			float qh = MathUtils.random(0.2f, 0.3f);
			sji[i].setVisible(true);
			// Each coin flies out for 0.7 to 0.8 s with a random sideways drift of -80 to 80, a
			// rise of 40 to 80 on a gravity curve and a spin to a random angle of -90 to 90. It
			// then travels to (160, 580) in 0.2 to 0.3 s and hides.
			sji[i].addAction(Actions.sequence(Actions.parallel(
					Actions.moveBy(MathUtils.random(-80, 80), 0, xz),Actions.moveBy(0, MathUtils.random(40, 80), xz,new MyGravityInterpolation(0.65f)),
					Actions.rotateTo(MathUtils.random(-90, 90),xz)),
					MyActions.anchorTo(160,580, qh),Actions.visible(false)));

		}
	}

	private void initadd() {

		// Ten frames at 0.0625 s each give a 0.625 s cycle, and LOOP repeats it for as long as the
		// actor lives.
		Animation xiang = new Animation(0.0625f, new TextureAtlas.AtlasRegion[]
				{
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
				});

		xiang.setPlayMode(Animation.PlayMode.LOOP);
		MyAnimationActor glow = new MyAnimationActor(xiang){
			@Override
			public void act(float delta) {
				if(TG.getTG().dataall.datatattoo.brush==1)
				{
					this.remove();
				}
				super.act(delta);
			}
			@Override
			public void draw(Batch batch, float parentAlpha) {
				// additive blending for the glow, then back to normal alpha blending
				batch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE);
				super.draw(batch, parentAlpha);
				// Puts the batch back to standard alpha blending. Without this, every actor drawn
				// after the glow would also be drawn additively.
				batch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
			}
		};
		glow.setAnchorPosition(237, 177);
		glow.setScale(2.24f);
		glow.setVisible(true);
		glow.setTouchable(Touchable.disabled);
		maindia.addActor(glow);

	}

	@Override
	public void act(float delta) {
		// The shopBoom value is reset to -1 right after it is used, so a single request plays
		// exactly one burst, even though act runs every frame.
		if(TG.getTG().dataall.datapro.shopBoom != -1)
		{
			boom(TG.getTG().dataall.datapro.shopBoom);
			TG.getTG().dataall.datapro.shopBoom = -1;
		}
		super.act(delta);
	}

}
