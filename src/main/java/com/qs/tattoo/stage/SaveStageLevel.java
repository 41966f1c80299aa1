/*
 * Builds a 480x800 scene2d stage that presents a finished picture: a dimmed backdrop, the picture
 * tilted in a frame, a burst of twelve animated stars, a white flash that fades out, and confirm
 * and save buttons that pop in. The constructor runs initButton and then initTuto, and initButton
 * calls initgif before initadd, so the stars are drawn over the buttons and fadeOverlay, added
 * last, is drawn over everything. Save asks for storage permission on API 23 and up, and otherwise
 * saves at once. Confirm slides the controls away and then asks the screen to show its rating
 * view.
 */
package com.qs.tattoo.stage;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.qs.tattoo.MainActivity;
import com.qs.tattoo.TG;
import com.qs.tattoo.panels.Panel;
import com.qs.tattoo.screens.BaseGameScreen;
import com.qs.tattoo.tuto.TutoDialog4;
import com.qs.tattoo.tuto.TutoDialog5;
import com.qs.utils.MyAssets;
import com.qs.utils.MyNinePatchActor;
import com.qs.utils.MyShadowButton;
import com.qs.utils.MyTextureActor;

/**
 * Subclasses override initTuto and quedpress to change the tutorial step and what confirm does.
 */
public class SaveStageLevel extends Stage {

    /**
     * Assigned only when gameScreen.gctr.pictr is non-null; otherwise it stays null.
     */
    public MyTextureActor mtr;

    BaseGameScreen gameScreen;

    private MyShadowButton confirmButton;
    private MyTextureActor confirmTip;
    private MyShadowButton saveButton;
    private MyTextureActor saveTip;
    private MyShadowButton shareButton;
    private MyTextureActor shareTip;

    /**
     * Protected so a subclass can reuse it; it is non-touchable, so it never blocks taps while it
     * covers the stage.
     */
    protected MyNinePatchActor fadeOverlay;

    public SaveStageLevel(BaseGameScreen gameScreen) {
        // The stretch viewport maps the fixed 480x800 layout onto any screen size, and the stage
        // draws with the game's shared batch.
        super(new StretchViewport(480, 800), TG.getTG().getBatch());
        this.gameScreen = gameScreen;

        initButton();

        initTuto();
    }

    /**
     * Each star starts 50 to 150 units from the center (240,400) at angle a*starIndex, where a is
     * random per star. For example, a=30, starIndex=3 and b=100 give 90 degrees and a start at
     * (340,400), and the star then drifts 300 units right per cycle. Star 0 always gets angle 0,
     * so it sits straight above the center.
     */
    private void initadd() {
        final Group starGroup = new Group();
        addActor(starGroup);
        TextureAtlas.AtlasRegion r = MyAssets.assetRegion("texzyP-wanc_tx_xxP");
        final MyTextureActor[] stars = new MyTextureActor[12];
        for (starIndex = 0; starIndex < stars.length; starIndex++) {
            final float a = MathUtils.random(360);
            stars[starIndex] = new MyTextureActor(r) {
                @Override
                public void act(float delta) {
                    // The forever moveBy never ends by itself, so leaving the 480x800 area (with a
                    // 40-unit margin, the star's size) is the only thing that removes a star.
                    if (getX() < -40 || getX() > 480) {
                        remove();
                    }
                    if (getY() < -40 || getY() > 800) {
                        remove();
                    }
                    super.act(delta);
                }
            };
            stars[starIndex].setSize(40, 40);
            float b = 50 + MathUtils.random(100);
            stars[starIndex].setAnchorPosition(240 + b * MathUtils.sinDeg(a * starIndex), 400 + b * MathUtils.cosDeg(a * starIndex));
            // the stage adds each star to the group after a short random delay
            addAction(Actions.sequence(Actions.delay(MathUtils.random(0, 0.5f)), new Action() {

                // Copies the index while the action is built; reading starIndex when the delay
                // ends would give 12, past the array's end.
                int t = starIndex;

                @Override
                public boolean act(float delta) {
                    starGroup.addActor(stars[t]);
                    return true;
                }
            }));
            // Stars start invisible at zero scale, and the loops below bring them in.
            stars[starIndex].setScale(0);
            stars[starIndex].setColor(1, 1, 1, 0);
            // Scale and fade share k, so each star pulses in step, with a full cycle of 2k seconds
            // (0.8 to 1.2).
            float k = MathUtils.random(0.4f, 0.6f);
            stars[starIndex].addAction(Actions.forever(Actions.moveBy(300 * MathUtils.sinDeg(a * starIndex), 300 * MathUtils.cosDeg(a * starIndex), MathUtils.random(0.8f, 1))));
            stars[starIndex].addAction(Actions.forever(Actions.rotateBy(30, MathUtils.random(0.15f, 0.25f))));
            stars[starIndex].addAction(Actions.forever(Actions.sequence(Actions.scaleTo(1, 1, k, Interpolation.sine), Actions.scaleTo(0.5f, 0.5f, k, Interpolation.sine))));
            stars[starIndex].addAction(Actions.forever(Actions.sequence(Actions.alpha(1, k, Interpolation.sine), Actions.alpha(0, k, Interpolation.sine))));
        }
    }

