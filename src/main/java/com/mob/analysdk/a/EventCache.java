/*
 * Keeps events as rows (autoincrement _id, time, data) of one SQLite table in analysdk.db. save
 * inserts a row, read groups all rows into CacheRecords, toBatch joins a record's data into a JSON
 * array, and remove deletes a record's rows by id. Every method opens the database and closes it
 * again. The static synchronized methods serialise these calls within the process.
 */
package com.mob.analysdk.a;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

/** The event cache, a SQLite table in the app's databases. */
public class EventCache {
	private static SQLiteDatabase open(Context context) {
		SQLiteDatabase db = context.openOrCreateDatabase("analysdk.db", Context.MODE_PRIVATE, null);
		// IF NOT EXISTS makes this a no-op after the first open, so open can run on every call.
		db.execSQL("CREATE TABLE IF NOT EXISTS events (_id INTEGER PRIMARY KEY AUTOINCREMENT, time INTEGER, data TEXT)");
		return db;
	}

	public static synchronized void save(Context context, String data, long time) {
		ContentValues values = new ContentValues();
		values.put("time", time);
		values.put("data", data);
		SQLiteDatabase db = open(context);
		db.insert("events", null, values);
		db.close();
	}

	/** All cached events, oldest first, in records of at most max events. */
	public static synchronized ArrayList<CacheRecord> read(Context context, int max) {
		ArrayList<CacheRecord> records = new ArrayList<CacheRecord>();
		SQLiteDatabase db = open(context);
		Cursor cursor = db.query("events", new String[] {"_id", "data"}, null, null, null, null, "_id");
		CacheRecord record = null;
		while (cursor.moveToNext()) {
			// A new record starts at the first row and whenever the current one is full. With 5
			// rows and max 2 this gives records of 2, 2 and 1 events. With max 0 or less every row
			// gets its own record, and an empty table gives an empty list.
			if (record == null || record.ids.size() >= max) {
				record = new CacheRecord();
				records.add(record);
			}
			record.ids.add(cursor.getLong(0));
			// The first event's data is taken as is and later ones are appended after a newline,
			// which is the separator toBatch turns into commas.
			record.data = record.data == null ? cursor.getString(1) : record.data + "\n" + cursor.getString(1);
		}
		cursor.close();
		db.close();
		return records;
	}

	/** A record's data as one JSON array of its events. */
	public static String toBatch(String data) {
		// Example: "{a}\n{b}" becomes "[{a},{b}]".
		return "[" + data.replace('\n', ',') + "]";
	}

	public static synchronized void remove(Context context, CacheRecord record) {
		SQLiteDatabase db = open(context);
		for (Long id : record.ids) {
			// One delete per id; an id whose row is already gone deletes nothing.
			db.delete("events", "_id = ?", new String[] {String.valueOf(id)});
		}
		db.close();
	}
}
