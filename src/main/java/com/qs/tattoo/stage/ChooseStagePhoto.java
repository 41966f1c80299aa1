/*
 * Builds the 480x800 photo-mode screen for picking a tattoo pattern. The top confirm button, coin
 * icon and price label check the unlock flag ttunlock[scre.typeid][scre.chosid] every frame, so
 * they follow whatever item the screen currently has selected. Along the bottom, a scroll bar
 * writes tattooChoose.percent, and its knob reads tattooChoose's x position back. Ten category
 * buttons change scre.typeid and reset scre.chosid. On construction the stage resets the screen to
 * category 0, item 0, then fades in from black.
 */
package com.qs.tattoo.stage;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.qs.tattoo.TG;
import com.qs.tattoo.panels.DialogBuyPanel2;
import com.qs.tattoo.panels.DialogConfirmChoosePanelP1;
import com.qs.tattoo.panels.Panel;
import com.qs.tattoo.panels.SetPausePhotoPanel;
import com.qs.tattoo.screens.BaseGameScreen;
import com.qs.tattoo.utils.TattooChoose;
import com.qs.utils.MyAssets;
import com.qs.utils.MyFontLabel;
import com.qs.utils.MyNinePatchActor;
import com.qs.utils.MyShadowButton;
import com.qs.utils.MyTextureActor;

/*
选择图案界面view
 */
public class ChooseStagePhoto extends Stage {

    BaseGameScreen scre;             //游戏screen
    TattooChoose tattooChoose;        //图案选择栏
    /**
     * Loop counter kept as a field because anonymous classes cannot capture a changing local; each
     * button copies it into its own tid.
     */
    int pid;
    private MyNinePatchActor fadeOverlay;

