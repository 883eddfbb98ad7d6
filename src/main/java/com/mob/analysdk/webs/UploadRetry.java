package com.mob.analysdk.webs;

import android.content.Context;

import com.mob.analysdk.a.CacheRecord;
import com.mob.analysdk.b.ApiClient;
import com.mob.analysdk.b.Callback;

/** The retry of a failed upload: sends it once more and reports to its callback. */
public class UploadRetry {
	private String data;
	private boolean batch;
	private ApiClient apiClient;
	private Callback callback;

	public UploadRetry(long id, String data, boolean batch, Context context, CacheRecord record,
			ApiClient apiClient, Callback callback) {
		this.data = data;
		this.batch = batch;
		this.apiClient = apiClient;
		this.callback = callback;
	}

	public void send() {
		apiClient.upload(data, batch, callback, null);
	}
}
