/*
 * Factory methods that take a MyAnchorMoveAction from the scene2d action pool and set its target,
 * duration and interpolation, so the actor's anchor, not its corner, ends at the given point.
 */
package com.qs.utils;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public class MyActions {
	/**把Actor的锚点移动到指定的x和y位置
     * */
	static public MyAnchorMoveAction anchorTo (float x, float y) {
		// A duration of 0 makes the move finish on the first frame it runs.
		return anchorTo(x, y, 0, null);
	}
	
	/**把Actor的锚点动到指定的x和y位置：指定它运动的持续时间
     * */
	static public MyAnchorMoveAction anchorTo (float x, float y, float duration) {
		return anchorTo(x, y, duration, null);
	}
	
	/**把Actor的锚点动到指定的x和y位置：指定它运动的持续时间和一个补间函数
     * */
	static public MyAnchorMoveAction anchorTo (float x, float y, float duration, Interpolation interpolation) {
		MyAnchorMoveAction action = Actions.action(MyAnchorMoveAction.class);
		action.setPosition(x, y);
		action.setDuration(duration);
		// A null interpolation leaves the move linear.
		action.setInterpolation(interpolation);
		return action;
	}
}
