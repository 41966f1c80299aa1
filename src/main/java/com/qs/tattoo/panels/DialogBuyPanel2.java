/*
 * Asks whether to unlock item tid of the screen's current type for the price cost[tid - 5], which
 * is shown in its message. The confirm button routes to actyes. For 6, 8 and 9 that plays a reward
 * video; otherwise it spends cash and unlocks. When cash is short it opens the shop and keeps this
 * dialog up. The close button only hides.
 */
package com.qs.tattoo.panels;

import com.android.killer.Log;
import com.badlogic.gdx.utils.Align;
import com.rentato.activity.RewardVideo;
import com.rentato.util.MyStr;
import com.qs.tattoo.TG;
import com.qs.tattoo.screens.BaseGameScreen;
import com.qs.tattoo.utils.ShopLabel;
import com.qs.utils.MyAssets;
import com.qs.utils.MyFontLabel;
import com.qs.utils.MyNinePatchActor;
import com.qs.utils.MyShadowButton;

public class DialogBuyPanel2 extends DialogPanel {
	BaseGameScreen scc;
	int tid;

	public DialogBuyPanel2(BaseGameScreen scc, int id) {
		// id - 5 indexes the cost table, so an id under 5 fails with an out-of-bounds error.
		super(""+ MyStr.unlockQuestion(TG.getTG().dataall.datatattoo.cost[id-5]));

		this.scc = scc;
		this.tid = id;
	}

	@Override
	protected void actno() {
		hide();
	}
	
	@Override
	protected void actyes() {
		Log.LogInt(tid);
		// These three indexes go through a reward video instead of cash; the dialog closes as soon
		// as the video is requested.
		if (tid ==6||tid==8||tid==9) {
			RewardVideo.showRewardVideo(scc.typeid, tid);
		} else {
			int c = TG.getTG().dataall.datatattoo.cost[tid - 5];
			// The check and the charge read the same cost entry. For example, a price of 120 with
			// 100 cash fails the check and opens the shop.
			if (c <= TG.getTG().dataall.datapro.cash) {
				TG.getTG().dataall.datatattoo.unlock(scc.typeid, tid);

				TG.getTG().dataall.datapro
						.addcash(-TG.getTG().dataall.datatattoo.cost[tid - 5]);

			} else {
				// Early return: the dialog is not hidden, so the player can confirm again after
				// buying.
				getStage().addActor(new ShopPanel());
				return;
			}
		}
		hide();
	}
	
	@Override
	protected void initback() {
		MyNinePatchActor bg = new MyNinePatchActor(
				MyAssets.assetNinePath("jiemzyP-caid_tp_bj9P"));
		bg.setSize(475f, 350f);
		bg.setAnchorPosition(240, 400);
		this.maindia.addActor(bg);

	}

	@Override
	protected void inittitle() {
		ShopLabel wz = new ShopLabel(true, 1);
		wz.setPosition(240, 525);
		this.maindia.addActor(wz);

	}

	@Override
	protected void initwords() {
		MyFontLabel words2 = new MyFontLabel(words, MyAssets.zhengcfont());
		// Top-aligned, so longer questions grow downward from y 460 instead of overlapping the
		// title at 525.
		words2.setPosition(240, 525 - 65);
		words2.setScale(1f);
		words2.setActorAlign(Align.top);
		words2.setTargetWid(400);
		
		this.maindia.addActor(words2);

	}

	@Override
	protected void initbuttons() {

		// qd

		MyShadowButton qd = new MyShadowButton(
				MyAssets.assetRegion("youxzyP-xuant_an_qdP"),
				MyAssets.assetRegion("youxzyP-xuant_an_qdP")) {
			@Override
			public void clicked() {
				actyes();

			}
		};
		qd.setAnchorPosition(320, 313);

		this.maindia.addActor(qd);

		// no

		MyShadowButton no = new MyShadowButton(
				MyAssets.assetRegion("jiemzyP-xiangj_an_gbP"),
				MyAssets.assetRegion("jiemzyP-xiangj_an_gbP")) {
			@Override
			public void clicked() {
				actno();
			}
		};
		no.setAnchorPosition(160, 313);

		this.maindia.addActor(no);

	}

}
