package com.mob.analysdk;

import com.mob.analysdk.b.Callback;

/** Reply to a crash report: clears the pending report once sent, else resends it after a delay. */
class CrashCallback implements Callback {
	private AnalyReporter reporter;
	private j event;

	CrashCallback(AnalyReporter reporter, j event) {
		this.reporter = reporter;
		this.event = event;
	}

	@Override
	public void onReply(boolean success) {
		if (success) {
			reporter.configStore.setCrashReport(null);
		} else {
			reporter.sendAfterDelay(event);
		}
	}
}
