package com.mob.analysdk;

import android.os.SystemClock;

import com.mob.tools.utils.Hashon;

import java.util.HashMap;

/** A crash report; its time is elapsedRealtime until sendCrashReport makes it absolute. */
public class j {
	long time;
	String report;
	String duid;

	public j(String report) {
		this.report = report;
		time = SystemClock.elapsedRealtime();
	}

	@Override
	public String toString() {
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("time", time);
		map.put("report", report);
		map.put("duid", duid);
		return new Hashon().fromHashMap(map);
	}
}
