package com.mob.analysdk;

import com.mob.analysdk.b.b;

/** Reply to a crash report: clears the pending report once sent, else resends it after a delay. */
class d implements b {
	private AnalyReporter reporter;
	private j event;

	d(AnalyReporter reporter, j event) {
		this.reporter = reporter;
		this.event = event;
	}

	@Override
	public void a(boolean success) {
		if (success) {
			reporter.configStore.d(null);
		} else {
			reporter.sendAfterDelay(event);
		}
	}
}
