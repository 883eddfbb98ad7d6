package com.mob.tools.utils;

import java.math.BigInteger;
import java.security.MessageDigest;

/** Stand-in for MobTools' Data. */
public class Data {
	/** The MD5 of the text's UTF-8 bytes, as 32 hex digits; null on failure. */
	public static String MD5(String text) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
			return String.format("%032x", new BigInteger(1, digest));
		} catch (Exception e) {
			return null;
		}
	}
}
