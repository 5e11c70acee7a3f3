/*
 * Guards one-time recognizer setup with the static flag sHasInit. initRecognizer calls the
 * inherited initIDCardScan until one call succeeds, and keeps the code in mInitResult.
 * releaseRecognizer frees the engine canvas and clears the flag, so the next initRecognizer runs
 * the check again.
 */
package com.pelrofen.pdf;

import android.app.Application;

import com.pelrofen.pdfengine.PDF_Engine;

public abstract class AbstractPdfSdk extends IdCardAuthClient {
	public static final int AUTH_SUCCESS = 0;
	public static final int ERROR_APP_KEY = -1;
	public static final int ERROR_APP_INFO = -2;
	public static final int ERROR_EXPIRED = -3;

	public static final int ERROR_APP = 205;
	public static final int ERROR_PACKAGENAME = 101;
	public static final int ERROR_DEVICE_NUM_LIMITED = 104;
	public static final int ERROR_SIGNATURE = 201;
	public static final int ERROR_INNER = 202;
	public static final int SERVER_ERROR = 203;
	public static final int INTERNET_ERROR = 204;

	public static final String TAG = "ISBaseSDK";
	public static boolean sHasInit;
	public static int mInitResult;
	public final String PREFERENCE_NAME = "ISBaseSDK";
	public final String KEY_DEVICEID = "DEVICEID";
	public final String KEY_AUTHINFO = "AUTHINFO";

	public int initRecognizer(Application app, String key) {
		if (!sHasInit) {
			if (key == null) {
				// A null key returns -1 and leaves both mInitResult and the flag unchanged.
				return -1;
			}
			mInitResult = super.initIDCardScan(app, key);
			if (mInitResult == AUTH_SUCCESS) {
				// A failing code leaves the flag false, so the next call tries again instead of
				// reusing the failure.
				sHasInit = true;
			}
		}

		// Once sHasInit is set, later calls skip the check and return the cached success code,
		// whatever key they pass.
		return mInitResult;
	}

	public void releaseRecognizer() {
		PDF_Engine.getInstance().releaseCanvas();
		sHasInit = false;
	}
}
