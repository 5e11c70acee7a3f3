/*
 * Carries a response's token, status, message and client details, plus a map of extra string
 * values; it has no logic of its own.
 */
package app.model3;

import java.util.Map;

public class ResponseData {
    public String token;
    public String status;
    public String message;
    public String version;
    public String channel;
    public String packageName;
    public String deviceId;
    public String appKey;
    public String platform;
    public Map<String, String> extras;

}
