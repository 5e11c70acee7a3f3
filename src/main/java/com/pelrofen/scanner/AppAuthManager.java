/*
 * Decides which key initializes ScannerEngine and keeps the server authorization that backs it.
 * initEngine is the entry point. Keys containing a dash go straight to the engine. Other keys load
 * a SharedPreferences store named after the key and then take one of two paths: verifyAndInit
 * fetches a response with fetchAuthorization and checks its secret against the app's signature
 * MD5, while the newAuth path reads a cached response through parseAuthorization and renews it
 * through applyAuthorization. Responses are cached as JSON text under sp_authorizationDes, with an
 * expiry in epoch seconds under sp_app_key_cache_time. Several steps write the shared static
 * resultCode, and initEngine reads it after they run and maps its negative engine codes to
 * positive ones.
 */
package com.pelrofen.scanner;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import com.pelrofen.pdf.sdk.utils.LogUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

public class AppAuthManager {
    /**
     * Static, so every instance shares it and it carries over between calls. It starts at 203,
     * which commentMsg reports as a server error.
     */
    public static int resultCode = 203;
    public SharedPreferences prefs;
    /**
     * The key actually passed to ScannerEngine: either the first underscore-separated part of a
     * dash key or the "appkey" field of a parsed authorization response.
     */
    public String appKey= "";
    public String deviceId = "";
    /**
     * Raw JSON text of the last authorization response. It is loaded from prefs at the start and
     * emptied near the end of initEngine.
     */
    public String authorization;
    /**
     * The three prefixes form the plain-text POST body in fetchAuthorization; the leading newlines
     * put each name:value pair on its own line.
     */
    public static String appIdPrefix = "app_id:";
    public static String deviceIdPrefix = "\ndevice_id:";
    public static String appKeyPrefix = "\napp_key:";
    /**
     * Base64 text that fetchAuthorization decodes into the default request address.
     */
    public static String encodedUrl = "aHR0cHM6Ly9iY3JzLmludHNpZy5uZXQvYmNyL0JDUlNES19VcGRhdGVfVXNhZ2VfMg==";
    public static String updateUrl = "https://bcrs-b.scan-service.example/bcr/BCRSDK_Update_Usage_2";
    public static String appKeyParam = "?app_key=";
    public static String appIdParam = "&app_id=";
    /**
     * When true, fetchAuthorization posts to updateUrl instead of the decoded default.
     */
    public boolean useUpdateUrl = false;

