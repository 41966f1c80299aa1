package com.qs.tattoo.platform;

import java.io.File;

public interface ShareRelate {

	/**
	 * Shares the saved jpg.
	 */
	public void share(File file);
}
