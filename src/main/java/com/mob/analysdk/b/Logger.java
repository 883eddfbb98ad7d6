/*
 * A single shared logger that writes throwables under the tag AnalySDK, as warnings through w and
 * as errors with an empty message through e.
 */
package com.mob.analysdk.b;

import android.util.Log;

public class Logger {
	private static final Logger LOG = new Logger();

	public static Logger get() {
		return LOG;
	}

	public void w(Throwable t) {
		Log.w("AnalySDK", t);
	}

	public void e(Throwable t) {
		Log.e("AnalySDK", "", t);
	}
}
