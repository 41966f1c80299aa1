/*
 * Builds the end-of-level result overlay: it scores the player's work, records the result and
 * animates a star row, a comment, two percentage bars, a cash reward and the exit buttons. The
 * constructor reads the current level and the colour usage from the shared level data, turns them
 * into a star count, saves it through the level or secret data, and then schedules every effect as
 * scene2d actions with fixed delays. The bar fills and percentage labels animate from elapsed time
 * kept in stime, which act advances each frame. The cash burst fires after 1.5 seconds and uses
 * coin actors and a label built later in the constructor, which is safe because actions only run
 * once the group starts acting.
 */
package com.qs.tattoo.utils;

import com.android.killer.Log;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.rentato.util.MyStr;
import com.qs.tattoo.TG;
import com.qs.tattoo.panels.RatePanel;
import com.qs.tattoo.panels.TitleGetPanel;
import com.qs.tattoo.screens.LevelScreen;
import com.qs.tattoo.screens.PassScreen;
import com.qs.tattoo.tuto.TutoDialog3;
import com.qs.utils.MyActions;
import com.qs.utils.MyAssets;
import com.qs.utils.MyFontLabel;
import com.qs.utils.MyNinePatchActor;
import com.qs.utils.MyShadowButton;
import com.qs.utils.MyTextureActor;
import com.qs.utils2.MyAnimationActor;
import com.qs.utils2.MyGravityInterpolation;

public class EndInfo extends Group {

	/**
	 * Seconds before the first star appears; the booms, light rays and star sounds are all timed
	 * from it.
	 */
	float starwait = .8f;
	/**
	 * Stagger between consecutive stars, so star i starts at starwait + eachwait * i, for example
	 * 0.8 + 0.125 * 2 = 1.05 s for the middle star.
	 */
	float eachwait = .125f;

	/**
	 * Loop counter for initBoom, kept as a field; each boom's sound action copies it when created.
	 */
	int id;
	/**
	 * Five coin actors that burst out and fly to the cash display when a reward is paid.
	 */
	MyTextureActor[] money = new MyTextureActor[5];

	String clrs;

	int perct;

	private int ysnum;
	/**
	 * Per-colour usage from the level data, indexed by colour id; a value above zero counts that
	 * colour as used.
	 */
	int[] clrus;

	/**
	 * Label that flashes "+N" for the paid reward; its text is replaced before it becomes visible.
	 */
	private MyFontLabel moneyadd;

