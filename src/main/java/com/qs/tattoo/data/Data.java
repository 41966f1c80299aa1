/*
 * Wraps one named libGDX Preferences store for subclasses, which pass the store name to the
 * constructor and read or write typed values through these helpers. Each get returns the given
 * default when the key is absent; puts only change the in-memory store, and nothing is persisted
 * until flush is called.
 */
package com.qs.tattoo.data;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public abstract class Data {
	private Preferences preferences;

	public Data(String name) {
		preferences = Gdx.app.getPreferences(name);
	}

	protected void flush() {
		preferences.flush();
	}

	protected boolean getBoolean(String key, boolean value) {
		return preferences.getBoolean(key, value);
	}

	protected float getFloat(String key, float value) {
		return preferences.getFloat(key, value);
	}

	protected int getInteger(String key, int value) {
		return preferences.getInteger(key, value);
	}

	protected long getLong(String key, long value) {
		return preferences.getLong(key, value);
	}

	protected String getString(String key, String value) {
		return preferences.getString(key, value);
	}

	protected void putBoolean(String key, boolean value) {
		preferences.putBoolean(key, value);
	}

	protected void putFloat(String key, float value) {
		preferences.putFloat(key, value);
	}

	protected void putInteger(String key, int value) {
		preferences.putInteger(key, value);
	}

	protected void putLong(String key, long value) {
		preferences.putLong(key, value);
	}

	protected void putString(String key, String value) {
		preferences.putString(key, value);
	}
}
