package com.mob.tools.utils;

import java.io.RandomAccessFile;

/** Stand-in for MobTools' FileLocker: a lock on a file, across processes. */
public class FileLocker {
	private String path;
	private RandomAccessFile file;

	public void setLockFile(String path) {
		this.path = path;
	}

	/** Takes the lock, waiting for it when block is true; false when it is not had. */
	public synchronized boolean lock(boolean block) {
		try {
			file = new RandomAccessFile(path, "rw");
			return (block ? file.getChannel().lock() : file.getChannel().tryLock()) != null;
		} catch (Exception e) {
			return false;
		}
	}

	/** Closing the file releases its lock. */
	public synchronized void unlock() {
		try {
			if (file != null) {
				file.close();
			}
		} catch (Exception e) {
			// already closed
		}
		file = null;
	}
}
