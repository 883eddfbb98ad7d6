package com.mob.tools.utils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/** Stand-in for MobTools' Hashon: JSON to and from HashMap, through org.json. */
public class Hashon {
	/** The JSON object as a HashMap; an empty one when the text is no JSON object. */
	@SuppressWarnings("unchecked")
	public HashMap<String, Object> fromJson(String json) {
		try {
			return (HashMap<String, Object>) fromJsonValue(new JSONObject(json));
		} catch (Exception e) {
			return new HashMap<String, Object>();
		}
	}

	public String fromHashMap(HashMap<String, Object> map) {
		return toJson(map).toString();
	}

	private Object fromJsonValue(Object value) throws Exception {
		if (value instanceof JSONObject) {
			HashMap<String, Object> map = new HashMap<String, Object>();
			for (Iterator<String> keys = ((JSONObject) value).keys(); keys.hasNext(); ) {
				String key = keys.next();
				map.put(key, fromJsonValue(((JSONObject) value).get(key)));
			}
			return map;
		}
		if (value instanceof JSONArray) {
			ArrayList<Object> list = new ArrayList<Object>();
			for (int n = 0; n < ((JSONArray) value).length(); n++) {
				list.add(fromJsonValue(((JSONArray) value).get(n)));
			}
			return list;
		}
		return value == JSONObject.NULL ? null : value;
	}

	private JSONObject toJson(Map<?, ?> map) {
		JSONObject json = new JSONObject();
		try {
			for (Map.Entry<?, ?> entry : map.entrySet()) {
				Object value = entry.getValue();
				json.put(String.valueOf(entry.getKey()), value == null ? JSONObject.NULL
						: value instanceof Map ? toJson((Map<?, ?>) value) : JSONObject.wrap(value));
			}
		} catch (Exception e) {
			// keys are never null
		}
		return json;
	}
}
