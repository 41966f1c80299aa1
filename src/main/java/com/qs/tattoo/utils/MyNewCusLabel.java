/*
 * Shows a 450×40 bar about the next new customer. Each frame it works out one of four states from
 * the shared unlock data and switches the background, message, portrait and name to match. act
 * works out the state but rebuilds the visuals only when it differs from the stored one, so most
 * frames cost a few comparisons. A countdown label reads the same data on its own. Once the unlock
 * time passes it calls unlocknew(), which can change the next computed state. reHeight crops a
 * portrait copy to a fixed height before it is shown.
 */
package com.qs.tattoo.utils;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;
import com.qs.tattoo.TG;
import com.qs.utils.MyAssets;
import com.qs.utils.MyFontLabel;
import com.qs.utils.MyNinePatchActor;
import com.qs.utils.MyTextureActor;

public class MyNewCusLabel extends Group {

    /**
     * Last applied state. Starting at -1, which no computed state equals, makes the first act
     * apply a layout. The countdown label also reads it to decide whether to show.
     */
    int status =-1;
    private MyTextureActor head, namelight;
    private MyNinePatchActor back;
    private MyFontLabel word;
    private TextureAtlas.AtlasRegion hd;
    private MyFontLabel custname;

    public MyNewCusLabel() {
        super();
        setSize(450, 40);
        back = new MyNinePatchActor(MyAssets.assetNinePath("jiemzyP-yinz_tp_bqa9P"));
        back.setSize(450, 40);
        addActor(back);

        hd = null;
        // Starts with no texture; status 2 is the only state that assigns a portrait.
        head = new MyTextureActor(hd);
        addActor(head);


        word = new MyFontLabel("解锁新称号以获得新客户", MyAssets.shuzfont());
        word.setAnchorPosition(70, 20);
        word.setActorAlign(Align.left);
        addActor(word);

        // Countdown shown only in status 1, formatted as minutes:seconds with no hour part. For
        // example, 125,400 ms left gives 125 s, so 2 min and 5 s, and the padding yields "2:05";
        // 3,725 s gives "62:05".
        MyFontLabel timek = new MyFontLabel("000", MyAssets.shuzfont()) {
            @Override
            public void act(float delta) {
                //这里计算剩余时间
                if (MyNewCusLabel.this.status == 1) {
                    long timenow = System.currentTimeMillis();

                    long theday = TG.getTG().dataall.datasecret.nextunlocktime;
                    long during = theday - timenow;

                    if (during >= 0) {
                        int num = (int) (during / 1000);

                        int min = num / 60;
                        int miao = num % 60;
                        String outstr = "" + miao;
                        if (miao < 10) {
                            outstr = "0" + outstr;
                        }
                        outstr = min + ":" + outstr;
                        setStr(outstr);
                        setVisible(true);
                    } else {
                        // Once the deadline has passed, the unlock is triggered here and the label
                        // hides. This repeats each frame for as long as status stays 1 and the
                        // deadline stays in the past.
                        TG.getTG().dataall.datasecret.unlocknew();
                        setVisible(false);
                    }
                } else {
                    setVisible(false);
                }
                super.act(delta);
            }
        };
        timek.setAnchorPosition(400, 20);
        addActor(timek);

        // namelight and custname share anchor (400, 20) with the countdown. They are visible only
        // in status 2 and the countdown only in status 1, so they never show together.
        namelight = new MyTextureActor(MyAssets.assetRegion("renwtxP-guank_tp_xrbjP"));
        namelight.setColor(0.972549019607843f, 0.427450980392157f, 0.368627450980392f, 1);
        namelight.setAnchorPosition(400, 20);
        namelight.setTouchable(Touchable.disabled);
        namelight.setVisible(false);
        addActor(namelight);

        custname = new MyFontLabel("111", MyAssets.niuqufont());
        custname.setAnchorPosition(400, 20);
        custname.setVisible(false);
        addActor(custname);


    }

