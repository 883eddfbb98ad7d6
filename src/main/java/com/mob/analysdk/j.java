package com.mob.analysdk;

import android.os.SystemClock;

import com.mob.tools.utils.Hashon;

import java.util.HashMap;

/**
 * A crash report: its time (elapsedRealtime until sendCrashReport makes it absolute), its text
 * and the duid.
 */
public class j {
	long a_3;
	String b;
	String c;

	public j(String report) {
		b = report;
		a_3 = SystemClock.elapsedRealtime();
	}

	@Override
	public String toString() {
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("time", a_3);
		map.put("report", b);
		map.put("duid", c);
		return new Hashon().fromHashMap(map);
	}
}
