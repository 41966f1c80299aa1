/*
 * Holds what one loaded Spine skeleton needs: its atlas, the parser used (spinejson for json,
 * spineskel for binary, the other left null), the shared skeleton data, a posable Skeleton and its
 * AnimationState. MySpineLoader fills these fields; spinetype is not set there.
 */
package com.qs.utils3;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonBinary;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonJson;

public class MySpine
{
	enum SkeletonType {json, binary};
	public TextureAtlas spineatlas;
	public SkeletonJson spinejson;
	public SkeletonBinary spineskel;
	public SkeletonData spinedata;
	public Skeleton spine;
	public AnimationStateData animationdata;
	public AnimationState animationstate;
	public SkeletonType spinetype;
	
}
