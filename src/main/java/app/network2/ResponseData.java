/*
 * Plain response holder with public status, signing, identity and token fields, plus a map of
 * string parameters.
 */
package app.network2;

import java.util.Map;

public class ResponseData {
    public String status ;


    public String signature;
    public String resultCode;
    public String userId;
    public String nonce;
    public  String timestamp;
    public String token;
    public String appKey;
    public String sign;

    public Map<String, String> params;
}
