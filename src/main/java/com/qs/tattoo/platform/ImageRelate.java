/*
 * Abstracts writing a Pixmap to a JPEG file and reporting success.
 */
package com.qs.tattoo.platform;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Pixmap;

public interface ImageRelate {

	public boolean saveJpg(FileHandle out, Pixmap outall);
}
