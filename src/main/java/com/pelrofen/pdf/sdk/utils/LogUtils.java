/*
 * Gates debug output behind the static showLog flag and writes messages to the Android log with a
 * caller-location prefix. Each level method returns at once while showLog is false. Otherwise it
 * stores its level in the shared loglevel field and calls log, which joins the arguments, captures
 * the calling frame through getMethodNames into static fields and formats them with createLog. All
 * state is static, so the level and caller fields hold whatever the latest call set.
 */
package com.pelrofen.pdf.sdk.utils;

import android.util.Log;

public class LogUtils {

	public static String className;
	public static String methodName;
	public static int lineNumber;

	public static String TAG = "LogUtils";
	/**
	 * log reads this field rather than taking a level, so a direct log call writes at the level of
	 * the previous level-method call, which is d at first.
	 */
	public static LogLevel loglevel = LogLevel.d;

	/**
	 * False by default, which suppresses all output from the level methods and from log.
	 */
	public static boolean showLog = false;

	public static String getTAG() {
		return TAG;
	}

	public static boolean isShowLog() {
		return showLog;
	}

	public static void setShowLog(boolean showLog) {
		LogUtils.showLog = showLog;
	}

	public static void setTAG(String tag) {
		TAG = tag;
	}

	public enum LogLevel {
		v, d, i, e, w, wtf
	}

	public static void d(String msg) {
		if (!isDebuggable())
			return;
		loglevel = LogLevel.d;
		log(msg);
	}

	public static void i(String msg) {
		if (!isDebuggable())
			return;
		loglevel = LogLevel.i;
		log(msg);
	}

	public static boolean isDebuggable() {
		return showLog;
	}

	public static void v(String msg) {
		if (!isDebuggable())
			return;
		loglevel = LogLevel.v;
		log(msg);
	}

	public static void e(String msg) {
		if (!isDebuggable())
			return;
		loglevel = LogLevel.e;
		log(msg);
	}

	public static void w(String msg) {
		if (!isDebuggable())
			return;

		loglevel = LogLevel.w;
		log(msg);
	}

	public static void wtf(String msg) {
		if (!isDebuggable())
			return;

		loglevel = LogLevel.wtf;
		log(msg);
	}

	/**
	 * Produces '[file:method:line]msg'; before any getMethodNames call the fields give
	 * '[null:null:0]'.
	 */
	public static String createLog(String log) {

		StringBuffer buffer = new StringBuffer();
		buffer.append("[");
		buffer.append(className);
		buffer.append(":");
		buffer.append(methodName);
		buffer.append(":");
		buffer.append(lineNumber);
		buffer.append("]");
		buffer.append(log);
		return buffer.toString();
	}

	public static void log(Object... objects) {
		if (!isDebuggable())
			return;

		StringBuffer sb = new StringBuffer();

		// Each argument is followed by a space and null ones print as 'null', so log("a", null)
		// builds 'a null '.
		if (objects != null) {
			for (int i = 0; i < objects.length; i++) {
				Object object = objects.clone()[i];
				sb.append(object != null ? object.toString() : "null");
				sb.append(" ");
			}
		}

		StackTraceElement[] trace = new Throwable().getStackTrace();

		getMethodNames(trace);

		// each level is written out at its matching system log priority
		if (loglevel == LogLevel.v) {
			Log.v(TAG, createLog(sb.toString()));
		} else if (loglevel == LogLevel.d) {
			Log.d(TAG, createLog(sb.toString()));

		} else if (loglevel == LogLevel.i) {
			Log.i(TAG, createLog(sb.toString()));
		} else if (loglevel == LogLevel.e) {
			Log.e(TAG, createLog(sb.toString()));
		} else if (loglevel == LogLevel.w) {
			Log.w(TAG, createLog(sb.toString()));
		} else if (loglevel == LogLevel.wtf) {
			Log.wtf(TAG, createLog(sb.toString()));
		}
	}

	/**
	 * Unlike log, this runs even while showLog is false, and it still updates the caller fields.
	 */
	public static void logShow(Object... objects) {
		StringBuffer sb = new StringBuffer();

		if (objects != null) {
			for (int i = 0; i < objects.length; i++) {
				Object object = objects.clone()[i];
				sb.append(object != null ? object.toString() : "null");
				sb.append(" ");
			}
		}

		StackTraceElement[] trace = new Throwable().getStackTrace();

		getMethodNames(trace);

		if (loglevel == LogLevel.v) {
			createLog(sb.toString());
		} else if (loglevel == LogLevel.d) {
			createLog(sb.toString());

		} else if (loglevel == LogLevel.i) {
			createLog(sb.toString());
		} else if (loglevel == LogLevel.e) {
			createLog(sb.toString());
		} else if (loglevel == LogLevel.w) {
			createLog(sb.toString());
		} else if (loglevel == LogLevel.wtf) {
			Log.wtf(TAG, createLog(sb.toString()));
		}

	}

	/**
	 * Index 0 is the method that created the Throwable, so index 1 is whichever method called log
	 * or logShow directly; the array must hold at least two frames.
	 */
	public static void getMethodNames(StackTraceElement[] sElements) {
		className = sElements[1].getFileName();
		methodName = sElements[1].getMethodName();
		lineNumber = sElements[1].getLineNumber();
	}

}
