package cn.jiguang.verifysdk.api;

import org.json.JSONObject;

/**
 * Stand-in for JVerification's pre-login callback (not the SDK's code).
 */
public interface PreLoginListener {
    void onResult(int code, String content, JSONObject operatorReturn);
}