    /**
     * A field rather than a loop local because initadd builds anonymous classes inside the loop;
     * each one copies it into t.
     */
    int starIndex;

    /**
     * Removes all six controls; an actor that has no parent is left as it is.
     */
    public void removeButtons() {
        confirmButton.remove();
        confirmTip.remove();
        saveButton.remove();
        saveTip.remove();
        shareButton.remove();
        shareTip.remove();
    }

    private String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    protected void initButton() {

        // Handles both Backspace and the Android Back key.
        addListener(new InputListener() {
            @Override
            public boolean keyUp(InputEvent event, int keycode) {
                if (keycode == Input.Keys.BACKSPACE || keycode == Input.Keys.BACK) {
                    if (!TG.getTG().pr.ar.isFullScreenSmallShowing()) {
                        // Scans from the last actor backwards so the most recently added Panel is
                        // hidden first; the break hides only one panel per key press.
                        for (int a = getActors().size - 1; a >= 0; a--) {
                            if (getActors().get(a) instanceof Panel) {
                                ((Panel) getActors().get(a)).hide();
                                break;
                            }
                        }
                    } else {
                        TG.getTG().pr.ar.closeFullScreenSmall();
                    }

                }
                return super.keyUp(event, keycode);
            }
        });


        // The framed picture is shown only when the game screen has a picture.
        if (gameScreen.gctr.pictr != null) {
            MyNinePatchActor n = new MyNinePatchActor(MyAssets.assetNinePath("jiemzyP-tongy_bs_zzP"));
            n.setSize(480, 800);
            n.setColor(0, 0, 0, 0.7f);
            addActor(n);
            // Non-touchable so the dim layer does not swallow taps meant for the actors above it.
            n.setTouchable(Touchable.disabled);

            Group g = new Group();
            addActor(g);
            // Children are anchored at (0,0), so they are centered on the screen, and the group's
            // scale and rotation pivot there.
            g.setPosition(240, 400);
            MyNinePatchActor kn = new MyNinePatchActor(MyAssets.assetNinePath("youxzyP-baoc_tp_bk9P"));
            kn.setSize(432, 709);
            kn.setAnchorPosition(0, 0);
            g.addActor(kn);
            mtr = new MyTextureActor(gameScreen.gctr.pictr);
            // Slightly smaller than the 432x709 frame, leaving about 8 units of border on each
            // side.
            mtr.setSize(415.68f, 692.8f);
            mtr.setAnchorPosition(0, 0);
            g.addActor(mtr);
            g.setScale(1.1f);
            // Starts at 1.1 and settles to 1 over 0.5 s while tilting to -15 degrees.
            g.addAction(Actions.parallel(Actions.scaleTo(1, 1, 0.5f), Actions.rotateTo(-15, 0.5f)));

        }
        initgif();

        initadd();
        fadeOverlay = new MyNinePatchActor(MyAssets.assetNinePath("jiemzyP-tongy_bs_zzP"));
        fadeOverlay.setSize(480, 800);
        fadeOverlay.setColor(1, 1, 1, 1);
        addActor(fadeOverlay);
        fadeOverlay.setTouchable(Touchable.disabled);
        // A white full-screen flash that fades to transparent in 0.15 s.
        fadeOverlay.addAction(Actions.alpha(0, 0.15f));


        TG.getTG().soundp.playsound("showing");

        TG.getTG().pr.ar.showFeatureView(0, 700, 480, 800, false);
        TG.getTG().soundp.LoopMuisc("");


    }

