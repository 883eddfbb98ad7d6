package com.mob.analysdk.a;

import java.util.ArrayList;

/** A cache record: the data of its events, one per line, and their ids in the cache. */
public class CacheRecord {
	public String data;
	public ArrayList<Long> ids = new ArrayList<Long>();
}
