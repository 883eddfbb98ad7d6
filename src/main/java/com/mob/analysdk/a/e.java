package com.mob.analysdk.a;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;

/** The config and last sync time, in SharedPreferences; by default every network may upload. */
public class e {
	private SharedPreferences sp;

	private e(Context context) {
		sp = context.getSharedPreferences("AnalySDK_Config", Context.MODE_PRIVATE);
	}

	public static e a(Context context) {
		return new e(context);
	}

	public void a(long time) {
		sp.edit().putLong("syncTime", time).commit();
	}

	public long f() {
		return sp.getLong("syncTime", System.currentTimeMillis());
	}

	public void b(long elapsed) {
		sp.edit().putLong("syncElapsed", elapsed).commit();
	}

	public long g() {
		return sp.getLong("syncElapsed", SystemClock.elapsedRealtime());
	}

	public void b(int maxBatchEvent) {
		sp.edit().putInt("maxBatchEvent", maxBatchEvent).commit();
	}

	public int e() {
		return sp.getInt("maxBatchEvent", 100);
	}

	public void b(String uploadNetwork) {
		sp.edit().putString("uploadNetwork", uploadNetwork).commit();
	}

	public String b() {
		return sp.getString("uploadNetwork", "[wifi, ethernet, 2g, 3g, 4g, 5g]");
	}

	public void a(int scanInterval) {
		sp.edit().putInt("scanInterval", scanInterval).commit();
	}

	public void c(String disableEvent) {
		sp.edit().putString("disableEvent", disableEvent).commit();
	}

	public String c() {
		return sp.getString("disableEvent", "");
	}

	public String a() {
		return sp.getString("userId", null);
	}

	public void d(String report) {
		sp.edit().putString("crashReport", report).commit();
	}

	public void a(String crash) {
		sp.edit().putString("lastCrash", crash).commit();
	}
}
