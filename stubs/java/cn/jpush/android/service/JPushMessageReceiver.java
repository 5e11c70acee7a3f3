package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;

/**
 * Stand-in for JPush's result receiver (not the SDK's code). The push stand-in never registers, so
 * no push broadcast reaches it; the app overrides the callbacks.
 */
public abstract class JPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.w("JPush", "no push service: ignoring " + intent.getAction());
    }

    public abstract void onAliasOperatorResult(Context context, JPushMessage message);

    public abstract void onMessage(Context context, CustomMessage message);
}
