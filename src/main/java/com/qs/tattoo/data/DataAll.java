package com.qs.tattoo.data;

/**
 * Holds every data store of the game. No constructor here reads dataall, but DataDoodle calls
 * pr.ar, so this is built in TG.create after pr is set.
 */
public class DataAll {
	public DataBody databody;//身体部位
	public DataColor datacolor;//颜色
	public DataDoodle datadoodle;//平台相关
	public DataLevel datalevel;//关卡
	public DataPro datapro;//进度 设置
	public DataSecret datasecret;//彩蛋客户 称号
	public DataTattoo datatattoo;//纹身

	public DataAll() {
		datapro = new DataPro();
		datadoodle = new DataDoodle();
		datatattoo = new DataTattoo();
		datalevel = new DataLevel();
		datasecret = new DataSecret();
		databody = new DataBody();
		datacolor = new DataColor();
	}
}
