/*
 * Covers the screen with a black overlay and, on the first stage update, records entry into level
 * lid and switches to that level's game screen.
 */
package com.qs.tattoo.screens;

import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.qs.tattoo.TG;
import com.qs.utils.MyAssets;
import com.qs.utils.MyNinePatchActor;

public class PassScreen extends ScreenAdapter {
    int lid;
    Stage s;

    public PassScreen(int id) {
        lid = id;
        s = new Stage(new StretchViewport(480, 800), TG.getTG().getBatch());
    }

    public void render(float delta) {
        s.act(delta);
        s.draw();
        super.render(delta);
    }

    public void show() {
        MyNinePatchActor mpa = new MyNinePatchActor(
                MyAssets.assetNinePath("jiemzyP-tongy_bs_zzP"));
        mpa.setSize(480, 800);
        mpa.setColor(Color.BLACK);
        s.addActor(mpa);
        // Returning true completes the action after its single run, so the level is entered and
        // the screen switched only once.
        mpa.addAction(new Action() {
            @Override
            public boolean act(float delta) {

                TG.getTG().dataall.datalevel.enter(lid);
                TG.getTG().setScreen(new GameScreenLevel(lid));
                return true;
            }
        });
        super.show();
    }


}
