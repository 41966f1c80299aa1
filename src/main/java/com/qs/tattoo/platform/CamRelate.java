package com.qs.tattoo.platform;

import java.io.File;

/**
 * Camera, gallery and media scan.
 */
public interface CamRelate {

	//拍照
	public void startZhaoxiang();

	//相册
	public void startXiangce();

	/**
	 * Hands a written picture to the media scanner so it shows in the gallery.
	 */
	public void scan(File file);

	public void save();

	/**
	 * uri is a file path; "" means the last camera shot.
	 */
	public void dealimage(String uri);

	public void openlink();
}
