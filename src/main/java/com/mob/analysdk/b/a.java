package com.mob.analysdk.b;

import android.util.Log;

/** The library's logger. */
public class a {
	private static final a LOG = new a();

	public static a b() {
		return LOG;
	}

	public void w(Throwable t) {
		Log.w("AnalySDK", t);
	}

	public void e(Throwable t) {
		Log.e("AnalySDK", "", t);
	}
}
