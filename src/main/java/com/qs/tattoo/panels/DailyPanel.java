/*
 * Builds a daily check-in reward dialog, and its content depends on whether a server time is
 * available. With a non-negative time it loads today's slot index and the claimed flag from saved
 * data. It then lays out seven day slots, each a stack of actors whose act() recomputes colour,
 * visibility and touchability every frame from the shared fields dailyday and received. Clicking
 * the claimable slot sets received, saves the claim and adds that slot's cash reward, so on the
 * next frame the slot greys out and stops taking touches. Without a time, only the frame, title,
 * close button and a notice image are shown.
 */
package com.qs.tattoo.panels;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.qs.tattoo.TG;
import com.qs.utils.MyAssets;
import com.qs.utils.MyButtonListener;
import com.qs.utils.MyNinePatchActor;
import com.qs.utils.MyShadowButton;
import com.qs.utils.MyTextureActor;

public class DailyPanel extends Panel {
	/**
	 * Today's slot index as returned by getDailyDay; every slot actor compares its own index
	 * against it each frame.
	 */
	private int dailyday;
	/**
	 * Loop counter shared by all the slot-building loops. Grid actors copy it into their own tid
	 * at construction, while the seventh-day actors read the field directly and rely on it staying
	 * 6 after construction.
	 */
	private int id;
	/**
	 * True once today's reward has been claimed. It is loaded from saved data and set again on
	 * click, and the per-frame state checks pick up the change at once.
	 */
	boolean received;
	/**
	 * Cash paid per slot, indexed by slot number: slot 0 pays 80 and slot 6, the wide seventh-day
	 * button, pays 400.
	 */
	public int reward[]={80,100,120,140,160,200,400};
	/**
	 * Records which of the two layouts the constructor built.
	 */
	boolean hasNet=false;
	
	public DailyPanel() {
		// A negative server time is treated as no network, so the claim grid is not built and no
		// reward can be collected.
		long timenow=TG.getTG().pr.dr.getServerTime();
		if(timenow>=0){
			hasNet=true;
			initNet(timenow);
		}else{
			hasNet=false;
			initNoNet();
		}
		
		
	}
	
	/**
	 * Builds only the shared frame (background, title images, close button, divider) plus a notice
	 * image centred at (240, 350); the close button is the only control.
	 */
	private void initNoNet() {
		MyNinePatchActor bg = new MyNinePatchActor(
				MyAssets.assetNinePath("jiemzyP-caid_tp_bj9P"));
		bg.setSize(475f, 593f);
		bg.setAnchorPosition(240, 386);
		this.maindia.addActor(bg);
		MyTextureActor wz = new MyTextureActor(
				MyAssets.assetRegion("jiemzyP-xiangj_tp_mgP"));
		wz.setAnchorPosition(77, 610);
		this.maindia.addActor(wz);
		wz = new MyTextureActor(MyAssets.assetRegion("jiemzyP-qir_wz_btP"));
		wz.setAnchorPosition(220, 604);
		this.maindia.addActor(wz);
		MyShadowButton quxiao = new MyShadowButton(
				MyAssets.assetRegion("jiemzyP-xiangj_an_gbP"),
				MyAssets.assetRegion("jiemzyP-xiangj_an_gbP")) {
			@Override
			public void clicked() {
				DailyPanel.this.hide();
			}
		};
		quxiao.setAnchorPosition(413, 619);
		this.maindia.addActor(quxiao);
		MyNinePatchActor jinx = new MyNinePatchActor(
				MyAssets.assetNinePath("jiemzyP-shez_tp_hg9P"));
		jinx.setSize(384f, 21);
		jinx.setAnchorPosition(240, 551);
		this.maindia.addActor(jinx);
		
		MyTextureActor tsdw = new MyTextureActor(MyAssets.assetRegion("jiemzyP-jiem_dw_tsP"));
		tsdw.setAnchorPosition(240,350);
		this.maindia.addActor(tsdw);
		
	}

