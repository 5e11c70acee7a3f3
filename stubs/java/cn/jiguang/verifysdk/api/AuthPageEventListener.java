package cn.jiguang.verifysdk.api;

/**
 * Stand-in for JVerification's authorization-page event callback (not the SDK's code).
 */
public abstract class AuthPageEventListener {
    public abstract void onEvent(int cmd, String msg);
}
