package cn.jpush.android.api;

/**
 * Stand-in for JPush's custom (in-app) message (not the SDK's code). The push stand-in delivers
 * none.
 */
public class CustomMessage {
}
