package com.mob.analysdk;

import com.mob.analysdk.b.b;

/** Reply to an upload: once the server took the record, its events leave the cache. */
class b_2 implements b {
	private AnalyReporter reporter;
	private com.mob.analysdk.a.c record;

	b_2(AnalyReporter reporter, com.mob.analysdk.a.c record) {
		this.reporter = reporter;
		this.record = record;
	}

	@Override
	public void a(boolean success) {
		if (success) {
			com.mob.analysdk.a.d.b(reporter.context, record);
		}
	}
}
