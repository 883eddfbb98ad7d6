package com.mob;

import android.content.Context;

/** Stand-in for MobSDK: keeps the Context, app key and secret that its caller hands to init. */
public class MobSDK {
	private static Context context;
	private static String appkey;
	private static String appSecret;

	public static void init(Context context, String appkey, String appSecret) {
		MobSDK.context = context.getApplicationContext();
		MobSDK.appkey = appkey;
		MobSDK.appSecret = appSecret;
	}

	public static Context getContext() {
		return context;
	}

	public static String getAppkey() {
		return appkey;
	}

	public static String getAppSecret() {
		return appSecret;
	}
}
