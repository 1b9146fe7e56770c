/*
 * Holds one string per thread in a ThreadLocal. Each method acts only on the calling thread's
 * value, so a pooled thread keeps its value until clear is called.
 */
package com.melvavo.sdp.thread.util;

public class ThreadInfoHolder {

	private static final ThreadLocal<String> threadLocal = new ThreadLocal<String>();

	/**
	 * 取得当前线程中关联的信息。
	 *
	 * @return 信息。
	 */
	public static String getInfo() {
		return threadLocal.get();
	}

	/**
	 * 在当前线程中关联信息。
	 *
	 * @param info 信息。
	 */
	public static void setInfo(String info) {
		threadLocal.set(info);
	}

	/**
	 * 清除当前线程中关联的信息。
	 */
	public static void clear() {
		threadLocal.set(null);
	}
}