	/**
	 * Reads the day index and claimed flag before creating any actor, because every slot's act()
	 * compares against them from the first frame on.
	 */
	private void initNet(long timenow) {
		dailyday = TG.getTG().dataall.datadoodle
				.getDailyDay(timenow);
		received = TG.getTG().dataall.datadoodle
				.dailyReceived();

		MyNinePatchActor bg = new MyNinePatchActor(
				MyAssets.assetNinePath("jiemzyP-caid_tp_bj9P"));
		bg.setSize(475f, 593f);
		bg.setAnchorPosition(240, 386);
		this.maindia.addActor(bg);
		MyTextureActor wz = new MyTextureActor(
				MyAssets.assetRegion("jiemzyP-xiangj_tp_mgP"));
		wz.setAnchorPosition(77, 610);
		this.maindia.addActor(wz);
		wz = new MyTextureActor(MyAssets.assetRegion("jiemzyP-qir_wz_btP"));
		wz.setAnchorPosition(220, 604);
		this.maindia.addActor(wz);
		MyShadowButton quxiao = new MyShadowButton(
				MyAssets.assetRegion("jiemzyP-xiangj_an_gbP"),
				MyAssets.assetRegion("jiemzyP-xiangj_an_gbP")) {
			@Override
			public void clicked() {
				DailyPanel.this.hide();
			}
		};
		quxiao.setAnchorPosition(413, 619);
		this.maindia.addActor(quxiao);
		MyNinePatchActor jinx = new MyNinePatchActor(
				MyAssets.assetNinePath("jiemzyP-shez_tp_hg9P"));
		jinx.setSize(384f, 21);
		jinx.setAnchorPosition(240, 551);
		this.maindia.addActor(jinx);
		// six day buttons in a 3x2 grid, the seventh day gets a wide one below
		MyShadowButton[] dbtn = new MyShadowButton[6];
		// Slot position: the column is id % 3, giving x = column × 145 + 95, and the row is id /
		// 3, lowering y by 145 from 469. For example, id 4 is column 1, row 1, at (240, 324).
		for (id = 0; id < 6; id++) {
			final int v = id / 3;
			dbtn[id] = new MyShadowButton(
					MyAssets.assetRegion("jiemzyP-qir_an_xwxP"),
					MyAssets.assetRegion("jiemzyP-qir_an_xwxP")) {
				// Copies the current loop value at construction. Because id is a field, reading it
				// later would give the value left by the last loop instead.
				int tid = id;

				@Override
				public void act(float delta) {
					setTouchable(Touchable.disabled);
					if (tid > dailyday) {
						setDefColor(Color.WHITE);
					} else if (tid >= dailyday && !received) {
						setDefColor(Color.WHITE);
						setTouchable(Touchable.enabled);
					} else {
						setDefColor(Color.GRAY);
					}
					super.act(delta);
				}

				@Override
				public void addHandler() {
					mbl = new MyButtonListener() {
						@Override
						public boolean touchDown(InputEvent event, float x,
								float y, int pointer, int button) {
							// Plays the bonus sound on press, then lets the base listener handle
							// the touch.
							TG.getTG().soundp.playsound("bonus");
							return super.touchDown(event, x, y, pointer, button);
						}
					};
					addListener(mbl);
				}

				@Override
				public void clicked() {
					// Setting received first makes the next act() disable and grey this button, so
					// only one claim happens per opening; the save call and cash credit follow.
					received = true;
					TG.getTG().dataall.datadoodle
							.receiveDaily();
					TG.getTG().dataall.datapro
							.addcash(reward[tid]);

					super.clicked();
				}

			};
			dbtn[id].setAnchorPosition(id % 3 * 145 + 95, 469 - v * 145);

			this.maindia.addActor(dbtn[id]);
		}
		MyTextureActor md[] = new MyTextureActor[6];
		for (id = 0; id < 6; id++) {
			final int v = id / 3;
			md[id] = new MyTextureActor(
					MyAssets.assetRegion("jiemzyP-qir_tp_jbP")) {
				int tid = id;

				@Override
				public void act(float delta) {
					// Same white-or-grey rule as the button, so the icon fades together with its
					// slot.
					setColor((tid > dailyday
							|| (tid >= dailyday && !received) ? Color.WHITE
							: Color.GRAY));
					super.act(delta);
				}
			};
			md[id].setAnchorPosition(id % 3 * 145 + 95, 469 - v * 145);
			md[id].setTouchable(Touchable.disabled);
			this.maindia.addActor(md[id]);
		}
		MyTextureActor rq[] = new MyTextureActor[6];
		for (id = 0; id < 6; id++) {
			final int v = id / 3;
			TextureAtlas.AtlasRegion ar = MyAssets
					.assetRegion((id == 0 ? "jiemzyP-qir_wz_rq1P" : (id == 1 ? "jiemzyP-qir_wz_rq2P"
							: (id == 2 ? "jiemzyP-qir_wz_rq3P" : (id == 3 ? "jiemzyP-qir_wz_rq4P"
									: (id == 4 ? "jiemzyP-qir_wz_rq5P"
											: "jiemzyP-qir_wz_rq6P"))))));

			rq[id] = new MyTextureActor(ar) {
				int tid = id;

				@Override
				public void act(float delta) {
					setColor((tid > dailyday
							|| (tid >= dailyday && !received) ? Color.WHITE
							: Color.GRAY));
					super.act(delta);
				}
			};
			// The day label sits 20 to the right of and 40 above the slot centre; the amount label
			// below sits 40 under it.
			rq[id].setAnchorPosition(id % 3 * 145 + 95 + 20, 469 - v * 145
					+ 40);
			rq[id].setTouchable(Touchable.disabled);
			this.maindia.addActor(rq[id]);
		}
		MyTextureActor sz[] = new MyTextureActor[6];
		for (id = 0; id < 6; id++) {
			final int v = id / 3;
			TextureAtlas.AtlasRegion ar = MyAssets
					.assetRegion((id == 0 ? "jiemzyP-qir_wz_sz1P" : (id == 1 ? "jiemzyP-qir_wz_sz2P"
							: (id == 2 ? "jiemzyP-qir_wz_sz3P" : (id == 3 ? "jiemzyP-qir_wz_sz4P"
									: (id == 4 ? "jiemzyP-qir_wz_sz5P"
											: "jiemzyP-qir_wz_sz6P"))))));

			sz[id] = new MyTextureActor(ar) {
				int tid = id;

				@Override
				public void act(float delta) {
					setColor((tid > dailyday
							|| (tid >= dailyday && !received) ? Color.WHITE
							: Color.GRAY));
					super.act(delta);
				}
			};
			sz[id].setAnchorPosition(id % 3 * 145 + 95, 469 - v * 145 - 40);
			sz[id].setTouchable(Touchable.disabled);
			this.maindia.addActor(sz[id]);
		}
		MyTextureActor dg[] = new MyTextureActor[6];
		for (id = 0; id < 6; id++) {
			final int v = id / 3;
			dg[id] = new MyTextureActor(
					MyAssets.assetRegion("jiemzyP-qir_tp_dgP")) {
				int tid = id;

				@Override
				public void act(float delta) {
					// Visible exactly when the slot is greyed, that is, for past slots and for
					// today's slot once claimed.
					if (tid > dailyday
							|| (tid >= dailyday && !received)) {
						setVisible(false);
					} else {
						setVisible(true);
					}
					super.act(delta);
				}
			};
			dg[id].setAnchorPosition(id % 3 * 145 + 95, 469 - v * 145);
			dg[id].setTouchable(Touchable.disabled);
			this.maindia.addActor(dg[id]);
		}
		// the seventh day
		id = 6;
		MyShadowButton dbtn2 = new MyShadowButton(
				MyAssets.assetRegion("jiemzyP-qir_an_dwxP"),
				MyAssets.assetRegion("jiemzyP-qir_an_dwxP")) {

			@Override
			public void act(float delta) {
				setTouchable(Touchable.disabled);
				// Same three-state rule as the grid buttons, with id fixed at 6.
				if (id > dailyday) {
					setDefColor(Color.WHITE);
				} else if (id >= dailyday && !received) {
					setDefColor(Color.WHITE);
					setTouchable(Touchable.enabled);
				} else {
					setDefColor(Color.GRAY);
				}
				super.act(delta);
			}

			@Override
			public void addHandler() {
				mbl = new MyButtonListener() {
					@Override
					public boolean touchDown(InputEvent event, float x,
							float y, int pointer, int button) {
						TG.getTG().soundp.playsound("bonus");
						return super.touchDown(event, x, y, pointer, button);
					}
				};
				addListener(mbl);
			}

			@Override
			public void clicked() {
				// Claims slot 6 and pays reward[6], which is 400 cash.
				received = true;
				TG.getTG().dataall.datadoodle
						.receiveDaily();
				TG.getTG().dataall.datapro
						.addcash(reward[id]);

				super.clicked();
			}

		};
		dbtn2.setAnchorPosition(240, 179);
		this.maindia.addActor(dbtn2);

		MyTextureActor md2 = new MyTextureActor(
				MyAssets.assetRegion("jiemzyP-qir_tp_szP")) {

			@Override
			public void act(float delta) {
				setColor((id > dailyday || (id >= dailyday && !received) ? Color.WHITE
						: Color.GRAY));
				super.act(delta);
			}
		};
		md2.setAnchorPosition(140, 179);
		md2.setTouchable(Touchable.disabled);
		this.maindia.addActor(md2);
		MyTextureActor rq2 = new MyTextureActor(
				MyAssets.assetRegion("jiemzyP-qir_wz_rq7P")) {

			@Override
			public void act(float delta) {
				setColor((id > dailyday || (id >= dailyday && !received) ? Color.WHITE
						: Color.GRAY));
				super.act(delta);
			}
		};
		rq2.setAnchorPosition(405, 219);
		rq2.setTouchable(Touchable.disabled);
		this.maindia.addActor(rq2);

		MyTextureActor cg = new MyTextureActor(
				MyAssets.assetRegion("jiemzyP-qir_wz_chdP"));
		// This label has no act override, so it keeps its colour whatever the claim state.
		cg.setAnchorPosition(240, 174);
		cg.setTouchable(Touchable.disabled);
		this.maindia.addActor(cg);

		MyTextureActor cash = new MyTextureActor(
				MyAssets.assetRegion("jiemzyP-qir_wz_szP")) {
			@Override
			public void act(float delta) {
				setColor((id > dailyday || (id >= dailyday && !received) ? Color.WHITE
						: Color.GRAY));

				super.act(delta);			}
		};
		cash.setAnchorPosition(320, 179);

		this.maindia.addActor(cash);
		MyTextureActor dg2 = new MyTextureActor(
				MyAssets.assetRegion("jiemzyP-qir_tp_dgP")) {
			@Override
			public void act(float delta) {
				if (id > dailyday
						|| (id >= dailyday && !received)) {
					setVisible(false);
				} else {
					setVisible(true);
				}
				super.act(delta);
			}
		};
		dg2.setAnchorPosition(240, 179);
		dg2.setTouchable(Touchable.disabled);
		this.maindia.addActor(dg2);
		// frame around the current day's slot
		MyNinePatchActor xz = new MyNinePatchActor(
				MyAssets.assetNinePath("jiemzyP-qir_tp_xzk9P"));
		// Places the highlight frame on today's grid cell when dailyday is 0 to 5; for example,
		// dailyday 2 gives (385, 469). Any other value, including 6, puts the wide frame over the
		// seventh-day button at (240, 179).
		if (dailyday >= 0 && dailyday < 6) {
			xz.setSize(137f, 135);
			final int v = dailyday / 3;
			xz.setAnchorPosition(dailyday % 3 * 145 + 95, 469 - v * 145);

		} else {
			xz.setSize(442f, 135);
			xz.setAnchorPosition(240, 179);
		}
		xz.setTouchable(Touchable.disabled);
		this.maindia.addActor(xz);

	}

}
