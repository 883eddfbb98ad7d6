package com.mob.analysdk;

import com.mob.analysdk.b.b;

/** Reply to the resent crash report: clears the pending report once sent. */
class f implements b {
	private AnalyReporter reporter;

	f(AnalyReporter reporter) {
		this.reporter = reporter;
	}

	@Override
	public void a(boolean success) {
		if (success) {
			reporter.configStore.d(null);
		}
	}
}
