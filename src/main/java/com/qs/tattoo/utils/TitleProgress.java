/*
 * Shows a 192×43 progress bar for a total star count. The count falls into five tiers bounded at
 * 20, 70, 130 and 200, and each tier has its own bar patch and title image. The constructor finds
 * the tier and how far into it the count is, sizes the bar from that, puts a looping light at the
 * bar's right end and centres the title. setnstar arms an animation that act runs: over one second
 * of summed frame time it moves the count from the old value to the new one and rebuilds the bar,
 * light and title each frame with the same tier rules.
 */
package com.qs.tattoo.utils;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.qs.tattoo.TG;
import com.qs.utils.MyAssets;
import com.qs.utils.MyNinePatchActor;
import com.qs.utils.MyTextureActor;
import com.qs.utils2.MyAnimationActor;

public class TitleProgress extends Group {
	private MyNinePatchActor jdt;
	private MyAnimationActor lighta;
	private MyTextureActor ttname;
	/**
	 * Star count the bar shows at rest; setnstar animates away from this value.
	 */
	int starall=0;
	public TitleProgress() {
		// Reads the saved total from the game data held by TG.
		this(TG.getTG().dataall.datalevel.starall);
	}
	public TitleProgress(int starall) {
		this.starall=starall;
		setSize(192, 43);
		MyNinePatchActor bg=new MyNinePatchActor(MyAssets.assetNinePath("jiemzyP-xuang_tp_nlc9P"));
		bg.setSize(192, 43);
		// 192/2 and 43/2 are integer divisions, so the anchor lands at (96, 21).
		bg.setAnchorPosition(192/2, 43/2);
		addActor(bg);
		float w=0;
		int type=0;
		// Tiers: 0–19 is tier 0, 20–69 tier 1, 70–129 tier 2, 130–199 tier 3, and 200 and up tier
		// 4. w is the fraction of the current tier that is filled, e.g. 45 stars gives tier 1 and
		// w = (45-20)/50 = 0.5.
		if (starall<20) {
			w=(starall-0)/20f;
			type=0;
		}
		else if (starall<70) {
			w=(starall-20)/50f;
			type=1;
		}
		else if (starall<130) {
			w=(starall-70)/60f;
			type=2;
		}
		else if (starall<200) {
			w=(starall-130)/70f;
			type=3;
		}
		else {
			w=1;
			type=4;
		}
		jdt=type==0?new MyNinePatchActor(MyAssets.assetNinePath("jiemzyP-xuang_tp_nlt19P"))
				:type==1?new MyNinePatchActor(MyAssets.assetNinePath("jiemzyP-xuang_tp_nlt29P"))
				:type==2?new MyNinePatchActor(MyAssets.assetNinePath("jiemzyP-xuang_tp_nlt39P"))
				:type==3?new MyNinePatchActor(MyAssets.assetNinePath("jiemzyP-xuang_tp_nlt49P"))
				:new MyNinePatchActor(MyAssets.assetNinePath("jiemzyP-xuang_tp_nlt59P"));
		jdt.setTouchable(Touchable.disabled);
		// Width runs from 32 for an empty tier to 182 for a full one; with w = 0.5 it is 32 + 75 =
		// 107.
		jdt.setWidth(32+w*150);
		jdt.setPosition(5, 6);
		addActor(jdt);
		
		// Thirteen frames at 1/30 s each, looped, form the glow that rides the tip of the bar.
		Animation ln=new Animation(1/30f, MyAssets.assetRegion("texzyP-xuanr_tx_jd1P")
				,MyAssets.assetRegion("texzyP-xuanr_tx_jd2P"),MyAssets.assetRegion("texzyP-xuanr_tx_jd3P")
				,MyAssets.assetRegion("texzyP-xuanr_tx_jd4P"),MyAssets.assetRegion("texzyP-xuanr_tx_jd5P")
				,MyAssets.assetRegion("texzyP-xuanr_tx_jd6P"),MyAssets.assetRegion("texzyP-xuanr_tx_jd7P")
				,MyAssets.assetRegion("texzyP-xuanr_tx_jd8P"),MyAssets.assetRegion("texzyP-xuanr_tx_jd9P")
				,MyAssets.assetRegion("texzyP-xuanr_tx_jd10P"),MyAssets.assetRegion("texzyP-xuanr_tx_jd11P")
				,MyAssets.assetRegion("texzyP-xuanr_tx_jd12P"),MyAssets.assetRegion("texzyP-xuanr_tx_jd13P"));
		ln.setPlayMode(Animation.PlayMode.LOOP);
		lighta=new MyAnimationActor(ln);
		// Puts the light's right edge on the bar's right end, so the light must be moved whenever
		// the bar width changes.
		lighta.setPosition(jdt.getX()+jdt.getWidth()-lighta.getWidth(), 3f);
		lighta.setScale(1f);
		lighta.setVisible(true);
		lighta.setTouchable(Touchable.disabled);
		addActor(lighta);
		// The top tier has a full bar and no light.
		if (type==4) {
			lighta.setVisible(false);
		}
		// Tier 0 shows the first title dimmed to 60% alpha; tier 1 shows the same image at full
		// opacity.
		if (type==0) {
			ttname=new MyTextureActor(MyAssets.assetRegion("jiemzyP-xuang_wz_ch1P"));
			ttname.setColor(1, 1, 1, 0.6f);
		}
		else if (type==1) {
			ttname=new MyTextureActor(MyAssets.assetRegion("jiemzyP-xuang_wz_ch1P"));
		}
		else if (type==2) {
			ttname=new MyTextureActor(MyAssets.assetRegion("jiemzyP-xuang_wz_ch2P"));
		}
		else if (type==3) {
			ttname=new MyTextureActor(MyAssets.assetRegion("jiemzyP-xuang_wz_ch3P"));
		}
		else {
			ttname=new MyTextureActor(MyAssets.assetRegion("jiemzyP-xuang_wz_ch4P"));
		}
		ttname.setTouchable(Touchable.disabled);
		ttname.setAnchorPosition(192/2, 43/2);
		addActor(ttname);
	}
	boolean up=false;
	/**
	 * Starts a one-second animation from starall towards nestar; added may be negative, and then
	 * the bar shrinks.
	 */
	public void setnstar(int nestar) {
		up=true;
		stm=0;
		oldstar=starall;
		this.nestar=nestar;
		nostar=oldstar;
		added=this.nestar-oldstar;
	}
	/**
	 * Elapsed animation time in seconds, clamped to 0..1 and used directly as the interpolation
	 * factor.
	 */
	float stm;
	/**
	 * Fractional star count shown on the current frame.
	 */
	float nostar;
	int oldstar;
	int nestar;
	int added;
	@Override
	public void act(float delta) {
		if (up) {
			stm+=delta;
			// Clamping makes the last frame land exactly on nestar even when the summed time
			// passes one second.
			stm=MathUtils.clamp(stm, 0, 1);
			// Example: going from 15 to 25 stars, after 0.5 s nostar is 15 + 10*0.5 = 20, which is
			// already tier 1 with w = 0.
			nostar=oldstar+added*stm;
			float w=0;
			int type=0;
			if (nostar<20) {
				w=(nostar-0)/20f;
				type=0;
			}
			else if (nostar<70) {
				w=(nostar-20)/50f;
				type=1;
			}
			else if (nostar<130) {
				w=(nostar-70)/60f;
				type=2;
			}
			else if (nostar<200) {
				w=(nostar-130)/70f;
				type=3;
			}
			else if (nostar>=200) {
				w=1;
				type=4;
			}
			// Swapped on every frame because the count can cross a tier boundary partway through
			// the animation.
			jdt.setTextureRegion	(type==0?MyAssets.assetNinePath("jiemzyP-xuang_tp_nlt19P")
						:type==1?MyAssets.assetNinePath("jiemzyP-xuang_tp_nlt29P")
						:type==2?MyAssets.assetNinePath("jiemzyP-xuang_tp_nlt39P")
						:type==3?MyAssets.assetNinePath("jiemzyP-xuang_tp_nlt49P")
						:MyAssets.assetNinePath("jiemzyP-xuang_tp_nlt59P"));
			jdt.setTouchable(Touchable.disabled);
			jdt.setWidth(32+w*150);
			System.out.println(jdt.getWidth());
			jdt.setPosition(5, 6);
			
			if (type==4) {
				lighta.setVisible(false);
			}
			else {
				// The light is shown again here because an earlier frame may have hidden it at
				// tier 4, and it is moved because the bar width changed.
				lighta.setPosition(jdt.getX()+jdt.getWidth()-lighta.getWidth(), 3f);
				lighta.setScale(1f);
				lighta.setVisible(true);
				lighta.setTouchable(Touchable.disabled);
			}
			
			// Alpha is reset first so the 0.6 dimming of tier 0 does not remain after the count
			// moves to a higher tier.
			ttname.setColor(1, 1, 1, 1);
			if (type==0) {
				ttname.setTextureRegion(MyAssets.assetRegion("jiemzyP-xuang_wz_ch1P"));
				ttname.setColor(1, 1, 1, 0.6f);
			}
			else if (type==1) {
				ttname.setTextureRegion(MyAssets.assetRegion("jiemzyP-xuang_wz_ch1P"));
			}
			else if (type==2) {
				ttname.setTextureRegion(MyAssets.assetRegion("jiemzyP-xuang_wz_ch2P"));
			}
			else if (type==3) {
				ttname.setTextureRegion(MyAssets.assetRegion("jiemzyP-xuang_wz_ch3P"));
			}
			else {
				ttname.setTextureRegion(MyAssets.assetRegion("jiemzyP-xuang_wz_ch4P"));
			}
			ttname.setTouchable(Touchable.disabled);
			ttname.setAnchorPosition(192/2, 43/2);
			
			// Stops after the frame that drew the final count.
			if (stm>=1)up=false;
		}
		// Lets the children, including the light animation, and any actions advance.
		super.act(delta);
	}
}
