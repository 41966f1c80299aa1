/*
 * Draws atlas regions whose blank borders may have been trimmed during packing, at any scale and
 * rotation.
 */
package com.qs.utils;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

/**图片绘制工具类，在不定比例不定旋转的情况下绘制Atlas
 * **/
public class MyAtlasDrawer {
	/**
	 * Places the region as if its untrimmed image were stretched to width×height. Offsets and
	 * packed size are scaled by width/originalWidth and height/originalHeight, and the pivot is
	 * shifted so it stays in the untrimmed frame. Example: original width 100, packed width 80,
	 * offsetX 10 and width 200 draw 160 wide at x+20, and originX 0.5 puts the pivot 80 from the
	 * drawn edge, which is 100 from x.
	 */
	public static void drawAtlas(Batch batch,TextureAtlas.AtlasRegion region,
			float x, float y, float originX, float originY, float width, float height, float scaleX,
			float scaleY, float rotation){
		float nox=region.offsetX;	float noy=region.offsetY;
		float nosx=region.originalWidth;float nosy=region.originalHeight;
		float sx=region.packedWidth;	float sy=region.packedHeight;
		
		float nowx=nox*width/nosx;float nowy=noy*height/nosy;
		
		batch.draw(region, x+nowx, y+nowy, width*originX-nowx, height*originY-nowy
				, sx*width/nosx, sy*height/nosy, scaleX, scaleY, rotation);
	}
}
