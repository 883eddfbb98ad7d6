package com.mob.analysdk;

import com.mob.analysdk.a.CacheRecord;
import com.mob.analysdk.a.EventCache;
import com.mob.analysdk.b.Callback;

/** Reply to an upload: once the server took the record, its events leave the cache. */
class UploadCallback implements Callback {
	private AnalyReporter reporter;
	private CacheRecord record;

	UploadCallback(AnalyReporter reporter, CacheRecord record) {
		this.reporter = reporter;
		this.record = record;
	}

	@Override
	public void onReply(boolean success) {
		if (success) {
			EventCache.remove(reporter.context, record);
		}
	}
}
