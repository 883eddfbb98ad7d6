package com.mob.analysdk;

import com.mob.analysdk.b.Callback;

/** Clears the pending crash report once the resent one is taken. */
class ResendCallback implements Callback {
	private AnalyReporter reporter;

	ResendCallback(AnalyReporter reporter) {
		this.reporter = reporter;
	}

	@Override
	public void onReply(boolean success) {
		if (success) {
			reporter.configStore.setCrashReport(null);
		}
	}
}
