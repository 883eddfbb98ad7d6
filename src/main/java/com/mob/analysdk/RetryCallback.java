package com.mob.analysdk;

import android.content.Context;

import com.mob.analysdk.a.CacheRecord;

/** Reply to the retried upload: a record that the server did not take stays cached. */
class RetryCallback extends UploadCallback {
	RetryCallback(AnalyReporter reporter, Context context, CacheRecord record) {
		super(reporter, record);
	}
}