    @Override
    public void act(float delta) {

        // Checked in order and the first match wins. compnum of 5 or more gives 3 even if the
        // later conditions hold; otherwise compnum below unlocknum gives 2; otherwise a nonzero
        // titlenum with unlockall() false gives 1; anything else gives 0.
        int ns = TG.getTG().dataall.datasecret.compnum >= 5 ? 3 :
                TG.getTG().dataall.datasecret.compnum < TG.getTG().dataall.datasecret.unlocknum ? 2 :
                        TG.getTG().dataall.datasecret.titlenum != 0 && !TG.getTG().dataall.datasecret.unlockall() ? 1 :
                                0;

        // The branches below run once per change of state, not every frame.
        if (status != ns) {
            status = ns;
            if (status == 0) {
                back.setTextureRegion(MyAssets.assetNinePath("jiemzyP-yinz_tp_bqa9P"));
                back.setSize(450, 40);
                word.setStr("解锁新称号以获得新客户");
                // States without a portrait move the text to x 20; states 1 and 2 keep it at 70 to
                // leave room at the left.
                word.setAnchorPosition(20, 20);
                hd = null;
                head.setTextureRegion(hd);
                namelight.setVisible(false);
                custname.setVisible(false);
            } else if (status == 1) {
                back.setTextureRegion(MyAssets.assetNinePath("jiemzyP-yinz_tp_bql9P"));
                back.setSize(450, 40);
                word.setStr("新客户即将到来");
                word.setAnchorPosition(70, 20);

                hd = null;
                head.setTextureRegion(hd);
                namelight.setVisible(false);
                custname.setVisible(false);
            } else if (status == 2) {
                back.setTextureRegion(MyAssets.assetNinePath("jiemzyP-yinz_tp_bql9P"));
                back.setSize(450, 40);
                word.setStr("新客户已经来了");
                word.setAnchorPosition(70, 20);

                // unlocknum indexes unlocktype, so it must be a valid index whenever compnum <
                // unlocknum holds. Any type outside 0 to 4 falls through to the last portrait.
                int thetype = TG.getTG().dataall.datasecret.unlocktype[TG.getTG().dataall.datasecret.unlocknum];
                if (thetype == 0) {
                    // The AtlasRegion copy constructor gives a separate region, so the in-place
                    // cropping by reHeight changes only this copy and not the region the asset
                    // lookup returns.
                    hd = new TextureAtlas.AtlasRegion(MyAssets.assetRegion("renwtxP-toux_tpd_6P"));
                    custname.setStr("精灵".toUpperCase());
                } else if (thetype == 1) {
                    hd = new TextureAtlas.AtlasRegion(MyAssets.assetRegion("renwtxP-toux_tpd_2P"));
                    custname.setStr("Doge".toUpperCase());
                } else if (thetype == 2) {
                    hd = new TextureAtlas.AtlasRegion(MyAssets.assetRegion("renwtxP-toux_tpd_4P"));
                    custname.setStr("美人鱼".toUpperCase());
                } else if (thetype == 3) {
                    hd = new TextureAtlas.AtlasRegion(MyAssets.assetRegion("renwtxP-toux_tpd_5P"));
                    custname.setStr("Alien".toUpperCase());
                } else if (thetype == 4) {
                    hd = new TextureAtlas.AtlasRegion(MyAssets.assetRegion("renwtxP-toux_tpd_1P"));
                    custname.setStr("Vampire".toUpperCase());
                } else {
                    hd = new TextureAtlas.AtlasRegion(MyAssets.assetRegion("renwtxP-toux_tpd_3P"));
                    custname.setStr("Frankenstein".toUpperCase());
                }

                // The portrait is cropped to 70 px and drawn at half scale, so it takes about 35
                // px of the 40 px bar.
                reHeight(hd, 70);
                head.setTextureRegion(hd);
                head.setAnchorPosition(40, 20);
                head.setScale(0.5f);
                namelight.setVisible(true);
                custname.setVisible(true);
            } else if (status == 3) {
                back.setTextureRegion(MyAssets.assetNinePath("jiemzyP-yinz_tp_bqa9P"));
                back.setSize(450, 40);
                word.setStr("明天再来");
                word.setAnchorPosition(20, 20);

                hd = null;
                head.setTextureRegion(hd);
                namelight.setVisible(false);
                custname.setVisible(false);
            }
        }


        super.act(delta);
    }

    /**
     * Crops the region in place, trimming round = (originalHeight - newheight) / 2 from each
     * vertical side. The side measured by offsetY gives up its transparent padding first and loses
     * packed rows only for the rest; the opposite side then does the same with its padding, up.
     * Example: originalHeight 110, packedHeight 100, offsetY 5 and newheight 70 give round 20.
     * That cuts 15 packed rows on the first side; up then comes to 5, so 15 more go on the other
     * side, leaving packedHeight 70 and originalHeight 70.
     */
    public void reHeight(TextureAtlas.AtlasRegion region, int newheight) {

        int round = (region.originalHeight - newheight) / 2;


        int leftRound = round;

        int regionY = region.getRegionY();
        int regionHeight = region.getRegionHeight();
        int packedHeight = region.packedHeight;
        int originalHeight = region.originalHeight;
        float offsetY = region.offsetY;

        if (region.offsetY < leftRound) {
            int a = (int) (leftRound - region.offsetY);

            packedHeight -= a;
            regionHeight -= a;
            regionY += a;
            offsetY = 0;
            originalHeight -= round;
        } else {
            // Here the padding alone covers the cut, so only the offset and the logical height
            // shrink.
            offsetY -= round;
            originalHeight -= round;
        }

        float up = originalHeight - packedHeight - offsetY;
        if (up < leftRound) {
            int a = (int) (leftRound - up);
            regionHeight -= a;
            packedHeight -= a;
        }
        // Takes the second side's share off the logical height.
        originalHeight -= round;


        // Only the Y position and the height change; X and width stay as they were.
        region.setRegion(region.getRegionX(), regionY, region.getRegionWidth(), regionHeight);

        region.packedHeight = packedHeight;
        region.originalHeight = originalHeight;
        region.offsetY = offsetY;

    }
}