    //构造方法
    public ChooseStagePhoto(BaseGameScreen baseGameScreen) {
        // Every position below is in this 480x800 virtual space, stretched to fit the real screen.
        super(new StretchViewport(480, 800), TG.getTG().getBatch());
        this.scre = baseGameScreen;

        //键盘事件
        addListener(new InputListener() {

            @Override
            public boolean keyUp(InputEvent event, int keycode) {
                // Back has three steps: close the full-screen small view if it is showing;
                // otherwise hide the topmost Panel; only if neither applies, open the pause panel.
                if (keycode == Input.Keys.DEL || keycode == Input.Keys.BACK) {
                    if (TG.getTG().pr.ar.isFullScreenSmallShowing()) {
                        TG.getTG().pr.ar.closeFullScreenSmall();
                        return super.keyUp(event, keycode);
                    }
                    // Actors are searched from last to first, and the last-added actor draws on
                    // top, so only the uppermost Panel is hidden.
                    for (int i = getActors().size - 1; i >= 0; i--) {
                        if (getActors().get(i) instanceof Panel) {
                            ((Panel) getActors().get(i)).hide();
                            return super.keyUp(event, keycode);
                        }
                    }
                    addActor(new SetPausePhotoPanel());
                }
                //键盘缩放与旋转
                if(keycode==Input.Keys.W){
                    scre.gctr.gc.fangda3();
                }else if(keycode==Input.Keys.S){
                    scre.gctr.gc.suoxiao3();
                }else if(keycode==Input.Keys.Q){
                    scre.gctr.gc.zuozhuan3();
                }else if(keycode==Input.Keys.E){
                    scre.gctr.gc.youzhuan3();
                }

                return super.keyUp(event, keycode);
            }
        });

        //确定按钮创建
        MyShadowButton confirmButton = new MyShadowButton(MyAssets.assetRegion("youxzyP-xuant_an_qdP"), MyAssets.assetRegion("youxzyP-xuant_an_qdP")) {
            @Override
            public void act(float delta) {
                //未解锁时置灰
                if (TG.getTG().dataall.datatattoo.ttunlock[scre.typeid][scre.chosid] == 0) {
                    setDefColor(Color.GRAY);
                } else if (TG.getTG().dataall.datatattoo.ttunlock[scre.typeid][scre.chosid] == 1) {
                    setDefColor(Color.WHITE);
                }
                super.act(delta);
            }

            @Override
            public void clicked() {
                // For a locked item the button opens the buy dialog for the current chosid; for an
                // unlocked one it opens the confirm dialog.
                if (TG.getTG().dataall.datatattoo.ttunlock[scre.typeid][scre.chosid] == 0) {
                    ChooseStagePhoto.this.addActor(new DialogBuyPanel2(scre, scre.chosid));
                } else if (TG.getTG().dataall.datatattoo.ttunlock[scre.typeid][scre.chosid] == 1) {
                    ChooseStagePhoto.this.addActor(new DialogConfirmChoosePanelP1());
                }
            }
        };
        confirmButton.setAnchorPosition(68, 750);
        confirmButton.setScale(0.8f);
        addActor(confirmButton);

        //图层-------------------
        MyTextureActor coinIcon = new MyTextureActor(MyAssets.assetRegion("jiemzyP-guank_tp_jbP")) {
            @Override
            public void act(float delta) {
                if (TG.getTG().dataall.datatattoo.ttunlock[scre.typeid][scre.chosid] == 0) {
                    setVisible(true);
                } else if (TG.getTG().dataall.datatattoo.ttunlock[scre.typeid][scre.chosid] == 1) {
                    setVisible(false);
                }
                super.act(delta);
            }
        };
        // The coin icon sits 15 units above the button centre and the price sits 15 below. The
        // icon is not touchable, so taps on it reach the button underneath.
        coinIcon.setAnchorPosition(68, 750 + 15);
        coinIcon.setTouchable(Touchable.disabled);
        addActor(coinIcon);

        MyFontLabel priceLabel = new MyFontLabel("", MyAssets.shuzfont()) {
            //未解锁时显示价格
            @Override
            public void act(float delta) {
                if (TG.getTG().dataall.datatattoo.ttunlock[scre.typeid][scre.chosid] == 0) {
                    // The cost table is offset by 5, so chosid 5 reads cost[0] and chosid 7 reads
                    // cost[2].
                    setStr("" + TG.getTG().dataall.datatattoo.cost[scre.chosid - 5]);
                    setVisible(true);
                } else if (TG.getTG().dataall.datatattoo.ttunlock[scre.typeid][scre.chosid] == 1) {
                    setVisible(false);
                }
                super.act(delta);
            }

        };
        priceLabel.setAnchorPosition(68, 750 - 15);
        addActor(priceLabel);

        //快捷菜单键
        MyShadowButton menu = new MyShadowButton(MyAssets.assetRegion("youxzyP-xuant_an_ztP"), MyAssets.assetRegion("youxzyP-xuant_an_ztP")) {
            @Override
            public void clicked() {
                ChooseStagePhoto.this.addActor(new SetPausePhotoPanel());
            }
        };
        menu.setAnchorPosition(420, 750);

        addActor(menu);
        // This icon is drawn over the menu button with touch disabled, so taps still reach the
        // button.
        MyTextureActor menutx = new MyTextureActor(MyAssets.assetRegion("youxzyP-xuant_tp_ztP"));
        menutx.setAnchorPosition(420, 750);
        menutx.setTouchable(Touchable.disabled);
        addActor(menutx);

        //底部衬底

        MyNinePatchActor bgimg = new MyNinePatchActor(MyAssets.assetNinePath("jiemzyP-tongy_bs_zzP"));
        bgimg.setSize(480, 214);
        bgimg.setPosition(0, 0);
        // The bar behind the selector is tinted black at 70% opacity.
        bgimg.setColor(0, 0, 0, 0.7f);
        addActor(bgimg);

        //滚动条-------------------------------------
        MyTextureActor gdt = new MyTextureActor(MyAssets.assetRegion("youxzyP-xuant_tp_hdtP")) {

            //只在滚动条中间区域内命中
            @Override
            public Actor hit(float x, float y, boolean touchable) {
                // Only a 180x24 band around the centre of the bar texture counts as a hit, so the
                // listener below only sees touches inside it.
                if (touchable && this.getTouchable() != Touchable.enabled) return null;
                return x >= getWidth() / 2 - 90 && x < getWidth() / 2 + 90 && y >= getHeight() / 2 - 12 && y < getHeight() / 2 + 12 ? this : null;
            }
        };

        gdt.setAnchorPosition(240, 200);
        addActor(gdt);


        gdt.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Maps the touch x across the 180-wide band to 0..1, clamped. A touch at the
                // texture's centre gives (W/2 + 90 - W/2) / 180 = 0.5.
                float p = (x + 90 - gdt.getWidth() / 2) / 180;
                if (p < 0) {
                    p = 0;
                } else if (p > 1) {
                    p = 1;
                }

                // On touchDown the fraction is scaled by a fixed -520, so a centre tap sets
                // percent to -260.
                p *= -520;
                tattooChoose.percent = p;

                return true;
            }

            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                float p = (x + 90 - gdt.getWidth() / 2) / 180;
                if (p < 0) {
                    p = 0;
                } else if (p > 1) {
                    p = 1;
                }
                // During a drag the fraction is scaled by tattooChoose.movmax instead, so the
                // value follows the bar's own travel limit.
                float i = p * tattooChoose.movmax;
                tattooChoose.percent = i;
                super.touchDragged(event, x, y, pointer);
            }
        });

        //滚动条滑块--------------------------------------------跟随图案选择栏左右移动
        MyTextureActor goudong = new MyTextureActor(MyAssets.assetRegion("youxzyP-xuant_an_gddP")) {
            @Override
            public void act(float delta) {
                // The knob converts the bar's x to a fraction of movmax, then to an offset between
                // -85 and 85 around x 240. For example, x = movmax/2 gives 0.5*170 - 85 = 0, which
                // puts the knob at 240.
                setAnchorXPosition(tattooChoose.getX() / tattooChoose.movmax * 170 - 85 + 240);
                super.act(delta);
            }
        };
        goudong.setAnchorPosition(240, 200);
        goudong.setTouchable(Touchable.disabled);
        addActor(goudong);

        //图案选择栏
        tattooChoose = new TattooChoose(scre);
        addActor(tattooChoose);
        //图案目录按钮初始化-----------------------------------------------------------
        MyTextureActor[] button = new MyTextureActor[10];
        //图案目录按钮
        for (pid = 0; pid <10; pid++) {
            button[pid] = new MyTextureActor(MyAssets.assetRegion("youxzyP-xuant_an_wxP")) {
                int tid = pid;

                @Override
                public void act(float delta) {
                    // Every frame the button shows the selected texture only if it matches
                    // scre.typeid, then forces width 94 and reapplies the same grid anchor.
                    setTextureRegion(MyAssets.assetRegion(scre.typeid == tid ? "youxzyP-xuant_an_xzP" : "youxzyP-xuant_an_wxP"));

                    setWidth(94);
                    setAnchorPosition(96 * (tid % 5) + 48, 70 - 45 * (tid / 5));
                    super.act(delta);
                }
            };
            button[pid].setAnchorPosition(96 * (pid % 5) + 48, 70 - 45 * (pid / 5));
            addActor(button[pid]);


            button[pid].addListener(new InputListener() {
                int tid = pid;

                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    // Selecting a category stores it as the screen type and in level data as
                    // tattuse, and restarts at item 0. It then reloads the pattern texture with
                    // the new ids and refreshes the selection bar.
                    scre.typeid = tid;
                    TG.getTG().dataall.datalevel.tattuse = tid;
                    scre.chosid = 0;
                    scre.gctr.changetex(scre.typeid, scre.chosid);
                    tattooChoose.updatetex();

                    return super.touchDown(event, x, y, pointer, button);
                }
            });
        }

        //水平条目的判断 每行5个，一共有10个
        MyFontLabel label[] = new MyFontLabel[10];
        // The labels use the same grid as the buttons. They are added after the buttons, so they
        // draw on top of them.
        for (int i = 0; i < 10; i++) {
            label[i] = new MyFontLabel(TG.getTG().dataall.datatattoo.name[i], MyAssets.niuqufont());
            label[i].setPosition(96 * (i % 5) + 48, 70 - 45 * (i / 5));
            label[i].setScale(0.9f, 1);
            addActor(label[i]);
        }


        //-------------------------------------------------------
        scre.typeid = 0;
        TG.getTG().dataall.datalevel.tattuse = 0;
        scre.chosid = 0;
        scre.gctr.changetex(scre.typeid, scre.chosid);
        tattooChoose.updatetex();

        //-----------------切换Screen------------------------------------------------
        //黑屏渐变
        fadeOverlay = new MyNinePatchActor(MyAssets.assetNinePath("jiemzyP-tongy_bs_zzP"));
        fadeOverlay.setSize(480, 800);
        fadeOverlay.setColor(0, 0, 0, 1);
        addActor(fadeOverlay);
        fadeOverlay.setTouchable(Touchable.disabled);
        fadeOverlay.addAction(Actions.alpha(0, 0.3f));
        //功能列表
        TG.getTG().pr.ar.closeFeatureView();


    }



}
