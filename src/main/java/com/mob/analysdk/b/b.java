package com.mob.analysdk.b;

/** Reply callback of the API client: success is the server's code 200. */
public interface b {
	void a(boolean success);
}
