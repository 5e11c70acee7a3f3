/*
 * Captures the arguments of IdCardAuthClient.authAndPostDataApi in final fields, so that the call
 * can later be handed to a thread or executor and run with exactly the values given at
 * construction.
 */
package com.pelrofen.pdf;

import android.content.Context;
import android.content.SharedPreferences;

public class AuthApiPostRunnable implements Runnable {
	public final IdCardAuthClient sdk;
	public final Context context;
	public final String appKey;
	public final String appSecret;
	public final String packageName;
	public final SharedPreferences storage;

	public AuthApiPostRunnable(IdCardAuthClient sdk, Context context, String appKey, String appSecret, String packageName, SharedPreferences storage)
	{
		this.sdk = sdk;
		this.context = context;
		this.appKey = appKey;
		this.appSecret = appSecret;
		this.packageName = packageName;
		this.storage = storage;
	}

	@Override
	public void run()
	{
		// Any exception thrown by the call is not caught here and ends the running thread's task.
		this.sdk.authAndPostDataApi(this.context, this.appKey, this.appSecret, this.packageName, this.storage);
	}
}
