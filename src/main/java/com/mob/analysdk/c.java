package com.mob.analysdk;

import android.content.Context;

/** Reply to the retried upload: a record that the server did not take stays cached. */
class c extends b_2 {
	c(AnalyReporter reporter, Context context, com.mob.analysdk.a.c record) {
		super(reporter, record);
	}
}