	/**
	 * perct is the score percentage compared against the 50, 70 and 90 thresholds; the level data
	 * must already hold the finished level in nlv and the colour usage in drawcolor.
	 */
	public EndInfo(String clrs, int perct) {

		this.clrs = clrs;
		this.perct = perct;
		final int lv = TG.getTG().dataall.datalevel.nlv;
		Log.LogStr(">>>>>>>>>>>>>>0");
		Log.LogInt(lv);
		clrus = TG.getTG().dataall.datalevel.drawcolor;

		// Colour ids the level asks for; the first two are always checked, the other four count as
		// satisfied when negative.
		int tc1 = TG.getTG().dataall.datalevel.color1[lv];
		int tc2 = TG.getTG().dataall.datalevel.color2[lv];
		int tc3 = TG.getTG().dataall.datalevel.color3[lv];
		int tc4 = TG.getTG().dataall.datalevel.color4[lv];
		int tc5 = TG.getTG().dataall.datalevel.color5[lv];
		int tc6 = TG.getTG().dataall.datalevel.color6[lv];

		int tttc = TG.getTG().dataall.datalevel.target[lv];
		int tttu = TG.getTG().dataall.datalevel.tattuse;

		Log.LogStr(">>>>>>>>>>>>>>>1");

		int cs = lv / 8;

		// A required colour counts only when clrus holds a positive entry for it, so haveAll means
		// every required colour was used at least once.
		boolean have1 = clrus[tc1] > 0;
		boolean have2 = clrus[tc2] > 0;
		boolean have3 = (tc3 < 0 || clrus[tc3] > 0);
		boolean have4 = (tc4 < 0 || clrus[tc4] > 0);
		boolean have5 = (tc5 < 0 || clrus[tc5] > 0);
		boolean have6 = (tc6 < 0 || clrus[tc6] > 0);

		boolean haveAll = have1 && have2 && have3 && have4 && have5 && have6;

		int ttst = 0;

		// ttst grades the result: 0 when tattuse differs from the target, 1 when it matches but a
		// colour is missing, and otherwise 2 plus one per threshold reached, so 75 percent gives 2
		// + 1 + 1 = 4.
		if (tttu == tttc) {
			if (haveAll) {
				ttst = 2;
				if (perct >= 50) {
					ttst++;
				}
				if (perct >= 70) {
					ttst++;
				}
				if (perct >= 90) {
					ttst++;
				}
			} else {
				ttst = 1;
			}
		} else {
			ttst = 0;
		}

		// yshh gives up to two stars from the percentage alone; star takes the larger grade, so a
		// mismatched target (ttst 0) at 80 percent still earns 2 stars.
		int yshh = 0;
		if (perct >= 50) {
			yshh++;
		}
		if (perct >= 70) {
			yshh++;
		}
		int star = Math.max(yshh, ttst);

		// Read before complete is called so TitleProgress starts from the earlier total; the later
		// action reads starall again and shows any change.
		final int starall = TG.getTG().dataall.datalevel.starall;

		// Levels below 56 are regular levels; 56 and above are saved through the secret data
		// instead.
		if (lv < 56) {
			TG.getTG().dataall.datalevel.complete(star);
		} else {
			TG.getTG().dataall.datasecret.complete(star);
		}
		final int starCount = star;

		final int slv = TG.getTG().dataall.datasecret.nslv;

		// A positive result here opens a TitleGetPanel at the end of the constructor instead of
		// the tutorial or ad step.
		final int res = TG.getTG().dataall.datasecret.updateTitle();

		Log.LogStr(">>>>>>>>>>>>>>>2");

		// The reward is paid 1.5 seconds in, after the stars have mostly landed.
		addAction(Actions.sequence(Actions.delay(1.5f,
				new Action() {
					public boolean act(float delta) {
						int monadd = 0;

						// Regular reward grows with stars, and 4 or 5 stars add 5 per lv / 8 step;
						// for example lv 17 gives cs 2, so 4 stars pay 20 + 10 = 30, and 0 stars
						// pay nothing.
						if (lv < 56) {
							if (starCount == 1)
								monadd = 5;
							else if (starCount == 2)
								monadd = 10;
							else if (starCount == 3)
								monadd = 15;
							else if (starCount == 4)
								monadd = 20 + cs * 5;
							else if (starCount == 5)
								monadd = 25 + cs * 5;
						} else {
							// Secret levels pay only once their stored stars reach 3, with the
							// amount chosen by unlock type in pairs; any other type pays 0.
							if (TG.getTG().dataall.datasecret.stars[slv] >= 3) {
								int type = TG.getTG().dataall.datasecret.unlocktype[slv];
								if (type == 0 || type == 1) {
									monadd = 100;
								} else if (type == 2 || type == 3) {
									monadd = 150;
								} else if (type == 4 || type == 5) {
									monadd = 200;
								}
							}
						}

						// Called even when monadd is 0; the coin and label effects below are shown
						// only for a positive amount.
						TG.getTG().dataall.datapro.addcash(monadd);

						if (monadd > 0) {

							// Each coin jumps a random distance sideways and upward with the
							// gravity easing, spins, then flies to the point near the shop label
							// and hides.
							for (int i = 0; i < 5; i++) {
								final float tm = MathUtils.random(.7f, .8f);
								final float tn = MathUtils.random(.2f, .3f);
								money[i].setVisible(true);
								money[i].addAction(Actions.sequence(
										Actions.parallel(Actions.moveBy(MathUtils.random(-80, 80), 0, tm),
												Actions.moveBy(0, MathUtils.random(40, 80), tm, new MyGravityInterpolation(.65f)),
												Actions.rotateTo(MathUtils.random(-90, 90), tm)),
										MyActions.anchorTo(40, 765, tn),
										Actions.visible(false)));
							}
							// Drifts to the same point the coins fly to, fading in for 0.2 s,
							// holding 0.6 s and fading out over the one-second move.
							moneyadd.setStr("+" + monadd);
							moneyadd.addAction(Actions.parallel(Actions.moveTo(120, 765, 1),
									Actions.sequence(Actions.alpha(1, .2f, Interpolation.sineOut), Actions.delay(.6f), Actions.alpha(0, .2f, Interpolation.sineIn))));
						}
						return true;
					}
				})));

		Log.LogStr(">>>>>>>>>>>>>>>4");

		// Full-screen dimmer that fades to 70 percent black behind everything added after it.
		MyNinePatchActor nb = new MyNinePatchActor(MyAssets.assetNinePath("jiemzyP-tongy_bs_zzP"));
		nb.setSize(480, 800);
		nb.setColor(0, 0, 0, 0);
		nb.addAction(Actions.alpha(.7f, .3f));
		addActor(nb);

		// Order sets drawing depth: the additive glow and booms go under the star icons added by
		// initStars.
		initAdd(star);
		initStars(star);

		ShopLabel sl = new ShopLabel(true, 0);
		sl.setPosition(120, 765);
		sl.setColor(1, 1, 1, 0);
		sl.addAction(Actions.alpha(1, .3f));
		addActor(sl);

		// Fades in, waits 0.7 s, then receives the star total read from the level data at that
		// moment.
		final TitleProgress ttpr = new TitleProgress(starall);
		ttpr.setPosition(280, 745);
		ttpr.setColor(1, 1, 1, 0);
		ttpr.addAction(Actions.sequence(Actions.alpha(1, .3f), Actions.delay(.7f), new Action() {
			public boolean act(float delta) {
				ttpr.setnstar(TG.getTG().dataall.datalevel.starall);
				return true;
			}
		}));
		addActor(ttpr);

		Log.LogStr(">>>>>>>>>>>>>>>5");

		// The comment text follows ttst; from grade 2 upward it is chosen by percentage bands, so
		// 65 percent picks entry 3.
		String tmps;
		if (ttst <= 0) {
			tmps = TG.getTG().dataall.datalevel.endwords[0];
		} else if (ttst <= 1) {
			tmps = TG.getTG().dataall.datalevel.endwords[1];
		} else {
			if (perct < 50)
				tmps = TG.getTG().dataall.datalevel.endwords[2];
			else if (perct < 70)
				tmps = TG.getTG().dataall.datalevel.endwords[3];
			else if (perct < 90)
				tmps = TG.getTG().dataall.datalevel.endwords[4];
			else
				tmps = TG.getTG().dataall.datalevel.endwords[5];
		}
		Log.LogStr(">>>>>>>>>>>>>>>6");
		Log.LogStr(tmps);
		String[] tms;
		// Each entry must contain a '#': the literal backslash-1 marker becomes a comma and
		// backslash-2 becomes a line break, and only the part after the first '#' is displayed.
		tms = tmps.replace("\\1", ",").split("#");
		Log.LogStr("\\2");
		tms[1] = tms[1].replace("\\2", "\n");
		System.out.println(tms[0]);
		Log.LogStr(tms[0]);
		System.out.println(tms[1]);
		Log.LogStr(tms[1]);

		MyTextureActor mta;
		// One of six title images, one per grade 0 to 5.
		if (ttst == 0) {
			Log.LogStr(">>>>>>>>>>>>>>>3");
			mta = new MyTextureActor(MyAssets.assetRegion("jieszyP-jies_wz_gt1P"));
		} else if (ttst == 1) {
			mta = new MyTextureActor(MyAssets.assetRegion("jieszyP-jies_wz_gt2P"));
		} else if (ttst == 2) {
			mta = new MyTextureActor(MyAssets.assetRegion("jieszyP-jies_wz_gt3P"));
		} else if (ttst == 3) {
			mta = new MyTextureActor(MyAssets.assetRegion("jieszyP-jies_wz_gt4P"));
		} else if (ttst == 4) {
			mta = new MyTextureActor(MyAssets.assetRegion("jieszyP-jies_wz_gt5P"));
		} else {
			mta = new MyTextureActor(MyAssets.assetRegion("jieszyP-jies_wz_gt6P"));
		}
		mta.setAnchorPosition(240, 495);
		// Starts off screen to the left; with the anchor moved to the right edge, the 360-pixel
		// slide ends at x 240 with a squash and settle.
		mta.setAnchorPosition(-120, 495);
		mta.addAction(Actions.sequence(
				new Action() {
					public boolean act(float delta) {
						mta.setAnchor(1, .5f);
						return true;
					}
				},
				Actions.parallel(Actions.moveBy(360, 0, .33333334f, Interpolation.sineOut),
						Actions.sequence(Actions.scaleTo(1.2f, .8f, .2f), Actions.scaleTo(.8f, 1.2f, .13333334f, Interpolation.sineOut))),
				Actions.scaleTo(1.1f, .9f, .2f), Actions.scaleTo(1, 1, .13333334f)));
		addActor(mta);

		// 文字

		MyFontLabel mfl = new MyFontLabel(tms[1], MyAssets.zhengcfont());
		mfl.setPosition(240, 415);
		mfl.setScale(.95f);
		mfl.setColor(1, 1, 1, 0);
		mfl.addAction(Actions.sequence(Actions.delay(.3f), Actions.alpha(1, .2f)));
		addActor(mfl);

		// Colour bar target: with all colours 25, 50, 75 or 100 by threshold; with a colour
		// missing at most 50, and 0 below 50 percent.
		if (haveAll) {
			if (perct >= 90) {
				ysnum = 100;
			} else if (perct >= 70) {
				ysnum = 75;
			} else if (perct >= 50) {
				ysnum = 50;
			} else {
				ysnum = 25;
			}
		} else {
			if (perct >= 90) {
				ysnum = 50;
			} else {
				ysnum = (perct >= 50) ? 25 : 0;
			}
		}

		// The tattoo bar is all or nothing: 100 only when tattuse equals the target.
		int ttnum = (tttu == tttc) ? 100 : 0;

		MyTextureActor mtay = new MyTextureActor(MyAssets.assetRegion("jieszyP-jies_wz_ttP"));
		mtay.setAnchorPosition(120, 340);
		mtay.setScale(0, 0);
		mtay.addAction(Actions.sequence(Actions.delay(.3f), Actions.scaleTo(1, 1, .4f)));
		addActor(mtay);

		MyTextureActor mtap = new MyTextureActor(MyAssets.assetRegion("jieszyP-jies_wz_ysP"));
		mtap.setAnchorPosition(360, 340);
		mtap.setScale(0, 0);
		mtap.addAction(Actions.sequence(Actions.delay(.3f), Actions.scaleTo(1, 1, .4f)));
		addActor(mtap);

		// Grey-tinted full bar that pops in as a backdrop; the coloured fill actor is drawn over
		// it.
		final TextureRegion ttRegion = MyAssets.assetRegion("jieszyP-jies_tp_wsjdP");
		final MyTextureActor ttbar = new MyTextureActor(ttRegion);
		ttbar.setAnchorPosition(120, 280);
		ttbar.setColor(.5f, .5f, .5f, 1);
		ttbar.setScale(0);
		ttbar.addAction(Actions.sequence(Actions.delay(.33333334f), Actions.scaleTo(1.1f, .9f, .26666668f, Interpolation.sine),
				Actions.scaleTo(1.05f, .95f, .2f, Interpolation.sine), Actions.scaleTo(1, 1, .2f, Interpolation.sine)));
		addActor(ttbar);

		// Starts zero pixels wide and is cut again every frame to the current percentage of the
		// full width.
		final TextureRegion ttPart = new TextureRegion(ttRegion, 0, 0, 0 * ttRegion.getRegionWidth() / 100, ttRegion.getRegionHeight());
		MyTextureActor ttfill = new MyTextureActor(ttPart) {
			public void act(float delta) {
				// Fill starts one second in and grows one point per hundredth of a second up to
				// its target, so at stime 1.5 it is 50 percent wide and a 100 target is reached at
				// 2.0.
				int cc = MathUtils.clamp((int) ((stime - 1) * 100), 0, ttnum);
				ttPart.setRegion(ttRegion, 0, 0, cc * ttRegion.getRegionWidth() / 100, ttRegion.getRegionHeight());
				setSize(ttPart.getRegionWidth(), ttPart.getRegionHeight());
				super.act(delta);
			}
		};
		// Placed at the bar's lower-left corner so the fill grows rightward from its left edge.
		ttfill.setPosition(ttbar.getX(), ttbar.getY());
		addActor(ttfill);

		final TextureRegion ysRegion = MyAssets.assetRegion("jieszyP-jies_tp_ysjdP");
		final MyTextureActor ysbar = new MyTextureActor(ysRegion);
		ysbar.setAnchorPosition(360, 280);
		ysbar.setColor(.5f, .5f, .5f, 1);
		ysbar.setScale(0);
		ysbar.addAction(Actions.sequence(Actions.delay(.33333334f), Actions.scaleTo(1.1f, .9f, .26666668f, Interpolation.sine),
				Actions.scaleTo(1.05f, .95f, .2f, Interpolation.sine), Actions.scaleTo(1, 1, .2f, Interpolation.sine)));
		addActor(ysbar);

		final TextureRegion ysPart = new TextureRegion(ysRegion, 0, 0, 0 * ysRegion.getRegionWidth() / 100, ysRegion.getRegionHeight());
		MyTextureActor ysfill = new MyTextureActor(ysPart) {
			public void act(float delta) {
				int cc = MathUtils.clamp((int) ((stime - 1) * 100), 0, ysnum);
				ysPart.setRegion(ysRegion, 0, 0, cc * ysRegion.getRegionWidth() / 100, ysRegion.getRegionHeight());
				setSize(ysPart.getRegionWidth(), ysPart.getRegionHeight());
				super.act(delta);
			}
		};
		ysfill.setPosition(ysbar.getX(), ysbar.getY());
		addActor(ysfill);

		// Counts up in step with the fill using the same clamp, so the text always matches the bar
		// width.
		MyFontLabel mfll = new MyFontLabel(ttnum + "%", MyAssets.shuzfont()) {
			public void act(float delta) {
				setStr(MathUtils.clamp((int) ((stime - 1) * 100), 0, ttnum) + "%");
				super.act(delta);
			}
		};
		mfll.setPosition(120, 280);
		mfll.setScale(1.25f, 1.25f);
		mfll.setColor(1, 1, 1, 0);
		mfll.addAction(Actions.sequence(Actions.delay(.3f), Actions.alpha(1, .3f)));
		addActor(mfll);

		MyFontLabel mflp = new MyFontLabel(ysnum + "%", MyAssets.shuzfont()) {
			public void act(float delta) {
				setStr(MathUtils.clamp((int) ((stime - 1) * 100), 0, ysnum) + "%");
				super.act(delta);
			}
		};
		mflp.setPosition(360, 280);
		mflp.setScale(1.25f, 1.25f);
		mflp.setColor(1, 1, 1, 0);
		mflp.addAction(Actions.sequence(Actions.delay(.3f), Actions.alpha(1, .3f)));
		addActor(mflp);

		// onltwo marks a secret level, which lacks the next button; secrt further marks one with 3
		// stored stars, which also drops the replay button.
		boolean onltwo = false;
		boolean secrt = false;

		if (lv >= 56) {
			onltwo = true;
			if (TG.getTG().dataall.datasecret.stars[slv] >= 3) {
				secrt = true;
			}
		}

		// Fades a black cover over the whole stage before switching, so the screen change happens
		// behind it.
		MyShadowButton nhb = new MyShadowButton(MyAssets.assetRegion("jieszyP-jies_an_tyP"), MyAssets.assetRegion("jieszyP-jies_an_tyP")) {
			public void clicked() {
				MyNinePatchActor nb = new MyNinePatchActor(MyAssets.assetNinePath("jiemzyP-tongy_bs_zzP"));
				nb.setSize(480, 800);
				nb.setColor(0, 0, 0, 0);
				getStage().addActor(nb);
				nb.addAction(Actions.alpha(1, .3f));
				addAction(Actions.sequence(Actions.delay(.3f), new Action() {
					public boolean act(float delta) {
						if (lv < 56) {
							// Regular levels return to the level list at lv / 8; secret levels
							// pass -1.
							TG.getTG().setScreen(new LevelScreen(lv / 8, true));
						} else {
							TG.getTG().setScreen(new LevelScreen(-1, true));
						}
						return true;
					}
				}));
			}
		};
		// Layout: three buttons at 90, 240 and 390 on regular levels, two at 120 and 360 on secret
		// levels, or this one alone centred at 240.
		nhb.setAnchorPosition(90, 160);
		if (onltwo) {
			nhb.setAnchorPosition(120, 160);
		}
		if (secrt) {
			nhb.setAnchorPosition(240, 160);
		}
		// Every button and its caption start below the screen and rise 220 pixels to y 160 with a
		// squash and settle.
		nhb.setAnchorYPosition(-60);
		nhb.addAction(Actions.sequence(
				Actions.parallel(Actions.moveBy(0, 220, .33333334f, Interpolation.sineOut),
						Actions.sequence(Actions.scaleTo(1.15f, .85f, .2f), Actions.scaleTo(.9f, 1.1f, .13333334f, Interpolation.sineOut))),
				Actions.scaleTo(1.05f, .95f, .2f), Actions.scaleTo(1, 1, .13333334f)));
		addActor(nhb);

		MyTextureActor nhbtext = new MyTextureActor(MyAssets.assetRegion("jieszyP-jies_tp_cdP"));
		nhbtext.setAnchorPosition(90, 160);
		// Captions ignore touch so taps fall through to the button underneath.
		nhbtext.setTouchable(Touchable.disabled);
		if (onltwo) {
			nhbtext.setAnchorPosition(120, 160);
		}
		if (secrt) {
			nhbtext.setAnchorPosition(240, 160);
		}
		nhbtext.setAnchorYPosition(-60);
		nhbtext.addAction(Actions.sequence(
				Actions.parallel(Actions.moveBy(0, 220, .33333334f, Interpolation.sineOut),
						Actions.sequence(Actions.scaleTo(1.15f, .85f, .2f), Actions.scaleTo(.9f, 1.1f, .13333334f, Interpolation.sineOut))),
				Actions.scaleTo(1.05f, .95f, .2f), Actions.scaleTo(1, 1, .13333334f)));
		addActor(nhbtext);

		// Replays the same level; shown unless the secret level already has its 3 stars.
		if (!secrt) {
			MyShadowButton zlb = new MyShadowButton(MyAssets.assetRegion("jieszyP-jies_an_tyP"), MyAssets.assetRegion("jieszyP-jies_an_tyP")) {
				public void clicked() {
					MyNinePatchActor nb = new MyNinePatchActor(MyAssets.assetNinePath("jiemzyP-tongy_bs_zzP"));
					nb.setSize(480, 800);
					nb.setColor(0, 0, 0, 0);
					getStage().addActor(nb);
					nb.addAction(Actions.alpha(1, .3f));
					addAction(Actions.sequence(Actions.delay(.3f), new Action() {
						public boolean act(float delta) {
							// Ad timing is updated before reopening the current level.
							TG.getTG().pr.ar.updateAdTime();
							TG.getTG().setScreen(new PassScreen(TG.getTG().dataall.datalevel.nlv));
							return true;
						}
					}));
				}
			};
			zlb.setAnchorPosition(240, 160);
			if (onltwo) {
				zlb.setAnchorPosition(360, 160);
			}
			zlb.setAnchorYPosition(-60);
			zlb.addAction(Actions.sequence(
					Actions.parallel(Actions.moveBy(0, 220, .33333334f, Interpolation.sineOut),
							Actions.sequence(Actions.scaleTo(1.15f, .85f, .2f), Actions.scaleTo(.9f, 1.1f, .13333334f, Interpolation.sineOut))),
					Actions.scaleTo(1.05f, .95f, .2f), Actions.scaleTo(1, 1, .13333334f)));
			addActor(zlb);
			MyTextureActor zlbtext = new MyTextureActor(MyAssets.assetRegion("jieszyP-jies_tp_zlP"));
			zlbtext.setAnchorPosition(240, 160);
			zlbtext.setTouchable(Touchable.disabled);
			if (onltwo) {
				zlbtext.setAnchorPosition(360, 160);
			}
			zlbtext.setAnchorYPosition(-60);
			zlbtext.addAction(Actions.sequence(
					Actions.parallel(Actions.moveBy(0, 220, .33333334f, Interpolation.sineOut),
							Actions.sequence(Actions.scaleTo(1.15f, .85f, .2f), Actions.scaleTo(.9f, 1.1f, .13333334f, Interpolation.sineOut))),
					Actions.scaleTo(1.05f, .95f, .2f), Actions.scaleTo(1, 1, .13333334f)));
			addActor(zlbtext);
			// On unfinished secret levels, shows progress toward the 3-star prize from the stored
			// star count, at three quarters of the button scale.
			if (lv >= 56) {
				int xxsjg = TG.getTG().dataall.datasecret.stars[slv];
				String xxsjgs = "收集" + 3 + "颗星\n赢取奖品(" + xxsjg + "/3)";
				MyFontLabel xxsjgl = new MyFontLabel(xxsjgs, MyAssets.shuzfont());
				xxsjgl.setAnchorPosition(240, 100);
				xxsjgl.setTouchable(Touchable.disabled);
				if (onltwo) {
					xxsjgl.setAnchorPosition(360, 100);
				}
				// Starts 70 pixels below the buttons and rises the same 220 pixels, ending at y 90
				// beneath them.
				xxsjgl.setAnchorYPosition(-130);
				xxsjgl.addAction(Actions.sequence(
						Actions.parallel(Actions.moveBy(0, 220, .33333334f, Interpolation.sineOut),
								Actions.sequence(Actions.scaleTo(1.15f * .75f, .85f * .75f, .2f), Actions.scaleTo(.9f * .75f, 1.1f * .75f, .13333334f, Interpolation.sineOut))),
						Actions.scaleTo(1.05f * .75f, .95f * .75f, .2f), Actions.scaleTo(1 * .75f, 1 * .75f, .13333334f)));
				addActor(xxsjgl);
			}
		}

		// Next-level button, only on regular levels.
		if (!onltwo) {
			MyShadowButton jxb = new MyShadowButton(MyAssets.assetRegion("jieszyP-jies_an_tyP"), MyAssets.assetRegion("jieszyP-jies_an_tyP")) {
				public void clicked() {
					MyNinePatchActor nb = new MyNinePatchActor(MyAssets.assetNinePath("jiemzyP-tongy_bs_zzP"));
					nb.setSize(480, 800);
					nb.setColor(0, 0, 0, 0);
					getStage().addActor(nb);
					nb.addAction(Actions.alpha(1, .3f));
					addAction(Actions.sequence(Actions.delay(.3f), new Action() {
						public boolean act(float delta) {
							// Advances to the next regular level and wraps, so level 55 goes back
							// to 0.
							TG.getTG().dataall.datalevel.nlv++;
							TG.getTG().dataall.datalevel.nlv %= 56;
							TG.getTG().pr.ar.updateAdTime();
							TG.getTG().dataall.datalevel.showinfo = true;
							TG.getTG().setScreen(new PassScreen(TG.getTG().dataall.datalevel.nlv));
							return true;
						}
					}));
				}
			};
			jxb.setAnchorPosition(390, 160);
			jxb.setAnchorYPosition(-60);
			jxb.addAction(Actions.sequence(
					Actions.parallel(Actions.moveBy(0, 220, .33333334f, Interpolation.sineOut),
							Actions.sequence(Actions.scaleTo(1.15f, .85f, .2f), Actions.scaleTo(.9f, 1.1f, .13333334f, Interpolation.sineOut))),
					Actions.scaleTo(1.05f, .95f, .2f), Actions.scaleTo(1, 1, .13333334f)));
			addActor(jxb);
			MyTextureActor jxbtext = new MyTextureActor(MyAssets.assetRegion("jieszyP-jies_tp_jxP"));
			jxbtext.setAnchorPosition(395, 160);
			jxbtext.setTouchable(Touchable.disabled);
			jxbtext.setAnchorYPosition(-60);
			jxbtext.addAction(Actions.sequence(
					Actions.parallel(Actions.moveBy(0, 220, .33333334f, Interpolation.sineOut),
							Actions.sequence(Actions.scaleTo(1.15f, .85f, .2f), Actions.scaleTo(.9f, 1.1f, .13333334f, Interpolation.sineOut))),
					Actions.scaleTo(1.05f, .95f, .2f), Actions.scaleTo(1, 1, .13333334f)));
			addActor(jxbtext);
		}

		// Coins start hidden at the centre; the reward action makes them visible.
		for (int i = 0; i < 5; i++) {
			money[i] = new MyTextureActor(MyAssets.assetRegion("jiemzyP-guank_tp_jbP"));
			money[i].setAnchorPosition(240, 500);
			money[i].setVisible(false);
			addActor(money[i]);
		}

		// Placeholder text; it stays transparent until a reward overwrites and flashes it.
		moneyadd = new MyFontLabel("+100", MyAssets.shuzfont());
		moneyadd.setPosition(120, 700);
		moneyadd.setColor(1, 1, 1, 0);
		addActor(moneyadd);

		// Final step: a new title, the tutorial dialog, or a small full-screen ad. The title and
		// ad branches block taps for 2 seconds so buttons can't be pressed before they run.
		SequenceAction s;
		if (res > 0) {
			setTouchable(Touchable.disabled);
			s = Actions.sequence(Actions.delay(2), new Action() {
				public boolean act(float delta) {
					getStage().addActor(new TitleGetPanel(res));
					return true;
				}
			}, Actions.touchable(Touchable.enabled));
		} else {
			// Tutorial step 3 shows its dialog after 0.5 s without blocking input, opens the
			// rating panel when hidden, and moves the step to 4.
			if (TG.getTG().dataall.datapro.tutoshow == 3) {
				s = Actions.sequence(Actions.delay(.5f), new Action() {
					public boolean act(float delta) {
						addActor(new TutoDialog3() {
							public void hide() {
								getStage().addActor(new RatePanel());
								super.hide();
							}
						});
						TG.getTG().dataall.datapro.tutosh(4);
						return true;
					}
				});
			} else {
				setTouchable(Touchable.disabled);
				s = Actions.sequence(Actions.delay(2), new Action() {
					public boolean act(float delta) {
						TG.getTG().pr.ar.showFullScreenSmall(false);
						return true;
					}
				}, Actions.touchable(Touchable.enabled));
			}
		}

		addAction(s);
	}

