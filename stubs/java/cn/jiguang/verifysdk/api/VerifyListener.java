package cn.jiguang.verifysdk.api;

import org.json.JSONObject;

/**
 * Stand-in for JVerification's login callback (not the SDK's code).
 */
public interface VerifyListener {
    void onResult(int code, String content, String operator, JSONObject operatorReturn);
}
