package com.mob.analysdk;

import android.os.SystemClock;

import com.mob.tools.utils.Hashon;

import java.util.HashMap;

/**
 * An event: its name, its time (elapsedRealtime until saveEvent makes it absolute), the user id
 * and the device parameters.
 */
public class i {
	String a_3;
	long b;
	String d;
	HashMap<String, Object> f;

	public i(String name) {
		a_3 = name;
		b = SystemClock.elapsedRealtime();
	}

	@Override
	public String toString() {
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("name", a_3);
		map.put("time", b);
		map.put("userId", d);
		map.put("params", f);
		return new Hashon().fromHashMap(map);
	}
}
