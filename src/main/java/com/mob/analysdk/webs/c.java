package com.mob.analysdk.webs;

import android.content.Context;

import com.mob.analysdk.b.b;
import com.mob.analysdk.b.d;

/** The retry of a failed upload: sends it once more and reports to its callback. */
public class c {
	private String data;
	private boolean batch;
	private d apiClient;
	private b callback;

	public c(long id, String data, boolean batch, Context context, com.mob.analysdk.a.c record,
			d apiClient, b callback) {
		this.data = data;
		this.batch = batch;
		this.apiClient = apiClient;
		this.callback = callback;
	}

	public void a() {
		apiClient.a(data, batch, callback, null);
	}
}
