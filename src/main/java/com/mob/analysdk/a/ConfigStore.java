/*
 * Reads and writes SDK settings in the private SharedPreferences file AnalySDK_Config. get builds
 * a new instance on every call, but all instances share that one file. Every setter uses commit,
 * so the value is written before it returns. Getters fall back to a default when the key was never
 * stored.
 */
package com.mob.analysdk.a;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;

/** The config and last sync time, in SharedPreferences; by default every network may upload. */
public class ConfigStore {
	private SharedPreferences sp;

	private ConfigStore(Context context) {
		sp = context.getSharedPreferences("AnalySDK_Config", Context.MODE_PRIVATE);
	}

	public static ConfigStore get(Context context) {
		return new ConfigStore(context);
	}

	public void setSyncTime(long time) {
		sp.edit().putLong("syncTime", time).commit();
	}

	public long getSyncTime() {
		// Like getSyncElapsed, the default is read at call time, so two calls without a stored
		// value give different results.
		return sp.getLong("syncTime", System.currentTimeMillis());
	}

	public void setSyncElapsed(long elapsed) {
		sp.edit().putLong("syncElapsed", elapsed).commit();
	}

	public long getSyncElapsed() {
		return sp.getLong("syncElapsed", SystemClock.elapsedRealtime());
	}

	public void setMaxBatchEvent(int maxBatchEvent) {
		sp.edit().putInt("maxBatchEvent", maxBatchEvent).commit();
	}

	public int getMaxBatchEvent() {
		// 100 events is the default until setMaxBatchEvent stores a value.
		return sp.getInt("maxBatchEvent", 100);
	}

	public void setUploadNetwork(String uploadNetwork) {
		sp.edit().putString("uploadNetwork", uploadNetwork).commit();
	}

	public String getUploadNetwork() {
		return sp.getString("uploadNetwork", "[wifi, ethernet, 2g, 3g, 4g, 5g]");
	}

	public void setScanInterval(int scanInterval) {
		sp.edit().putInt("scanInterval", scanInterval).commit();
	}

	public void setDisableEvent(String disableEvent) {
		sp.edit().putString("disableEvent", disableEvent).commit();
	}

	public String getDisableEvent() {
		return sp.getString("disableEvent", "");
	}

	public String getUserId() {
		// Null while no userId was stored; this class has no setter for it.
		return sp.getString("userId", null);
	}

	/**
	 * SharedPreferences treats a null value as removing the key, so setCrashReport(null) clears
	 * the pending report.
	 */
	public void setCrashReport(String report) {
		sp.edit().putString("crashReport", report).commit();
	}

	public void setLastCrash(String crash) {
		sp.edit().putString("lastCrash", crash).commit();
	}
}
