/*
 * Thin wrappers over android.util.Log, so code in this package logs debug and error lines through
 * one class.
 */
package com.evrotia.goscreenlock.theme.sliding.getjar;

import android.util.Log;

/**
 * 调试日志
 * 
 */
final class DebugLog {

	static void d(String tag, String msg) {
		Log.d(tag, msg);
	}

	static void d(String tag, String msg, Throwable tr) {
		Log.d(tag, msg, tr);
	}

	static void e(String tag, String msg) {
		Log.e(tag, msg);
	}
}
