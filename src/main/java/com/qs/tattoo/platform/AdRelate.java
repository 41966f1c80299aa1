package com.qs.tattoo.platform;

/**
 * Ad side of the platform, reached through pr.ar.
 */
public interface AdRelate {

	public void showFullScreenSmall(boolean firstshow);

	public void showFullScreenSmallExit();

	public boolean isFullScreenSmallReady();

	public void closeFullScreenSmall();

	public boolean isFullScreenSmallShowing();

	public void showRate();

	public void showFeatureView(int x, int y, int x2, int y2, boolean switchAb);

	public void closeFeatureView();

	public void showMoreGame();

	/**
	 * Restarts the wait before the next full-screen ad without showing one.
	 */
	public void updateAdTime();

	public boolean isVideoAdReady();

	public void playVideoAd();

	public boolean videoSuccess();

	public void setAdFree();
}
