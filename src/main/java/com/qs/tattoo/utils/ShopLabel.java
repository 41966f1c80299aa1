/*
 * Shows the player's cash next to a coin icon on a background bar, optionally with a button that
 * opens a new ShopPanel on the stage. The number label polls the cash value each frame. When it
 * changes, cashonchange pulses and shakes the icon and counts the shown number from the old amount
 * to the new one over one second. nowcash is the number drawn and changecash the last cash value
 * seen; only that animation moves nowcash toward it.
 */
package com.qs.tattoo.utils;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.qs.tattoo.TG;
import com.qs.tattoo.panels.ShopPanel;
import com.qs.utils.MyAssets;
import com.qs.utils.MyFontLabel;
import com.qs.utils.MyNinePatchActor;
import com.qs.utils.MyShadowButton;
import com.qs.utils.MyTextureActor;

import java.text.DecimalFormat;

public class ShopLabel extends Group {
    private MyTextureActor jinbtp;
    private MyFontLabel cashnum;

    /**
     * Groups digits by thousands, e.g. 1234567 is shown as "1,234,567".
     */
    DecimalFormat df=new DecimalFormat("#,###");
    int nowcash;
    int changecash;

    public ShopLabel(boolean cannext,int type) {
        super();
        MyNinePatchActor myNinePatchActor;
        myNinePatchActor = new MyNinePatchActor(MyAssets.assetNinePath("jiemzyP-guank_an_jbax9P"));
        // type 1 picks the alternate background, while the button below uses its alternate image
        // for any type other than 0.
        if(type==1)
            myNinePatchActor.setTextureRegion(MyAssets.assetNinePath("jiemzyP-guank_an_jbaxh9P"));

        myNinePatchActor.setSize(185, 43);
        myNinePatchActor.setAnchorPosition(-13, 0);

        addActor(myNinePatchActor);
        nowcash = TG.getTG().dataall.datapro.cash;
        changecash = TG.getTG().dataall.datapro.cash;

        if (cannext) {
            MyShadowButton button;
            if(type==0) {
                button = new MyShadowButton(MyAssets.assetRegion(
                        "jiemzyP-guank_an_jbwaxP"), MyAssets.assetRegion(
                        "jiemzyP-guank_an_jbwaxP")) {
                    @Override
                    public void clicked() {
                        getStage().addActor(new ShopPanel());
                    }
                };
            }else{
                button = new MyShadowButton(MyAssets.assetRegion(
                        "jiemzyP-guank_an_jbwaxhP"), MyAssets.assetRegion(
                        "jiemzyP-guank_an_jbwaxhP")) {
                    @Override
                    public void clicked() {
                        getStage().addActor(new ShopPanel());
                    }
                };
            }
                button.setAnchorPosition(80, 0);
            addActor(button);
        }

        jinbtp = new MyTextureActor(MyAssets.assetRegion("jiemzyP-guank_tp_jbP"));
        jinbtp.setAnchorPosition(-75, 0);
        addActor(jinbtp);

        cashnum = new MyFontLabel("999", MyAssets.shuzfont()) {
            @Override
            public void act(float delta) {
                // Comparing with the last seen value starts the animation once per change rather
                // than every frame.
                if(changecash != TG.getTG().dataall.datapro.cash){
                    changecash = TG.getTG().dataall.datapro.cash;
                    cashonchange();
                }
                //这里更新数字
                setStr(""+df.format(nowcash));
                super.act(delta);
            }
        };
        cashnum .setPosition(0,0);



        addActor(cashnum);


    }

    protected void cashonchange() {
        // Clearing first makes a new change restart the effects instead of stacking them. The
        // count then starts again from the nowcash currently shown.
        jinbtp.clearActions();
        // Two cycles, each a half-second growth to 1.2 followed by an instant return to 1.
        jinbtp.addAction(Actions.repeat(2, Actions.sequence(
                Actions.scaleTo(1.2f, 1.2f, 0.5f, Interpolation.linear),
                Actions.scaleTo(1f, 1f))));
        jinbtp.addAction(new Action() {
            float alt = 0f;

            @Override
            public boolean act(float delta) {
                alt += delta;
                if (alt > 1) {
                    alt = 1;
                    return true;
                } else {
                    // The offsets come from the wall clock rather than from alt. For about one
                    // second the icon shakes within ±1.5 px of its rest anchor at (-75, 0).
                    long t = System.currentTimeMillis() % 360;
                    float dx = (MathUtils.sinDeg(t * 2.2f));
                    float dy = (MathUtils.sinDeg(t * 2.9f));
                    jinbtp.setAnchorPosition(-75+dx  * 1.5f, 0+dy  * 1.5f);
                }
                return false;
            }
        });

        cashnum.clearActions();
        cashnum.addAction(new Action() {
            int oldmoney = nowcash;
            int tomoney = changecash;
            float alt = 0f;

            @Override
            public boolean act(float delta) {
                alt += delta;
                if (alt > 1) {
                    alt = 1;
                    nowcash = tomoney;
                    return true;
                } else {
                    // Linear interpolation: from 1000 to 2000 at alt 0.25 the label shows 1,250,
                    // and after one second it lands on tomoney exactly.
                    nowcash = (int) ((tomoney - oldmoney) * alt + oldmoney);
                }
                return false;
            }
        });

    }
}
