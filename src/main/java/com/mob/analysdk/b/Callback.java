package com.mob.analysdk.b;

/** Reply callback of the API client: success is the server's code 200. */
public interface Callback {
	void onReply(boolean success);
}
