/*
 * Base for modal dialogs: a dimmed full-screen backdrop plus a maindia group that subclasses fill
 * with content. The constructor starts fully hidden, with content scaled to 0.8 and transparent,
 * then calls show to queue scale-in, fade-in and touch-enable actions. hide reverses those steps
 * and removes the panel from its parent after 0.5 s. Touching the backdrop calls backhit, which
 * hides the panel by default.
 */
package com.qs.tattoo.panels;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.qs.utils.MyAssets;
import com.qs.utils.MyNinePatchActor;

public abstract class Panel extends Group{

	/*
	 * 公共对话框类，继承后要自己添加需要显示的内容
	 */
	MyNinePatchActor blackback;
	/**
	 * Content group. Its origin of 240, 400 is the center of the 480x800 area, so scaling grows
	 * and shrinks it about the middle.
	 */
	Group maindia;

	public Panel() {
		super();

		//背景
		blackback = new MyNinePatchActor(MyAssets.assetNinePath("jiemzyP-tongy_bs_zzP"));
		blackback.setSize(480, 800);
		blackback.setColor(0, 0, 0, 0.5f);
		addActor(blackback);
		blackback.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				backhit();
						
				return super.touchDown(event, x, y, pointer, button);
			}
			
		});
		//主要内容 继承后添加
		maindia=new Group();
		maindia.setOrigin(240,400);
		addActor(maindia);

		// The backdrop's 0.5 alpha is overwritten here, first with 0 and then by show. show runs
		// before any subclass content exists, but it only queues actions that run on later act
		// calls, so content added afterward still animates in.
		setTouchable(Touchable.disabled);
		setVisible(false);
		blackback.setColor(0, 0, 0, 0f);
		maindia.setScale(0.8f,0.8f);
		maindia.setColor(1, 1, 1, 0f);
		show();
	
	}
	/**
	 * Subclasses can override this to keep the panel open when the backdrop is tapped.
	 */
	protected void backhit() {
		hide();
	}
	
	public void hide(){
		// Content stops taking touches at once, so its buttons cannot fire again during the 0.3 s
		// close.
		maindia.setTouchable(Touchable.disabled);
		maindia.addAction(Actions.scaleTo(0.8f, 0.8f, 0.3f,Interpolation.exp5In));
		maindia.addAction(Actions.sequence(Actions.delay(0.2f),Actions.alpha(0f, 0.1f)));
		blackback.addAction(Actions.sequence(Actions.delay(0.2f),Actions.alpha(0f, 0.1f)));
		addAction(Actions.sequence(Actions.delay(0.3f),Actions.touchable(Touchable.disabled)));
		addAction(Actions.sequence(Actions.delay(0.3f),Actions.visible(false)));
		// Removal at 0.5 s comes after the fade ends at 0.3 s and after the panel is made
		// invisible.
		addAction(Actions.sequence(Actions.delay(0.5f),new Action(){

			@Override
			public boolean act(float delta) {
				remove();				
				return true;
			}
			
		}));
	}
	public void show(){
		maindia.addAction(Actions.scaleTo(1, 1, 0.5f,Interpolation.swingOut));
		maindia.addAction(Actions.alpha(1, 0.1f));
		// The backdrop fades to 0.7 alpha of its black tint.
		blackback.addAction(Actions.alpha(0.7f, 0.1f));
		addAction(Actions.touchable(Touchable.enabled));
		addAction(Actions.visible(true));
	}

}