    public int initEngine(final Context context, final String appKey){
        LogUtils.log("InitEngine() called with: context = [" + context + "], appKey = [" + appKey + "]");
        String tempAppKey = appKey;
        try {
            // Keys without a dash use the server authorization flow and keep their state in a
            // prefs file named after the key itself.
            if (!tempAppKey.contains("-")){
                prefs = context.getSharedPreferences(tempAppKey, Context.MODE_PRIVATE);
                deviceId = prefs.getString("sp_deviceid", null);
                // A cached device id is reused only if it is exactly 64 characters long; any other
                // value is regenerated and stored.
                if (null == deviceId || deviceId.length() != 64){
                    deviceId = ScanUtils.getDeviceId(context);
                    prefs.edit().putString("sp_deviceid", deviceId).apply();
                }
                LogUtils.log(deviceId);
                authorization = prefs.getString("sp_authorizationDes","");
                // Keys starting with "newAuth" use the cached-response path below; every other
                // dash-free key goes through verifyAndInit.
                if (!tempAppKey.startsWith("newAuth")){
                    resultCode = verifyAndInit(context, tempAppKey);
                } else {
                    //授权模式
                    if (!TextUtils.isEmpty(authorization)){
                        LogUtils.log(authorization);
                        parseAuthorization(authorization);
                    }

                    // If no cached response supplied an appkey, the engine is not called here and
                    // resultCode keeps the value it already had (203 on a first run). That nonzero
                    // value forces the renewal below.
                    if (!TextUtils.isEmpty(this.appKey)){
                        resultCode = ScannerEngine.InitEngine(context, this.appKey, deviceId);
                        LogUtils.log(this.appKey, resultCode);
                    }
                    long cacheTime = prefs.getLong("sp_app_key_cache_time", 0);
                    long now = System.currentTimeMillis()/1000;
                    LogUtils.log(now, cacheTime);
                    // Renew when the engine rejected the cached key or the expiry written by
                    // applyAuthorization has passed. Both times are in epoch seconds.
                    if (resultCode != 0 || now > cacheTime){
                        applyAuthorization(context, tempAppKey);
                        if (!TextUtils.isEmpty(this.appKey)){
                            resultCode = ScannerEngine.InitEngine(context, this.appKey, deviceId);
                            LogUtils.log(this.appKey, resultCode);
                        }

                        LogUtils.log(this.appKey, resultCode);
                    }
                }

            } else {
                // A dash key may join several keys with underscores. For "k1-x_k2-y" only "k1-x"
                // is used, and an empty device id is sent.
                String[] akNames = tempAppKey.split("_");
                //使用第一个key
                if (akNames.length >= 2){
                    this.appKey = akNames[0];
                } else {
                    this.appKey = tempAppKey;
                }
                deviceId = "";
                resultCode = ScannerEngine.InitEngine(context, this.appKey, deviceId);
                LogUtils.log(this.appKey, resultCode);
            }
        } catch (Exception e) {
            LogUtils.log(e.getMessage());
        }
        // Maps negative engine codes to the positive codes that share their commentMsg text: -1
        // becomes 102, -2 becomes 101 and -3 becomes 103. -4 becomes 302, which commentMsg has no
        // text for.
        if (resultCode == -4){
            resultCode = 302;
        } else if (resultCode == -1) {
            resultCode = 102;
        } else if (resultCode == -2) {
            resultCode = 101;
        } else if (resultCode == -3) {
            resultCode = 103;
        }

        int extraInfoCode = resultCode;
        final String auth = authorization;
        StringBuffer sb = new StringBuffer();
        String pkg = context.getPackageName();
        String sig = ScanUtils.getSignatureMd5(context, pkg);
        sb.append("请将下面日志发送给示例科技技术支持：");
        sb.append("Pkg:" + pkg + "\n");
        sb.append("Sig:" + sig + "\n");
        sb.append("Appkey:" + appKey + "\n");
        sb.append("code:" + extraInfoCode + "\n");
        sb.append("msg:" + CommonUtil.commentMsg(extraInfoCode) + "\n");
        if (!TextUtils.isEmpty(auth)){
            sb.append("authorizationDes:" + auth + "\n");
        }
        LogUtils.log(sb.toString());

        // The response text is dropped from memory after logging. The cached copy stays in prefs
        // unless the failure branch below clears it.
        authorization = "";

        // This call sits outside the try block, so any exception that getExpireDate does not catch
        // reaches the caller of initEngine.
        LogUtils.log(new Object[]{getExpireDate(this.appKey)});

        // On any nonzero result the whole per-key prefs file is wiped, including the device id and
        // the cached response, so the next call starts fresh. In the dash branch prefs is null
        // unless an earlier dash-free call assigned it.
        if (resultCode != 0) {
            if (prefs != null){
                prefs.edit().clear().apply();
            }
        }

        return resultCode;
    }

    /**
     * Reads with the platform default charset and ends every line with "\n", so "a\r\nb" comes
     * back as "a\nb\n".
     */
    public final String readStream(InputStream is) throws IOException {
        BufferedReader in = new BufferedReader(new InputStreamReader(is));
        String line = "";
        StringBuffer all =  new StringBuffer();
        while ((line = in.readLine()) != null){
            all.append(line + "\n");
        }
        return all.toString();
    }

    /**
     * Of the fields read, only two leave the method: appKey is set to "appkey" or emptied, and the
     * static resultCode is set to "error" or to 203 when that field is absent. If the text is not
     * a JSON object, the exception is logged and nothing is assigned.
     */
    public final void parseAuthorization(String authorization){
        String msg = "success";
        int credit = 0;
        int errorCode = 203;
        long deadLine = 0;
        String secretId ="";
        String packageId = "";
        String secondAppKey = "";
        try {
            JSONObject obj = new JSONObject(authorization);
            if (obj.has("deadLine")){
                deadLine = obj.getLong("deadLine");
            }
            if (obj.has("credit")){
                credit = obj.getInt("credit");
            }
            if (obj.has("msg")){
                msg = obj.getString("msg");
            }
            if (obj.has("secret_id")){
                secretId = obj.getString("secret_id");
            }
            if (obj.has("package_id")){
                packageId = obj.getString("package_id");
            }
            if (obj.has("appkey")){
                appKey = obj.getString("appkey");
            } else {
                appKey = "";
            }
            if (obj.has("error")){
                errorCode = obj.getInt("error");
            }
            resultCode = errorCode;
            if (obj.has("appkey_second")){
                secondAppKey = obj.getString("appkey_second");
            }
        } catch (JSONException e) {
            LogUtils.log(e.getMessage());
        }
    }

