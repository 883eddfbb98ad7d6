package com.mob.commons.authorize;

import android.content.Context;
import android.content.SharedPreferences;

import com.mob.MobSDK;
import com.mob.commons.ANALYSDK;

import java.util.UUID;

/** Stand-in for MobSDK's device-id service: makes an id once and keeps it on the device. */
public class DeviceAuthorizer {
	public static synchronized String authorize(ANALYSDK product) {
		SharedPreferences sp = MobSDK.getContext().getSharedPreferences("mob_device", Context.MODE_PRIVATE);
		String duid = sp.getString("duid", null);
		if (duid == null) {
			duid = UUID.randomUUID().toString();
			sp.edit().putString("duid", duid).commit();
		}
		return duid;
	}
}
