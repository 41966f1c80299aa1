/*
 * Builds and runs the main menu on a 480x800 stretched stage. show() adds the background, optional
 * Spine animations, the play, photo, settings and limited-offer widgets, then queues tutorial,
 * daily-reward and title popups, and last a black overlay that fades out. render() advances and
 * draws the stage and adds the batch's draw-call count to a shared debug counter. A key listener
 * maps Back or Backspace to hiding the topmost panel, or to exiting when none is open. Several
 * actors poll the shared save data each frame and remove themselves once the limited offer has
 * ended.
 */
package com.qs.tattoo.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.esotericsoftware.spine.SkeletonMeshRenderer;
import com.esotericsoftware.spine.SkeletonRenderer;
import com.rentato.activity.MainApplication;
import com.rentato.util.MyStr;
import com.qs.tattoo.TG;
import com.qs.tattoo.panels.DailyPanel;
import com.qs.tattoo.panels.ExitPanel;
import com.qs.tattoo.panels.LimitPanel;
import com.qs.tattoo.panels.Panel;
import com.qs.tattoo.panels.PhotoPanel;
import com.qs.tattoo.panels.SetMenuPanel;
import com.qs.tattoo.panels.TitleGetPanel;
import com.qs.tattoo.tuto.TutoDialog6;
import com.qs.utils.MyAssets;
import com.qs.utils.MyFontLabel;
import com.qs.utils.MyNinePatchActor;
import com.qs.utils.MyShadowButton;
import com.qs.utils.MyTextureActor;
import com.qs.utils2.MyAnimationActor;
import com.qs.utils3.MySpine;
import com.qs.utils3.MySpineActor;

/**
 * 菜单界面
 */
public class MenuScreen extends ScreenAdapter {
    Stage stage;
    /**
     * Created in show() and added after every other actor so it covers them all; the play button
     * fades it back to opaque before leaving the screen.
     */
    MyNinePatchActor fadeOverlay;
    /**
     * Set only when the save data is not flagged bad, and then shared by both Spine actors.
     */
    private SkeletonRenderer<?> renderer;
    TG game = TG.getTG();

    public MenuScreen() {
        super();

        // Fixed 480x800 world space stretched to the window; every anchor position in this class
        // is given in this space.
        stage = new Stage(new StretchViewport(480, 800),
                TG.getTG().getBatch()) {
            @Override
            public boolean keyDown(int keycode) {
                return super.keyDown(keycode);
            }
        };
    }