    /**
     * Runs only at tutorial step 2. After 0.3 s it shows TutoDialog4 and moves the step to 3.
     */
    protected void initTuto() {
        if (TG.getTG().dataall.datapro.tutoshow == 2) {
            addAction(Actions.sequence(Actions.delay(0.3f), new Action() {
                @Override
                public boolean act(float delta) {
                    SaveStageLevel.this.addActor(new TutoDialog4() {
                        @Override
                        public void hide() {
                            // If the step is still 3 when TutoDialog4 closes, TutoDialog5 is added
                            // through an action, so it appears on the stage's next act.
                            if (TG.getTG().dataall.datapro.tutoshow == 3) {
                                SaveStageLevel.this.addAction(new Action() {
                                    @Override
                                    public boolean act(float delta) {
                                        SaveStageLevel.this.addActor(new TutoDialog5());
                                        return true;
                                    }
                                });
                            }
                            super.hide();
                        }
                    });

                    // Set right after the dialog is added, so the hide check above sees 3 unless
                    // other code changes the step first.
                    TG.getTG().dataall.datapro.tutosh(3);
                    return true;
                }
            }));
        }
    }




    /**
     * Each button has a matching label image at the same spot; the labels are non-touchable so
     * taps reach the button under them.
     */
    public void initgif() {
        confirmButton = new MyShadowButton(MyAssets.assetRegion("jieszyP-jies_an_tyP"), MyAssets.assetRegion("jieszyP-jies_an_tyP")) {
            @Override
            public void clicked() {
                quedpress();
                super.clicked();
            }
        };
        confirmButton.setAnchorPosition(390, 160);
        addActor(confirmButton);
        confirmTip = new MyTextureActor(MyAssets.assetRegion("youxzyP-baoc_an_qdP"));
        confirmTip.setAnchorPosition(395, 160);
        confirmTip.setTouchable(Touchable.disabled);
        addActor(confirmTip);
        saveButton = new MyShadowButton(MyAssets.assetRegion("jieszyP-jies_an_tyP"), MyAssets.assetRegion("jieszyP-jies_an_tyP")) {
            @Override
            public void clicked() {
                // Runtime permission checks apply only from API 23; older versions save straight
                // away.
                if (Build.VERSION.SDK_INT >= 23) {

                    if (ContextCompat.checkSelfPermission(MainActivity.staticInstance, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        // clicked runs on the libGDX render thread, so the Android permission
                        // request is posted to the UI thread.
                        MainActivity.staticInstance.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ActivityCompat.requestPermissions(MainActivity.staticInstance,
                                        permissions, 321);
                            }
                        });

                        // The save is stored on MainActivity instead of run here; this stage never
                        // runs it itself.
                        MainActivity.staticInstance.runOnGetPermission = new Runnable() {
                            @Override
                            public void run() {
                                gameScreen.gctr.gr.saveJpg(true);
                            }
                        };

                    } else {
                        gameScreen.gctr.gr.saveJpg(true);
                    }
                } else {
                    gameScreen.gctr.gr.saveJpg(true);
                }


            }
        };
        saveButton.setAnchorPosition(240, 160);
        addActor(saveButton);
        saveTip = new MyTextureActor(MyAssets.assetRegion("youxzyP-tus_tp_bcP"));
        saveTip.setAnchorPosition(240, 160);
        saveTip.setTouchable(Touchable.disabled);
        addActor(saveTip);


        // the share button and its label are built but not added to the stage
        shareButton = new MyShadowButton(MyAssets.assetRegion("jieszyP-jies_an_tyP"), MyAssets.assetRegion("jieszyP-jies_an_tyP")) {
            @Override
            public void clicked() {
                if (Build.VERSION.SDK_INT >= 23) {

                    if (ContextCompat.checkSelfPermission(MainActivity.staticInstance, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        MainActivity.staticInstance.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ActivityCompat.requestPermissions(MainActivity.staticInstance,
                                        permissions, 321);
                            }
                        });

                        MainActivity.staticInstance.runOnGetPermission = new Runnable() {
                            @Override
                            public void run() {
                                gameScreen.gctr.share();
                            }
                        };

                    } else {
                        gameScreen.gctr.share();
                    }
                } else {
                    gameScreen.gctr.share();
                }


            }
        };
        shareButton.setAnchorPosition(90, 160);
        shareTip = new MyTextureActor(MyAssets.assetRegion("youxzyP-zant_tp_fxP"));
        shareTip.setAnchorPosition(90, 160);
        shareTip.setTouchable(Touchable.disabled);


        // Each control pops in: it waits, grows to 1.1 over 0.267 s, dips to 0.95 and settles at
        // 1, taking 0.667 s in all. The delays (0.2 for share, 0.267 for save, 0.333 for confirm)
        // stagger them from left to right, so confirm finishes at 1.0 s.
        confirmButton.setScale(0);
        confirmButton.addAction(Actions.sequence(Actions.delay(0.33333334f), Actions.scaleTo(1.1f, 1.1f, 0.26666668f, Interpolation.sine), Actions.scaleTo(0.95f, 0.95f, 0.2f, Interpolation.sine), Actions
                .scaleTo(1, 1, 0.2f, Interpolation.sine)));
        confirmTip.setScale(0);
        confirmTip.addAction(Actions.sequence(Actions.delay(0.33333334f), Actions.scaleTo(1.1f, 1.1f, 0.26666668f, Interpolation.sine), Actions.scaleTo(0.95f, 0.95f, 0.2f, Interpolation.sine), Actions
                .scaleTo(1, 1, 0.2f, Interpolation.sine)));
        saveButton.setScale(0);
        saveButton.addAction(Actions.sequence(Actions.delay(0.26666667f), Actions.scaleTo(1.1f, 1.1f, 0.26666668f, Interpolation.sine), Actions.scaleTo(0.95f, 0.95f, 0.2f, Interpolation.sine), Actions
                .scaleTo(1, 1, 0.2f, Interpolation.sine)));
        saveTip.setScale(0);
        saveTip.addAction(Actions.sequence(Actions.delay(0.26666667f), Actions.scaleTo(1.1f, 1.1f, 0.26666668f, Interpolation.sine), Actions.scaleTo(0.95f, 0.95f, 0.2f, Interpolation.sine), Actions
                .scaleTo(1, 1, 0.2f, Interpolation.sine)));
        shareButton.setScale(0);
        shareButton.addAction(Actions.sequence(Actions.delay(0.2f), Actions.scaleTo(1.1f, 1.1f, 0.26666668f, Interpolation.sine), Actions.scaleTo(0.95f, 0.95f, 0.2f, Interpolation.sine), Actions
                .scaleTo(1, 1, 0.2f, Interpolation.sine)));
        shareTip.setScale(0);
        shareTip.addAction(Actions.sequence(Actions.delay(0.2f), Actions.scaleTo(1.1f, 1.1f, 0.26666668f, Interpolation.sine), Actions.scaleTo(0.95f, 0.95f, 0.2f, Interpolation.sine), Actions
                .scaleTo(1, 1, 0.2f, Interpolation.sine)));
    }


    /**
     * After 0.7 s, which is after the 0.5 s slide has ended, it asks the game screen to show its
     * rating view.
     */
    protected void quedpress() {
        addAction(Actions.sequence(Actions.delay(0.7f), new Action() {
            @Override
            public boolean act(float delta) {
                gameScreen.showRate();
                return true;
            }
        }));
        // Every control slides 480 units to the right, past the screen edge, with a swing-in ease.
        confirmButton.addAction(Actions.moveBy(480, 0, 0.5f, Interpolation.swingIn));
        confirmTip.addAction(Actions.moveBy(480, 0, 0.5f, Interpolation.swingIn));
        saveButton.addAction(Actions.moveBy(480, 0, 0.5f, Interpolation.swingIn));
        saveTip.addAction(Actions.moveBy(480, 0, 0.5f, Interpolation.swingIn));

        shareButton.addAction(Actions.moveBy(480, 0, 0.5f, Interpolation.swingIn));
        shareTip.addAction(Actions.moveBy(480, 0, 0.5f, Interpolation.swingIn));


        // Disabling touch right away blocks a second press while the slide runs.
        confirmButton.setTouchable(Touchable.disabled);
        confirmTip.setTouchable(Touchable.disabled);
        saveButton.setTouchable(Touchable.disabled);
        saveTip.setTouchable(Touchable.disabled);
        shareButton.setTouchable(Touchable.disabled);
        shareTip.setTouchable(Touchable.disabled);

    }


}
