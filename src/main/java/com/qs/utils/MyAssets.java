/*
 * A lazily created singleton that owns an AssetManager with a MySpine loader, four bitmap fonts
 * and two lookup tables. addHash registers atlases that are already loaded in the manager under a
 * short name, and assetNinePath and assetRegion resolve "atlas-region" keys against that table.
 * otherload, otherget and otherunload keep one loaded file for each key chosen by the caller and
 * swap it synchronously. dispose frees everything and clears the singleton, so the next getAssets
 * call builds a new one.
 */
package com.qs.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.qs.utils3.MySpine;
import com.qs.utils3.MySpineLoader;

import java.util.HashMap;

public class MyAssets {
	
	private static MyAssets instance;		
	public static MyAssets getAssets(){
		if(instance==null){
			instance = new MyAssets();
		}	
		return instance;
	}
	 AssetManager assm;
	 BitmapFont defaultFont;
	 BitmapFont niuquFont;
	 BitmapFont numberFont;
	 BitmapFont normalFont;
	 /**
	  * Registered atlases, keyed by the part of the path between the first '/' and the first '.'.
	  */
	 public HashMap<String, TextureAtlas> atlasall;
	 /**
	  * Maps each caller key to the file name currently loaded for it.
	  */
	 public HashMap<String, String> otherloaded;
	public MyAssets(){
		assm = new AssetManager();
		// Registers the loader so MySpine assets can be loaded through the manager.
		assm.setLoader(MySpine.class, new MySpineLoader(new InternalFileHandleResolver()));
		atlasall=new HashMap<String, TextureAtlas>();
		defaultFont = new BitmapFont();
		niuquFont = new BitmapFont(Gdx.files.internal("font/niuqu.fnt"));
		// Linear filtering keeps the font texture smooth when the font is scaled.
		niuquFont.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		
		normalFont = new BitmapFont(Gdx.files.internal("font/zhengchang.fnt"));
		// Markup lets colour tags inside drawn strings change the text colour.
		normalFont.getData().markupEnabled = true;
		normalFont.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		
		numberFont = new BitmapFont(Gdx.files.internal("font/shuzi.fnt"));
		numberFont.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		
		otherloaded=new HashMap<String, String>();
	}
	
	/**
	 * The atlas must already be loaded, or the manager's get fails; for example "atlas/ui.atlas"
	 * is stored as "ui".
	 */
	static public void addHash(String path){
		TextureAtlas fir=getManager().get(path, TextureAtlas.class);
		String name=path.substring(path.indexOf("/")+1, path.indexOf("."));
		getAssets().atlasall.put(name, fir);
	}
	
	static public NinePatch assetNinePath(String name){
		// The key is split on '-': the first part names the atlas and the second the patch. An
		// unknown atlas, a key without '-', or a region that cannot become a patch all end in the
		// swallowed exception and a null result.
		String[] na=name.split("-");
		NinePatch re=null;
		try {
			re= getAssets().atlasall.get(na[0]).createPatch(na[1]);
		} catch (Exception e) {}
		return re;
	}
	static public TextureAtlas.AtlasRegion assetRegion(String name){
		String[] na=name.split("-");
		TextureAtlas.AtlasRegion re=null;
		try {
			// Returns null when the atlas is unknown, the key has no '-', or the region is not
			// found.
			re= getAssets().atlasall.get(na[0]).findRegion(na[1]);
		} catch (Exception e) {}
		return re;
	}
	
	static public void remHash(String path){
		String name=path.substring(path.indexOf("/")+1, path.indexOf("."));
		getAssets().atlasall.remove(name);
	}
	
	static public AssetManager getManager(){
		return MyAssets.getAssets().assm;
	}
	
	static public BitmapFont deffont(){
		return MyAssets.getAssets().defaultFont;
	}
	
	static public BitmapFont niuqufont(){
		return MyAssets.getAssets().niuquFont;
	}
	
	static public BitmapFont shuzfont(){
		return MyAssets.getAssets().numberFont;
	}
	
	static public BitmapFont zhengcfont(){
		return MyAssets.getAssets().normalFont;
	}
	
	
	public void dispose(){
		defaultFont.dispose();
		niuquFont.dispose();
		normalFont.dispose();
		numberFont.dispose();
		// Clearing unloads every asset the manager holds before the manager itself is disposed.
		assm.clear();

		assm.dispose();
		// Dropping the instance makes the next getAssets call build new fonts and a new manager.
		instance=null;
	}
	
	//其他类

	public <T> T otherget(String key, Class<T> type){
		String name=otherloaded.get(key);
		// The manager fails here if the file for this key is not loaded.
		return assm.get(name, type);
	}
	public <T> void otherload(String key, String filename, Class<T> type){
		String nowi=otherloaded.get(key);
		// Loading the same file again under a key does nothing; a different file first unloads the
		// previous one.
		if (nowi!=null&&assm.isLoaded(nowi)) {
			if (nowi.equals(filename)) 
				return;
			else 
				assm.unload(nowi);
		}
		otherloaded.put(key, filename);
		assm.load(filename, type);
		// Blocks until the file and its dependencies are loaded, so otherget can be called right
		// afterwards.
		assm.finishLoading();
	}
	public void otherunload(String key){
		String nowi=otherloaded.get(key);
		if (nowi!=null&&assm.isLoaded(nowi)) {
			assm.unload(nowi);
		}
		otherloaded.remove(key);
	}
}
