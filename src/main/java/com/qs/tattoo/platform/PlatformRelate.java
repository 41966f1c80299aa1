package com.qs.tattoo.platform;

/**
 * Platform services for the game. The launcher fills the fields before the game is created.
 */
public class PlatformRelate {
	public AdRelate ar;//广告
	public CamRelate cr;//相机 相册
	public DoodleRelate dr;//统计 支付 推送
	public GLRelate gr;//设备信息
	public ImageRelate ir;//存图
	public DebugRelate der;//调试
	public ShareRelate sr;//分享
}
