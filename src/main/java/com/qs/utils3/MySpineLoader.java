/*
 * Loads a Spine skeleton as an AssetManager asset. getDependencies works out the atlas file, the
 * skeleton format and the scale and keeps them in fields, loadAsync reads those fields to parse
 * the skeleton and build a MySpine, and loadSync hands that MySpine back. One loader instance
 * therefore carries state from each step to the next for the file being loaded, so the steps must
 * run in that order.
 */
package com.qs.utils3;

import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetLoaderParameters;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.AsynchronousAssetLoader;
import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonBinary;
import com.esotericsoftware.spine.SkeletonJson;

public class MySpineLoader
		extends AsynchronousAssetLoader<MySpine, MySpineLoader.MySpineLoaderParameter>
{
	MySpine.SkeletonType skeltype;

	MySpine mysp;
	
	/**
	 * Optional overrides: a non-empty atlasfile replaces the default atlas path, a non-null
	 * spinetype replaces the type guessed from the extension, and scale is used whenever a
	 * parameter is given.
	 */
	public static class MySpineLoaderParameter extends AssetLoaderParameters<MySpine>{
		public float scale = 1;
    	public String atlasfile;
    	public MySpine.SkeletonType spinetype;
		
		public MySpineLoaderParameter(float scale){
			this.scale = scale;
		}
	}
	float scale;
	String atlasFileName;

	public MySpineLoader(FileHandleResolver resolver)
	{
		super(resolver);
	}

	@Override
	public Array<AssetDescriptor> getDependencies(String fileName, FileHandle file,
			MySpineLoaderParameter parameter)
	{
		Array<AssetDescriptor> deps = new Array<AssetDescriptor>();

		// By default the atlas sits next to the skeleton with the same base name, so hero.json
		// needs hero.atlas; any extension other than json, in any letter case, is read as binary.
		atlasFileName = file.pathWithoutExtension()+".atlas";
		skeltype = file.extension().equalsIgnoreCase("json")?MySpine.SkeletonType.json:
							MySpine.SkeletonType.binary;
		scale = 1.f;
		if(parameter!=null){
			if(parameter.atlasfile!=null && parameter.atlasfile.length()>0)
				atlasFileName = parameter.atlasfile;
			if(parameter.spinetype!=null)
				skeltype = parameter.spinetype;
			scale = parameter.scale;
		}
		deps.add(new AssetDescriptor<TextureAtlas>(atlasFileName, TextureAtlas.class));

		return deps;
	}

	@Override
	public void loadAsync(AssetManager manager, String fileName, FileHandle file,
			MySpineLoaderParameter parameter)
	{
		mysp = new MySpine();
		// The atlas was returned as a dependency, so the manager has it loaded by the time this
		// runs.
		mysp.spineatlas = manager.get(atlasFileName, TextureAtlas.class);
		if(skeltype.equals(MySpine.SkeletonType.json)){
			mysp.spinejson = new SkeletonJson(mysp.spineatlas);
			mysp.spinejson.setScale(scale);
			mysp.spinedata = mysp.spinejson.readSkeletonData(file);
		}
		else{
			if(skeltype.equals(MySpine.SkeletonType.binary)){
				mysp.spineskel = new SkeletonBinary(mysp.spineatlas);
				mysp.spineskel.setScale(scale);
				mysp.spinedata = mysp.spineskel.readSkeletonData(file);
			}
			else
		throw new GdxRuntimeException("SPINE ERROR");
		}
		//make spine
		mysp.spine = new Skeleton(mysp.spinedata);
		mysp.spine.setSkin(mysp.spinedata.getSkins().first());
		//make its state	
		mysp.animationdata = new AnimationStateData(mysp.spinedata);
		mysp.animationstate = new AnimationState(mysp.animationdata);
		//loop the last animation
		final int cruise = mysp.spinedata.getAnimations().size -1;
		mysp.animationstate.setAnimation(0, mysp.spinedata.getAnimations().get(cruise), true);
	}

	@Override
	public MySpine loadSync(AssetManager manager, String fileName, FileHandle file,
			MySpineLoaderParameter parameter)
	{
		// Returns the MySpine built in loadAsync for this file.
		return mysp;
	}
	
}
