package com.mob.tools.utils;

import android.content.Context;

/** Stand-in for MobTools' ResHelper: the screen size in pixels. */
public class ResHelper {
	public static int getScreenHeight(Context context) {
		return context.getResources().getDisplayMetrics().heightPixels;
	}

	public static int getScreenWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}
}
