/*
 * Refreshes the authorization cached in the client's mStorage. It reads the auth JSON through
 * getAppKey; when the JSON's error field is 0, it stores that JSON under AUTHINFOOPENNEW with an
 * expiry seven days ahead in APP_KEY_CACHE_TIME. Any other error value clears both entries.
 * Malformed JSON is only printed, and storage stays as it was.
 */
package com.pelrofen.pdf;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

public class CacheRefreshRunnable implements Runnable {
	public final IdCardAuthClient sdk;
	public final Context context;

	public CacheRefreshRunnable(IdCardAuthClient sdk, Context context) {
		this.sdk = sdk;
		this.context = context;
	}

	@Override
	public void run() {
		try {
			String authInfo = this.sdk.getAppKey(this.context);
			JSONObject authResultObj = new JSONObject(authInfo);
			if (authResultObj.has("credit")) {
				int credit = authResultObj.getInt("credit");
			}

			if (authResultObj.has("deadLine")) {
				long deadline = authResultObj.getLong("deadLine");
			}

			if (authResultObj.has("msg")) {
				String msg = authResultObj.getString("msg");
			}

			if (authResultObj.has("secret_id")) {
				String secrectID = authResultObj.getString("secret_id");
			}

			if (authResultObj.has("package_id")) {
				String packageID = authResultObj.getString("package_id");
			}

			if (authResultObj.has("appkey")) {
				String appKey1 = authResultObj.getString("appkey");
			}

			// A missing error field counts as failure, so only an explicit 0 keeps the cache.
			int error = -1;
			if (authResultObj.has("error")) {
				error = authResultObj.getInt("error");
			}

			if (error == 0) {
				SharedPreferences.Editor editor = this.sdk.mStorage.edit();
				// Expiry is in epoch seconds: 604800 is 7 × 24 × 3600, so a refresh at second
				// 1,000,000 stores 1,604,800.
				long lastTime = System.currentTimeMillis() / 1000L + 604800L;

				this.sdk.mStorage.edit().putLong("APP_KEY_CACHE_TIME",
						lastTime).commit();

				editor.putString("AUTHINFOOPENNEW", authInfo);
				editor.commit();
			} else {
				SharedPreferences.Editor editor = this.sdk.mStorage.edit();
				editor.putString("AUTHINFOOPENNEW", "");
				editor.commit();

				editor = this.sdk.mStorage.edit().putLong("APP_KEY_CACHE_TIME",
						0L);
				editor.commit();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
