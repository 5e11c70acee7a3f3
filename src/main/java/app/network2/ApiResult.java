/*
 * Response model that adds result, error and signing fields to the inherited ok and detail fields,
 * and turns them into success and error-type answers.
 */
package app.network2;

import app.util.StringCheck;

public class ApiResult  extends ResponseStatus{

    //错误类型
    public static final int TYPE_LOCAL_FAILURE = 1;
    public static final int TYPE_SERVER_FAILURE = 2;
    public static final int TYPE_APP_KEY_INVALID = 3;


    public static final String APP_KEY_ERROR_MESSAGE = "APPKEY_ERROR";
    public static final String SUCCESS_MESSAGE="SUCCESS";

    public String resultCode;
    public String errorCode;
    public String message = "";
    public String userId;
    public String token;
    public String appKey ;
    public String timestamp;
    public String sign;
    public String nonce;


    public ApiResult() {

    }

    /**
     * Only the exact string 1 counts as success; null or 0 gives false.
     */
    public boolean isSuccess() {
        return "1".equals(this.resultCode);
    }

    /**
     * 根据返回信息，解析错误的类型
     */
    public int resolveErrorType() {
        // When ok is true, the token check picks server failure or local failure; when ok is
        // false, detail decides.
        if (this.ok) {
            if (StringCheck.test(this.token)) {
                return TYPE_SERVER_FAILURE;
            } else {
                return TYPE_LOCAL_FAILURE;
            }
        } else {
            if (ApiResult.APP_KEY_ERROR_MESSAGE.equals(this.detail)) {
                return TYPE_APP_KEY_INVALID;
            } else {
                return TYPE_SERVER_FAILURE;
            }
        }
    }

    public String getErrorCode() {
        // Never returns null: a missing error code is reported as 0.
        return this.errorCode == null ? "0" : this.errorCode;
    }
    

}
