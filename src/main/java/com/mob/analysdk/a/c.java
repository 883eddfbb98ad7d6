package com.mob.analysdk.a;

import java.util.ArrayList;

/** A cache record: the data of its events, one per line, and their ids in the cache. */
public class c {
	public String a;
	public ArrayList<Long> b = new ArrayList<Long>();
}