	/**
	 * Adds a group that draws with additive blending and fills it with the light rays and then the
	 * booms, so booms draw over rays.
	 */
	private void initAdd(int star) {
		Group mg = new Group() {
			@Override
			public void draw(Batch batch, float parentAlpha) {
				// Destination factor ONE adds the sprites' colour onto what is behind, giving a
				// glow.
				batch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE);
				super.draw(batch, parentAlpha);
				// Restores normal alpha blending so siblings drawn after this group render as
				// usual.
				batch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
			}
		};
		addActor(mg);
		initLight(mg, star);
		initBoom(mg, star);
		MyStr.showVideo(star);
	}

	/**
	 * Seconds since this overlay first acted; the bar fills and percentage labels read it.
	 */
	float stime = 0;

	/**
	 * Builds five boom animations timed a quarter second after each star lands, each with its own
	 * numbered sound, and a final game-over sound.
	 */
	private void initBoom(Group fg, int star) {
		// animation
		Animation animationRun = new Animation(1f / 16f,
				new TextureAtlas.AtlasRegion[] { MyAssets.assetRegion("jieszyP-jies_dh_bz1P"), MyAssets.assetRegion("jieszyP-jies_dh_bz2P"),
						MyAssets.assetRegion("jieszyP-jies_dh_bz3P"), MyAssets.assetRegion("jieszyP-jies_dh_bz4P"),
						MyAssets.assetRegion("jieszyP-jies_dh_bz5P") });
		// Five frames at 1/16 s each play once and stop on the last frame.
		animationRun.setPlayMode(Animation.PlayMode.NORMAL);
		MyAnimationActor[] anan = new MyAnimationActor[5];
		// All five actors are built and positioned because positions are set on every slot below,
		// but only the earned ones join the group.
		for (id = 0; id < 5; id++) {
			anan[id] = new MyAnimationActor(animationRun);
			anan[id].setVisible(false);
			anan[id].addAction(Actions.sequence(Actions.delay(starwait + .25f + eachwait * id),
					Actions.visible(true),
					new Action() {
						// Copies id when each action is created; reading the field when the action
						// runs would give 5 for every boom.
						int tid = id;

						public boolean act(float delta) {
							TG.getTG().soundp.playsound("star_" + (tid + 1));
							return true;
						}
					}));
			// Only the first star booms are added, so unearned slots make no sound.
			if (star > id)
				fg.addActor(anan[id]);
		}
		// Plays one stagger after the last earned boom, for example 0.8 + 0.25 + 0.375 = 1.425 s
		// with 3 stars, and 1.05 s with none.
		addAction(Actions.sequence(Actions.delay(starwait + .25f + eachwait * star), new Action() {
			public boolean act(float delta) {
				TG.getTG().soundp.playsound("game_over");
				return true;
			}
		}));
		// Arc positions mirror around x 240, and scales grow toward the centre.
		anan[0].setAnchorPosition(65, 603);
		anan[1].setAnchorPosition(135, 624);
		anan[2].setAnchorPosition(240, 640);
		anan[3].setAnchorPosition(345, 624);
		anan[4].setAnchorPosition(415, 603);
		anan[0].setScale(2);
		anan[1].setScale(2 + 2f / 3f);
		anan[2].setScale(2 + 4f / 3f);
		anan[3].setScale(2 + 2f / 3f);
		anan[4].setScale(2);
	}

	/**
	 * Only results of 3 stars or more get the two spinning light rays behind the centre star.
	 */
	private void initLight(Group fg, int star) {
		if (star >= 3) {
			MyTextureActor mta = new MyTextureActor(MyAssets.assetRegion("jieszyP-jies_tx_gqbjxP"));
			mta.setAnchorPosition(240, 640);
			fg.addActor(mta);
			MyTextureActor mta2 = new MyTextureActor(MyAssets.assetRegion("jieszyP-jies_tx_gqbjxP"));
			mta2.setAnchorPosition(240, 640);
			fg.addActor(mta2);

			mta.setRotation(-120);
			mta.setVisible(false);
			mta.setColor(1, 1, 1, .16f);
			mta.setScale(2 + 1f / 3f);
			// Spin forever at 160 and 200 degrees per second, so the two rays keep shifting
			// against each other.
			mta.addAction(Actions.forever(Actions.rotateBy(120, .75f)));
			mta2.setRotation(-80);
			mta2.setVisible(false);
			mta2.setColor(1, 1, 1, .16f);
			mta2.setScale(2 + 1f / 3f);
			mta2.addAction(Actions.forever(Actions.rotateBy(150, .75f)));

			// Hidden for 1.3 s, then they grow to scale 3.33 while fading to full and 0.22 alpha.
			mta.addAction(Actions.sequence(Actions.delay(starwait), Actions.delay(.5f), Actions.visible(true), Actions.parallel(Actions.alpha(1, .125f), Actions.scaleTo(3 + 1f / 3f, 3 + 1f / 3f, .125f))));
			mta2.addAction(Actions.sequence(Actions.delay(starwait), Actions.delay(.5f), Actions.visible(true), Actions.parallel(Actions.alpha(.22f, .125f), Actions.scaleTo(3 + 1f / 3f, 3 + 1f / 3f, .125f))));
		}
	}

	/**
	 * Builds the five star icons, using the second set for earned stars and the first for the
	 * rest.
	 */
	private void initStars(int star) {
		TextureAtlas.AtlasRegion[] xx = new TextureAtlas.AtlasRegion[] { MyAssets.assetRegion("jieszyP-jies_tp_xxzhxP"), MyAssets.assetRegion("jieszyP-jies_tp_xxzhzP"),
				MyAssets.assetRegion("jieszyP-jies_tp_xxzhdP"), null, null };
		// Right-hand slots are flipped copies of the left ones, so the row mirrors; copying keeps
		// the shared atlas regions unflipped.
		xx[3] = new TextureAtlas.AtlasRegion(xx[1]);
		xx[3].flip(true, false);
		xx[4] = new TextureAtlas.AtlasRegion(xx[0]);
		xx[4].flip(true, false);

		TextureAtlas.AtlasRegion[] ll = new TextureAtlas.AtlasRegion[] { MyAssets.assetRegion("jieszyP-jies_tp_xxzlxP"), MyAssets.assetRegion("jieszyP-jies_tp_xxzlzP"),
				MyAssets.assetRegion("jieszyP-jies_tp_xxzldP"), null, null };
		ll[3] = new TextureAtlas.AtlasRegion(ll[1]);
		ll[3].flip(true, false);
		ll[4] = new TextureAtlas.AtlasRegion(ll[0]);
		ll[4].flip(true, false);

		MyTextureActor[] mta = new MyTextureActor[5];
		for (int i = 0; i < 5; i++) {
			if (star > i) {
				mta[i] = new MyTextureActor(ll[i]);
			} else {
				mta[i] = new MyTextureActor(xx[i]);
			}
			mta[i].setScale(1.5f);
			mta[i].setColor(1, 1, 1, 0);
			// Each star drops from scale 1.5 to 1 while fading in, then bounces to 1.1 and back,
			// starting at starwait + eachwait * i.
			mta[i].addAction(Actions.sequence(Actions.delay(starwait), Actions.delay(eachwait * i),
					Actions.parallel(Actions.scaleTo(1, 1, .1875f), Actions.alpha(1, .1875f)),
					Actions.scaleTo(1.1f, 1.1f, .0625f),
					Actions.scaleTo(1, 1, .0625f)));
		}
		mta[0].setAnchorPosition(65, 615);
		mta[1].setAnchorPosition(135, 640);
		mta[2].setAnchorPosition(240, 660);
		mta[3].setAnchorPosition(345, 640);
		mta[4].setAnchorPosition(415, 615);

		// Outer stars are added first and the centre last, so inner stars overlap outer ones.
		addActor(mta[0]);
		addActor(mta[4]);
		addActor(mta[1]);
		addActor(mta[3]);
		addActor(mta[2]);
	}

	/**
	 * Time is advanced before the children act, so the fill and labels use this frame's value.
	 */
	public void act(float delta) {

		stime += delta;
		super.act(delta);
	}

}
