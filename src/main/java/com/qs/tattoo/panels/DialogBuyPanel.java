/*
 * Confirmation dialog for unlocking item tid within the screen's current type; its question text
 * is built from the price at cost[tid - 5]. Confirming starts a reward video for indexes 6, 8 and
 * 9. For other indexes it pays the price in cash and unlocks, or opens the shop when cash is
 * short. Cancelling only hides the dialog.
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

public class DialogBuyPanel extends DialogPanel {
	BaseGameScreen scc;
	int tid;

	public DialogBuyPanel(BaseGameScreen scc, int id) {
		// Indexes cost with id - 5, so id must be at least 5 and within the cost table, or
		// construction throws.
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
		// For 6, 8 and 9 the dialog hides right after requesting the video; no unlock or charge
		// happens in this method.
		if (tid ==6||tid==8||tid==9) {
			RewardVideo.showRewardVideo(scc.typeid, tid);
		} else {
			int c = TG.getTG().dataall.datatattoo.cost[tid - 5];
			// Cash equal to the price is enough: a price of 50 with 50 cash unlocks the item and
			// leaves 0.
			if (c <= TG.getTG().dataall.datapro.cash) {
				TG.getTG().dataall.datatattoo.unlock(scc.typeid, tid);

				TG.getTG().dataall.datapro
						.addcash(-TG.getTG().dataall.datatattoo.cost[tid - 5]);

			} else {
				// Returning without hide() leaves this dialog open beneath the shop panel.
				getStage().addActor(new ShopPanel());
				return;
			}
		}
		hide();
	}
	/**
	 * Unlocks without charging any cash, then closes.
	 */
	protected void actyesfree() {
		int c = TG.getTG().dataall.datatattoo.cost[tid - 5];
		int cash=TG.getTG().dataall.datapro.cash;
		TG.getTG().dataall.datatattoo.unlock(scc.typeid, tid);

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
	}

	@Override
	protected void initwords() {
		// The message wraps to a 400-wide target and hangs down from y 460, under the title.
		MyFontLabel words2 = new MyFontLabel(words, MyAssets.zhengcfont());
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
				Log.LogStr("my log>>>>>>clicked exit buy tatoo panal");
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
				Log.LogStr("my log>>>>>>clicked exit buy tatoo panal");
				actno();
			}
		};
		no.setAnchorPosition(160, 313);

		this.maindia.addActor(no);

	}

}
