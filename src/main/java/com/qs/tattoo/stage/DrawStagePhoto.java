/*
 * Photo-mode variant of DrawStageLevel that overrides three of its hooks. Pause opens the photo
 * pause panel. initGdj builds a marker whose height follows the gesture controller's scale each
 * frame. initUp adds a pulsing finish button that opens the draw confirmation dialog.
 */
package com.qs.tattoo.stage;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.qs.tattoo.panels.DialogConfirmDrawPanel2;
import com.qs.tattoo.panels.SetPausePhotoPanel;
import com.qs.tattoo.screens.BaseGameScreen;
import com.qs.utils.MyAssets;
import com.qs.utils.MyShadowButton;
import com.qs.utils.MyTextureActor;

public class DrawStagePhoto extends DrawStageLevel {
    public DrawStagePhoto(BaseGameScreen baseGameScreen) {
        super(baseGameScreen);
    }

    @Override
    protected void Pause() {
        addActor(new SetPausePhotoPanel());
    }

    @Override
    protected void initGdj() {
        gdj = new MyTextureActor(MyAssets.assetRegion("youxzyP-tus_an_gdjP")) {
            @Override
            public void act(float delta) {
                // The y value is (4/3 - scl/3)*200 + 220. A scale of 1 gives 420 and a scale of 4
                // gives 220, so the marker drops as the scale grows.
                setAnchorPosition(435, (4 / 3f - scre.gctr.gc.getScl() / 3f) * 200 + 220);
                super.act(delta);
            }
        };
        gdj.setAnchorPosition(435, 220);//设置滚动条位置
        gdj.setTouchable(Touchable.disabled);
        addActor(gdj);
    }

    @Override
    protected void initUp() {
        //创建界面
        //完成按钮
        MyShadowButton finishButton = new MyShadowButton(MyAssets.assetRegion("youxzyP-xuant_an_qdP"), MyAssets.assetRegion("youxzyP-xuant_an_qdP")) {
            @Override
            public void clicked() {
                DrawStagePhoto.this.addActor(new DialogConfirmDrawPanel2());
            }
        };

        finishButton.setAnchorPosition(68, 750);
        finishButton.setScale(0.8f);//缩至原来的0.8倍
        // The button pulses forever between 0.8 and 0.84 scale, taking 2 seconds each way on a
        // sine curve.
        finishButton.addAction(Actions.forever(Actions.sequence(Actions.scaleTo(0.84f, 0.84f, 2, Interpolation.sine), Actions.scaleTo(0.8f, 0.8f, 2, Interpolation.sine))));
        addActor(finishButton);

    }
}