    /**
     * Adds a looping ten-frame highlight at (429, 638), next to the limited-offer button anchored
     * at (427, 638); show() calls it only while the offer status is below 2.
     */
    private void initadd() {
        // Sixteen frames per second, so the ten frames repeat every 0.625 s.
        float delay = 1 / 16f;
        Animation anima = new Animation(delay, MyAssets.assetRegion("texzyP-xians_tx_an1P"),
                MyAssets.assetRegion("texzyP-xians_tx_an2P"),
                MyAssets.assetRegion("texzyP-xians_tx_an3P"),
                MyAssets.assetRegion("texzyP-xians_tx_an4P"),
                MyAssets.assetRegion("texzyP-xians_tx_an5P"),
                MyAssets.assetRegion("texzyP-xians_tx_an6P"),
                MyAssets.assetRegion("texzyP-xians_tx_an7P"),
                MyAssets.assetRegion("texzyP-xians_tx_an8P"),
                MyAssets.assetRegion("texzyP-xians_tx_an9P"),
                MyAssets.assetRegion("texzyP-xians_tx_an10P"));
        anima.setPlayMode(Animation.PlayMode.LOOP);
        MyAnimationActor anac = new MyAnimationActor(anima) {
            @Override
            public void act(float delta) {
                // Removes itself once the offer status reaches 2, in step with the offer button
                // and its countdown label.
                if (TG.getTG().dataall.datadoodle.limitstatus >= 2) {
                    this.remove();
                }
                super.act(delta);
            }

            @Override
            public void draw(Batch batch, float parentAlpha) {
                // Additive blending (source alpha, one) brightens whatever lies underneath; the
                // default alpha blend is restored right after so later actors draw normally.
                batch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE);
                super.draw(batch, parentAlpha);
                batch.setBlendFunction(GL20.GL_SRC_ALPHA,
                        GL20.GL_ONE_MINUS_SRC_ALPHA);
            }
        };
        anac.setAnchorPosition(429, 638);
        anac.setScale(0.69f);
        anac.setVisible(true);
        stage.addActor(anac);
    }

    @Override
    public void dispose() {
        // Only the stage is disposed here; the batch it draws with is obtained from TG.
        stage.dispose();
    }

    public void render(float delta) {
        stage.act(delta);
        stage.draw();
        // The counter is read after draw so this frame's flushes are included; the two batch
        // classes each expose renderCalls separately, hence the two casts.
        Batch batch = stage.getBatch();
        if (batch instanceof SpriteBatch) {
            game.debugRendercall += ((SpriteBatch) batch).renderCalls;
        } else if (batch instanceof PolygonSpriteBatch) {
            game.debugRendercall += ((PolygonSpriteBatch) batch).renderCalls;
        }

        super.render(delta);
    }

    public void show() {

        Gdx.input.setInputProcessor(stage);
        // Catching the back key stops Android from handling it itself, so the listener added below
        // receives it.
        Gdx.input.setCatchBackKey(true);

        stage.addListener(new InputListener() {
            public boolean keyUp(InputEvent event, int keycode) {
                if (keycode == Input.Keys.BACK || keycode == Input.Keys.BACKSPACE) {
                    int i = 0;
                    // While the full-screen promotion is up, Back closes it and hides the topmost
                    // ExitPanel if there is one; the game never exits from this branch.
                    if (TG.getTG().pr.ar.isFullScreenSmallShowing()) {
                        TG.getTG().pr.ar.closeFullScreenSmall();
                        i = stage.getActors().size - 1;
                        while (i >= 0) {
                            if (stage.getActors().get(i) instanceof ExitPanel) {
                                ExitPanel ep = (ExitPanel) stage.getActors().get(i);
                                ep.hide();
                                break;
                            }
                            i--;
                        }
                    } else {
                        // Actors later in the list are drawn on top, so scanning from the end
                        // finds the topmost Panel, and only that one is hidden per key press.
                        i = stage.getActors().size - 1;
                        while (i >= 0) {
                            if (stage.getActors().get(i) instanceof Panel) {
                                Panel ep = (Panel) stage.getActors().get(i);
                                ep.hide();
                                break;
                            }
                            i--;
                        }
                        // i reaches -1 only when the scan found no Panel, so Back on the bare menu
                        // exits the game.
                        if (i < 0) {
                            MainApplication.ExitGame();
                        }
                    }
                }
                return super.keyUp(event, keycode);
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y,
                                     int pointer, int button) {
                // Prints the stage coordinates of every touch and still passes the event on.
                System.out.println(x + " " + y);
                return super.touchDown(event, x, y, pointer, button);
            }
        });

        MyTextureActor bg = new MyTextureActor(
                MyAssets.assetRegion("beijzyP-caid_tp_bjP"));
        stage.addActor(bg);

        //如果没有坏档
        if (!TG.getTG().dataall.datadoodle.getbad()) {
            // Both skeletons are read from the asset manager, so they must already be loaded when
            // this screen is shown.
            MySpine bgspine = MyAssets.getManager().get("spine/bg.skel");
            MySpine wenshen = MyAssets.getManager().get("spine/wenshen.skel");


            renderer = new SkeletonMeshRenderer();
            MySpineActor bgspinea = new MySpineActor(renderer, bgspine);
            bgspinea.setPosition(206, 576);
            stage.addActor(bgspinea);

            MySpineActor wenshena = new MySpineActor(renderer, wenshen);
            wenshena.setPosition(160, -390);
            stage.addActor(wenshena);
        }

        MyShadowButton btnplay = new MyShadowButton(
                MyAssets.assetRegion("jiemzyP-kais_an_tyP"),
                MyAssets.assetRegion("jiemzyP-kais_an_tyP")) {

            @Override
            public void clicked() {
                MyStr.OESdk();
                // The overlay turns fully black over 0.3 s while the sequence waits the same 0.3
                // s, so the level screen appears as the fade completes.
                fadeOverlay.addAction(Actions.alpha(1, 0.3f));
                addAction(Actions.sequence(Actions.delay(0.3f), new Action() {
                    @Override
                    public boolean act(float delta) {
                        game.setScreen(new LevelScreen(0, false));
                        return false;
                    }
                }));
            }

        };
        btnplay.setAnchorPosition(334, 505);
        stage.addActor(btnplay);
        MyTextureActor txtplay = new MyTextureActor(
                MyAssets.assetRegion("jiemzyP-caid_wz_ksP"));
        txtplay.setAnchorPosition(334, 505);
        // Text images share the button's anchor and sit on top of it; making them untouchable lets
        // taps fall through to the button beneath.
        txtplay.setTouchable(Touchable.disabled);
        stage.addActor(txtplay);

        MyShadowButton btnphoto = new MyShadowButton(
                MyAssets.assetRegion("jiemzyP-kais_an_tyP"),
                MyAssets.assetRegion("jiemzyP-kais_an_tyP")) {

            @Override
            public void clicked() {
                stage.addActor(new PhotoPanel());
            }

        };
        btnphoto.setAnchorPosition(334, 400);
        stage.addActor(btnphoto);
        MyTextureActor txtphoto = new MyTextureActor(
                MyAssets.assetRegion("jiemzyP-caid_wz_xpP"));
        txtphoto.setAnchorPosition(334, 400);
        txtphoto.setTouchable(Touchable.disabled);
        stage.addActor(txtphoto);
        // Without a GL ES 2.0 context the photo feature is greyed out and its button stops
        // receiving touches.
        if (Gdx.gl20 == null) {
            btnphoto.setDefColor(Color.GRAY);
            btnphoto.setTouchable(Touchable.disabled);
            txtphoto.setColor(Color.GRAY);
        }

        MyShadowButton btnmore = new MyShadowButton(
                MyAssets.assetRegion("jiemzyP-kais_an_tyP"),
                MyAssets.assetRegion("jiemzyP-kais_an_tyP")) {

            @Override
            public void clicked() {
                TG.getTG().pr.ar.showMoreGame();
                TG.getTG().dataall.datadoodle.clickmore();
                super.clicked();
            }

        };
        btnmore.setAnchorPosition(334, 295);
        MyTextureActor txtmore = new MyTextureActor(
                MyAssets.assetRegion("jiemzyP-caid_wz_gdP"));
        txtmore.setAnchorPosition(334, 295);
        txtmore.setTouchable(Touchable.disabled);

        // The red dot is built only until the more-games button has been clicked once, and it
        // removes itself as soon as that flag becomes true.
        if (!TG.getTG().dataall.datadoodle.moreclick) {

            MyTextureActor moredot = new MyTextureActor(
                    MyAssets.assetRegion("youxzyP-ann_bs_1P")) {
                @Override
                public void act(float delta) {
                    if (TG.getTG().dataall.datadoodle.moreclick) {
                        this.remove();
                    }
                }
            };
            moredot.setAnchorPosition(439, 330);
            moredot.setColor(Color.RED);
            moredot.setTouchable(Touchable.disabled);
        }

        MyShadowButton btndaily = new MyShadowButton(
                MyAssets.assetRegion("jiemzyP-caid_an_mrP"),
                MyAssets.assetRegion("jiemzyP-caid_an_mrP")) {

            @Override
            public void clicked() {
                new DailyPanel();
            }

        };
        btndaily.setAnchorPosition(427, 736);

        // Status 0 means the offer has not begun, so the first menu visit starts it; the block
        // below runs only while the status is under 2.
        if (TG.getTG().dataall.datadoodle.limitstatus == 0) {
            TG.getTG().dataall.datadoodle.limitStart();
        }

        // 限时优惠
        if (TG.getTG().dataall.datadoodle.limitstatus < 2) {

            MyShadowButton btnlimit = new MyShadowButton(
                    MyAssets.assetRegion("jiemzyP-caid_an_xsP"),
                    MyAssets.assetRegion("jiemzyP-caid_an_xsP")) {

                @Override
                public void act(float delta) {
                    // Checked every frame, so the button disappears on the same frame the
                    // countdown ends the offer.
                    if (TG.getTG().dataall.datadoodle.limitstatus >= 2) {
                        this.remove();
                    }
                    super.act(delta);
                }

                @Override
                public void clicked() {
                    stage.addActor(new LimitPanel());
                    super.clicked();
                }

            };
            btnlimit.setAnchorPosition(427, 638);
            stage.addActor(btnlimit);

            MyFontLabel timeLabal = new MyFontLabel("23:59:59", MyAssets.shuzfont()) {

                // Read once when the label is built; later changes to the stored end time are not
                // seen by this label.
                long limtim = TG.getTG().dataall.datadoodle.limittime;//限时优惠结束时间（毫秒）
                String timeText;

                @Override
                public void act(float delta) {
                    super.act(delta);
                    if (TG.getTG().dataall.datadoodle.limitstatus >= 2) {
                        this.remove();
                    }

                    // Remaining time in whole seconds. Example: 3725 s left gives 62 whole
                    // minutes, so hours 62/60 = 1, minutes 62%60 = 2 padded to 02, seconds 3725%60
                    // = 5 padded to 05, shown as 1:02:05; hours are never padded.
                    long nowDate = System.currentTimeMillis() / 1000;
                    long lastTime = ((limtim / 1000) - nowDate);
                    // A negative remainder marks the offer as ended in the save data and removes
                    // the label.
                    if (lastTime < 0) {
                        TG.getTG().dataall.datadoodle.limitEnd();
                        this.remove();
                    }
                    lastTime = lastTime / 60;
                    timeText = (lastTime / 60) + "";
                    String minute = (lastTime % 60) + "";
                    String ss = ((limtim / 1000 - nowDate) % 60) + "";
                    if (minute.length() < 2) {
                        minute = "0" + minute;
                    }
                    if (ss.length() < 2) {
                        ss = "0" + ss;
                    }
                    timeText += ":" + minute + ":" + ss;
                    this.setStr(timeText);
                }
            };
            timeLabal.setSize(55, 20);
            timeLabal.setScale(0.9f);
            timeLabal.setAnchorPosition(427, 590);
            stage.addActor(timeLabal);

            initadd();
        }

        MyShadowButton btnset = new MyShadowButton(
                MyAssets.assetRegion("jiemzyP-caid_an_szP"),
                MyAssets.assetRegion("jiemzyP-caid_an_szP")) {

            @Override
            public void clicked() {

                stage.addActor(new SetMenuPanel());
            }

        };
        btnset.setAnchorPosition(427, 71);
        stage.addActor(btnset);

        // At tutorial step 4 the sixth tutorial dialog appears half a second after entry and the
        // step moves to 5; returning true ends the action so this runs once.
        if (TG.getTG().dataall.datapro.tutoshow == 4) {
            stage.addAction(Actions.sequence(Actions.delay(0.5f), new Action() {
                @Override
                public boolean act(float delta) {
                    stage.addActor(new TutoDialog6() {
                        @Override
                        public void hide() {
                            // Setting firstin2 here keeps the daily panel below from opening by
                            // itself on later visits, since that needs firstin2 to be 0.
                            if (!TG.getTG().dataall.datadoodle.dailyReceived()) {
                                TG.getTG().dataall.datapro.firstin2 = 1;
                            }
                            super.hide();
                        }
                    });
                    TG.getTG().dataall.datapro.tutosh(5);
                    return true;
                }
            }));
        }

        int res = TG.getTG().dataall.datasecret.updateTitle();
        long d = TG.getTG().pr.dr.getServerTime();
        boolean show = false;
        // Daily-reward logic runs only when the server time is positive; otherwise the title
        // popup, if any, is shown directly.
        if (d > 0) {
            TG.getTG().dataall.datadoodle.getDailyDay(d);
            // The daily panel opens by itself only after the tutorial has passed step 4, while
            // today's reward is unclaimed and firstin2 is still 0.
            if (TG.getTG().dataall.datapro.tutoshow > 4 && !TG.getTG().dataall.datadoodle.dailyReceived() && TG.getTG().dataall.datapro.firstin2 == 0) {
                new DailyPanel() {
                    @Override
                    public void hide() {
                        // Closing the daily panel then shows the title popup, so the two popups
                        // come one after the other instead of together.
                        super.hide();
                        if (res > 0) {
                            stage.addActor(new TitleGetPanel(res));
                        }
                    }
                };
                // show records that the title popup was handed to the daily panel's hide, so it is
                // not added a second time below.
                TG.getTG().dataall.datapro.firstin2 = 1;
                show = true;
            }
        }
        if (!show) {
            if (res > 0) {
                stage.addActor(new TitleGetPanel(res));
            }
        }

        fadeOverlay = new MyNinePatchActor(
                MyAssets.assetNinePath("jiemzyP-tongy_bs_zzP"));
        fadeOverlay.setSize(480, 800);
        fadeOverlay.setColor(Color.BLACK);
        stage.addActor(fadeOverlay);
        fadeOverlay.setTouchable(Touchable.disabled);
        // The overlay starts opaque black and fades to transparent over 0.3 s; being untouchable,
        // it never blocks taps even while visible.
        fadeOverlay.addAction(Actions.alpha(0, 0.3f));

        TG.getTG().soundp.LoopMuisc("menu_1");


        //首次启动时显示全屏推广
        if (TG.getTG().dataall.datapro.firstin == 0) {
            TG.getTG().pr.ar.showFullScreenSmall(false);
            // Setting firstin keeps the promotion from opening again on later visits.
            TG.getTG().dataall.datapro.firstin = 1;
        }
        TG.getTG().pr.ar.closeFeatureView();
    }

}
