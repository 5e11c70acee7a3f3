/*
 * Captures the arguments of IdCardAuthClient.authAndPostData in final fields, so that the call can
 * run later as a Runnable. It differs from AuthApiPostRunnable only in the client method it
 * invokes.
 */
package com.pelrofen.pdf;

import android.content.Context;
import android.content.SharedPreferences;

public class AuthPostRunnable implements Runnable{
	 public final IdCardAuthClient sdk;
	 public final Context context;
	 public final String appKey;
	 public final String appSecret;
	 public final String packageName;
	 public final SharedPreferences storage;
	 
	public AuthPostRunnable(IdCardAuthClient sdk, Context context,
			String appKey, String appSecret, String packageName,
			SharedPreferences storage) {
		super();
		this.sdk = sdk;
		this.context = context;
		this.appKey = appKey;
		this.appSecret = appSecret;
		this.packageName = packageName;
		this.storage = storage;
	}
	 
	@Override
	public void run() {
		sdk.authAndPostData(context, appKey, appSecret, packageName, storage);
	}

}
