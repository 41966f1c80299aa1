package com.qs.tattoo.platform;

import java.util.Map;

/**
 * Game-service side of the platform: analytics, server time, purchases and the daily reminder.
 */
public interface DoodleRelate {

	public void flurry(String event, String key, String value);

	public void flurry(String event);

	public void flurry(String event, Map<String, String> params);

	public void setServerTime(long time);

	/**
	 * Seconds; a negative value means no server time is known.
	 */
	public long getServerTime();

	public void doBill(int item);

	public void notification();
}
