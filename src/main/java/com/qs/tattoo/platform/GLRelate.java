package com.qs.tattoo.platform;

/**
 * Device facts used to pick the renderer.
 */
public interface GLRelate {

	/**
	 * SDK level of the system.
	 */
	public int getVersion();

	public int getGLES();

	public String getCpuName();

	public String getCPU();

	public String getProduct();

	public String getModel();

	public String getDevice();
}
