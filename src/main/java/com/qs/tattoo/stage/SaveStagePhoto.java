/*
 * Reuses the save screen without the tutorial; confirm fades the screen to black over 0.3 s and
 * then opens a new MenuScreen.
 */
package com.qs.tattoo.stage;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.qs.tattoo.TG;
import com.qs.tattoo.screens.BaseGameScreen;
import com.qs.tattoo.screens.MenuScreen;

public class SaveStagePhoto extends SaveStageLevel {
    public SaveStagePhoto(BaseGameScreen gameScreen) {
        super(gameScreen);
    }

    /**
     * Left empty, so no tutorial dialogs are shown on this screen.
     */
    @Override
    protected void initTuto() {
    }


    @Override
    protected void quedpress() {
        // Resets the overlay to transparent black so that it fades to black.
        fadeOverlay.setColor(0, 0, 0, 0);
        fadeOverlay.addAction(Actions.sequence(Actions.alpha(1, 0.3f), new Action() {
            @Override
            public boolean act(float delta) {

                TG.getTG().setScreen(new MenuScreen());
                return true;
            }
        }));
    }


}
