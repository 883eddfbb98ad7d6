/*
 * An event whose constructor stamps elapsedRealtime. Other classes in the package fill userId and
 * params through the package-private fields. toString writes the four fields as one Hashon JSON
 * object.
 */
package com.mob.analysdk;

import android.os.SystemClock;

import com.mob.tools.utils.Hashon;

import java.util.HashMap;

/** An event; its time is elapsedRealtime until saveEvent makes it absolute. */
public class i {
	String name;
	long time;
	String userId;
	HashMap<String, Object> params;

	public i(String name) {
		this.name = name;
		time = SystemClock.elapsedRealtime();
	}

	@Override
	public String toString() {
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("name", name);
		map.put("time", time);
		map.put("userId", userId);
		map.put("params", params);
		return new Hashon().fromHashMap(map);
	}
}
