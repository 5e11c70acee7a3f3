/*
 * Holds a server reply's code, status, message and request details. getResultCode maps the reply,
 * using the offline and errorCode fields from BaseResult, to one of three result constants.
 */
package app.model3;

import app.util.StringChecks;

public class ApiResponse extends BaseResult {
    public String code;
    public String status;
    public String message = "";

    public String version;
    public String channel;
    public String packageName;
    public String deviceId;
    public String appKey;
    public String platform;

    public static final int CODE_FAILED = 0x02;
    public static final int CODE_OFFLINE = 0x01;
    public static final int CODE_APPKEY_ERROR = 0x03;

    public static final String APPKEY_ERROR = "APPKEY_ERROR";
    public static final String STATUS_SUCCESS = "SUCCESS";

    public boolean isSuccess() {
        return "1".equals(status);
    }

    public String getCode() {
        // A null code is reported as "0".
        return code == null ? "0" : code;
    }

    /**
     * Offline replies yield CODE_FAILED when StringChecks.test(appKey) holds, and CODE_OFFLINE
     * otherwise. Online replies yield CODE_APPKEY_ERROR only when errorCode equals "APPKEY_ERROR",
     * and CODE_FAILED otherwise.
     */
    public int getResultCode() {
        if (offline) {
            return StringChecks.test(appKey) ? CODE_FAILED : CODE_OFFLINE;
        } else if (APPKEY_ERROR.equals(this.errorCode)) {
            return CODE_APPKEY_ERROR;
        }
        return CODE_FAILED;
    }

}