    /**
     * Posts the app_id, device_id and app_key lines to the base address plus
     * "?app_key=K&app_id=PKG". Returns the response text only for HTTP 200; any other status or
     * any exception yields an empty string.
     */
    public final String fetchAuthorization(Context context,String appKey){
        HttpsURLConnection conn = null;
        int responseCode = 0;
        StringBuilder result = new StringBuilder();
        try {
            StringBuffer sb = new StringBuffer();
            sb.append(appIdPrefix).append(context.getPackageName());
            // Uses the deviceId field, so initEngine must set it first; otherwise the empty
            // default is sent.
            sb.append(deviceIdPrefix).append(deviceId);
            sb.append(appKeyPrefix).append(appKey);
            String body = sb.toString();
            String url = new String(Base64.decode(encodedUrl.getBytes(),Base64.DEFAULT));
            // The override replaces the decoded address before the query string is appended.
            if (useUpdateUrl) {
                url = updateUrl;
            }
            StringBuffer sb2 = new StringBuffer();
            sb2.append(url).append(appKeyParam).append(appKey).append(appIdParam).append(context.getPackageName());
            url = sb2.toString();
            LogUtils.log(body, url);
            conn = (HttpsURLConnection) new URL(url).openConnection();
            conn.setRequestMethod("POST");
            conn.getOutputStream().write(body.getBytes());
            responseCode = conn.getResponseCode();
            LogUtils.log(responseCode);
            if (responseCode == 200){
                result.append(readStream(conn.getInputStream()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The connection is released in finally whether the request succeeded or threw.
            if (conn != null){
                conn.disconnect();
            }
        }
        LogUtils.log(result.toString());
        return result.toString();
    }

    /**
     * Requests a fresh authorization as JSON, caches the reply, then parses it so that appKey and
     * resultCode reflect the reply. Returns the raw reply, or whatever had been assigned before an
     * exception was thrown.
     */
    public final String applyAuthorization(Context context, String appKey){
        String authorization = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("deviceid", deviceId);
            jsonObject.put("online_key", appKey);
            jsonObject.put("package_id", context.getPackageName());
            // Here the signature MD5 is lowercased, whereas verifyAndInit compares the secret
            // against the upper-cased MD5.
            jsonObject.put("secret_id", ScanUtils.getSignatureMd5(context, context.getPackageName()).toLowerCase());
            jsonObject.put("signature_md5", ScannerEngine.GenerateSignature(context, deviceId, appKey));
            String url = "https://api.auth-service.example/boss/sdk/authorization/apply";
            authorization = ScanUtils.postJson(url, jsonObject.toString());
            LogUtils.log(authorization);

            if (prefs != null){
                // 缓存30天
                long expiredTime = System.currentTimeMillis()/1000 + 2592000L;
                // The expiry is in seconds (now/1000 + 2592000, which is 30 × 86400) to match the
                // now value compared in initEngine. The reply is stored even when it is empty.
                prefs.edit().putLong("sp_app_key_cache_time", expiredTime).apply();
                prefs.edit().putString("sp_authorizationDes", authorization).apply();
            }

            parseAuthorization(authorization);
        } catch (UnsatisfiedLinkError e) {
            LogUtils.log(e.getMessage());
        } catch (Exception e) {
            LogUtils.log(e.getMessage());
        }
        return authorization;
    }

    /**
     * Uses the cached authorization when there is one and refetches it when it is missing or past
     * its deadLine. It then checks that the response's "secret" matches the app signature and, if
     * so, initializes the engine with that secret as the key. Returns the response's nonzero error
     * code, 201 on a missing or mismatched secret, or otherwise the engine result through
     * resultCode. Throws JSONException on non-JSON text, such as an empty fetch result.
     */
    public final int verifyAndInit(Context context, String appKey) throws JSONException {
        if (!TextUtils.isEmpty(authorization)){
            JSONObject obj = new JSONObject(authorization);
            int errorCode = 203;
            if (obj.has("error")){
                errorCode = obj.getInt("error");
            }
            if (errorCode != 0){
                return errorCode;
            } else {
                long now = System.currentTimeMillis()/1000;
                // Without a deadLine field, the default of 203 epoch seconds is already past, so
                // the response is always refetched.
                long deadLine = 203L;
                if (obj.has("deadLine")){
                    deadLine = obj.getLong("deadLine");
                }
                if (now > deadLine){
                    String auth = fetchAuthorization(context, appKey);
                    authorization = auth;
                    if (!TextUtils.isEmpty(auth)){
                        LogUtils.log(auth);
                        if (prefs != null){
                            prefs.edit().putLong("sp_app_key_cache_time", System.currentTimeMillis()/1000 + 2592000L).apply();
                            prefs.edit().putString("sp_authorizationDes", authorization).apply();
                        }
                    }
                    // If the fetch returned an empty string, this constructor throws
                    // JSONException, which propagates to initEngine.
                    JSONObject obj2 = new JSONObject(authorization);
                    int newErrorCode = 203;
                    if (obj2.has("error")){
                        newErrorCode = obj2.getInt("error");
                    }
                    if (newErrorCode != 0){
                        return errorCode;
                    } else {
                        String secretKey = "";
                        if (obj2.has("secret")){
                            secretKey = obj2.getString("secret");
                        }
                        boolean signatureMatch = false;
                        if (!TextUtils.isEmpty(secretKey)){
                            String md5Signature = ScanUtils.getSignatureMd5(context, context.getPackageName()).toUpperCase();
                            // Colons are removed and both sides are upper-cased, so a secret of
                            // "ab:cd:…" matches a signature MD5 of "ABCD…".
                            signatureMatch = TextUtils.equals(md5Signature, secretKey.replace(":", "").toUpperCase());
                        }
                        if (!signatureMatch){
                            return 201;
                        } else {
                            // The secret itself is passed as the engine key, together with a
                            // freshly computed device id rather than the cached deviceId field.
                            resultCode = ScannerEngine.InitEngine(context, secretKey, ScanUtils.getDeviceId(context));
                            LogUtils.log(secretKey, resultCode);
                        }
                    }
                } else {
                    String secretKey = "";
                    if (obj.has("secret")){
                        secretKey = obj.getString("secret");
                    }
                    boolean signatureMatch = false;
                    if (!TextUtils.isEmpty(secretKey)){
                        String md5Signature = ScanUtils.getSignatureMd5(context, context.getPackageName()).toUpperCase();
                        signatureMatch = TextUtils.equals(md5Signature, secretKey.replace(":", "").toUpperCase());
                    }
                    if (!signatureMatch){
                        return 201;
                    } else {
                        resultCode = ScannerEngine.InitEngine(context, secretKey, ScanUtils.getDeviceId(context));
                        LogUtils.log(secretKey, resultCode);
                    }
                }
            }
        } else {
            // With no cached response, this branch fetches one, caches it only if it is non-empty,
            // and applies the same error and signature checks as above.
            String auth = fetchAuthorization(context, appKey);
            authorization = auth;
            if (!TextUtils.isEmpty(auth)){
                LogUtils.log(auth);
                if (prefs != null){
                    prefs.edit().putLong("sp_app_key_cache_time", System.currentTimeMillis()/1000 + 2592000L).apply();
                    prefs.edit().putString("sp_authorizationDes", authorization).apply();
                }
            }
            JSONObject obj2 = new JSONObject(authorization);
            int errorCode = 203;
            if (obj2.has("error")){
                errorCode = obj2.getInt("error");
            }
            if (errorCode != 0){
                return errorCode;
            } else {
                String secretKey = "";
                if (obj2.has("secret")){
                    secretKey = obj2.getString("secret");
                }
                boolean signatureMatch = false;
                if (!TextUtils.isEmpty(secretKey)){
                    String md5Signature = ScanUtils.getSignatureMd5(context, context.getPackageName()).toUpperCase();
                    signatureMatch = TextUtils.equals(md5Signature, secretKey.replace(":", "").toUpperCase());
                }
                if (!signatureMatch){
                    return 201;
                } else {
                    resultCode = ScannerEngine.InitEngine(context, secretKey, ScanUtils.getDeviceId(context));
                    LogUtils.log(secretKey, resultCode);
                }
            }
        }
        return resultCode;
    }

    /**
     * 返回此key的过期时间
     */
    private String getExpireDate(String key){
        // Reads five hex digits from the key. When the last '-' is at index i > 0 they are chars
        // i-6 to i-2; otherwise they are chars 20 to 24. For example, "26D00" is 158976, plus
        // 20002000 gives 20160976, which passes the 20150000 floor and is returned; lower values
        // return null.
        LogUtils.log("getExpireDate() called with: key = [" + key + "]");
        if (TextUtils.isEmpty(key)) return "error";
        String expireDate = null;
        try {
            int flagIndex = key.lastIndexOf('-');
            int s = 20;
            int e = 25;
            if (flagIndex > 0) {
                s = -6 + flagIndex;
                e = flagIndex - 1;
            }
            String designateKeyTime = key.substring(s, e);
            int keyTime = Integer.parseInt(designateKeyTime, 16);
            keyTime += 20002000;
            if (keyTime >= 20150000) {
                expireDate = "" + keyTime;
            }
        } catch (NumberFormatException ex) {
            ex.printStackTrace();
            expireDate = "error";
        }

        return expireDate;
    }
}
