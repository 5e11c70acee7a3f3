/*
 * Authorizes the native PDF_Engine for an app key and returns a status code. initEngine2 chooses a
 * path by the key's shape. Keys containing '-' go straight to the engine. Keys starting with
 * "newAuth" use a cached JSON authorization that applyAuthorization refreshes. Any other key goes
 * through checkAuthorization, which checks a cached or fetched JSON against the app's
 * signing-certificate MD5 before starting the engine. Per-key SharedPreferences hold the device
 * id, the authorization JSON and its cache expiry, and the static resultCode is shared by every
 * instance.
 */
package com.pelrofen.pdf;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import com.pelrofen.pdf.sdk.utils.CommonUtil;
import com.pelrofen.pdf.sdk.utils.LogUtils;
import com.pelrofen.pdfengine.PDF_Engine;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

public class EngineAuthorizer {
    /**
     * Static, so every instance, ScanSdkHolder.instance included, shares the last status; it
     * starts at 0xcb, which is 203, the value of AbstractPdfSdk.SERVER_ERROR.
     */
    public static int resultCode = 0xcb;
    
    /**
     * The key actually passed to initEngine on the dash and newAuth paths; on the newAuth path
     * parseAuthInfo replaces it with the JSON appkey field, or "" when that field is absent.
     */
    public String appKey = "";
    /**
     * 64-character hashed id stored under sp_deviceid; set to "" on the dash-key path.
     */
    public String deviceId = "";
    public SharedPreferences prefs;
    /**
     * Raw authorization JSON read from sp_authorizationDes; initEngine2 resets it to "" before
     * returning.
     */
    public String authInfo;
    
    /**
     * These prefixes build a newline-separated text body such as
     * "app_id:<package>\ndevice_id:<id>\napp_key:<key>".
     */
    public static String appIdPrefix = "app_id:";
    public static String deviceIdPrefix = "\ndevice_id:";
    public static String appKeyPrefix = "\napp_key:";
    /**
     * Base64 text decoded on each fetchAuthorization call to get the primary URL.
     */
    public static String updateUrlEncoded = "aHR0cHM6Ly9iY3JzLmludHNpZy5uZXQvYmNyL0JDUlNES19VcGRhdGVfVXNhZ2VfMg==";
    public static String updateUrl = "https://backup.auth.example/bcr/BCRSDK_Update_Usage_2";
    public static String appKeyQuery = "?app_key=";
    public static String appIdQuery = "&app_id=";
    /**
     * When true, fetchAuthorization posts to updateUrl instead of the decoded address.
     */
    public boolean useBackupUrl = false;

    public int initEngine2(final Context context, String appKey) {
        LogUtils.log( "InitEngine() called with: context = [" + context + "], appKey = [" + appKey + "]");
        try {
            // A key without '-' is an online key whose state lives in a preference file named
            // after the key itself.
            if (!appKey.contains("-")) {
                prefs = context.getSharedPreferences(appKey, Context.MODE_PRIVATE);
                deviceId = prefs.getString("sp_deviceid",null);
                // A stored id of any length other than 64, the SHA-256 hex length from
                // getDeviceId, is regenerated and saved.
                if (deviceId == null || deviceId.length() != 64) {
                    deviceId = DeviceIdHasher.getDeviceId(context);
                    prefs.edit().putString("sp_deviceid", deviceId).apply();
                }
                LogUtils.log(deviceId);


                authInfo = prefs.getString("sp_authorizationDes", "");
                if (!appKey.startsWith("newAuth")) {
                    resultCode = checkAuthorization(context, appKey);
                } else {
                    // parseAuthInfo sets this.appKey and resultCode from the cached JSON; with no
                    // cache, this.appKey keeps whatever value the instance already held.
                    if(!TextUtils.isEmpty(authInfo)) {
                        LogUtils.log( authInfo);
                        parseAuthInfo(authInfo);
                    }
                    if (!TextUtils.isEmpty(this.appKey)) {
                        resultCode = PDF_Engine.getInstance().initEngine(context, this.appKey, deviceId);
                        LogUtils.log( this.appKey, resultCode);
                    }

                    long lastAuthTime = prefs.getLong("sp_app_key_cache_time", 0);
                    long currentTime = System.currentTimeMillis() / 1000;
                    LogUtils.log( currentTime, lastAuthTime);
                    // Reapplies when the engine rejected the cached key or the stored expiry has
                    // passed; with expiry 1,700,000,000 and now 1,700,000,001, a new apply runs
                    // even if resultCode is 0.
                    if (resultCode != 0 || currentTime >  lastAuthTime)  {
                        applyAuthorization(context, appKey);
                        if (!TextUtils.isEmpty(this.appKey)) {
                            resultCode = PDF_Engine.getInstance().initEngine(context, this.appKey, deviceId);
                            LogUtils.log( this.appKey, resultCode);
                        }
                        LogUtils.log( this.appKey, resultCode);
                    }
                }
            } else {
                // With two or more '_'-separated parts only the first is used, so "abc-1_x"
                // becomes "abc-1".
                String[] keys = appKey.split("_");
                if (keys.length >= 2) {
                    this.appKey = keys[0];
                } else {
                    this.appKey = appKey;
                }
                deviceId = "";
                resultCode = PDF_Engine.getInstance().initEngine(context, this.appKey, deviceId);
                LogUtils.log ( this.appKey, resultCode);
            }
        } catch (Exception e) {
            // Any exception, such as a null appKey failing at contains, skips to the mapping below
            // with resultCode unchanged.
            LogUtils.log( e.getMessage());
        }
        // Engine codes -1 to -4 become the SDK's codes 102, 101, 103 and 302 respectively; every
        // other value passes through unchanged.
        switch (resultCode) {
            case -4:
                resultCode = 0x12e;
                break;
            case -3:
                resultCode = 0x67;
                break;
            case -2:
                resultCode = 0x65;
                break;
            case -1:
                resultCode = 0x66;
                break;

        }
        final int finalCode = resultCode;
        String authDes = authInfo;
        // A support report that is only logged: package, signature MD5, key, code, the CommonUtil
        // message and the raw authorization JSON.
        final StringBuffer sb = new StringBuffer();
        final String packageName = context.getPackageName();
        final String signature = DeviceIdHasher.getSignatureMd5(context, packageName);
        sb.append("请将下面日志发送给示例科技技术支持：");
        sb.append("Pkg:" + packageName + "\n");
        sb.append("Sig:" + signature + "\n");
        sb.append("Appkey:" + appKey + "\n");
        sb.append("code:" + finalCode + "\n");
        sb.append("msg:" + CommonUtil.commentMsg(finalCode) + "\n");
        if (!TextUtils.isEmpty(authDes)) {
            sb.append("authorizationDes:" + authDes + "\n");
        }
        LogUtils.log(sb.toString());
        // Cleared so the next call reads the authorization afresh from preferences.
        authInfo = "";
        LogUtils.log(getExpireDate(this.appKey));
        // Any failure wipes the key's whole preference file, device id and cached JSON included,
        // so the next call starts over; a fresh instance on the dash path has no prefs and clears
        // nothing.
        if (resultCode != 0 && prefs != null) {
            this.prefs.edit().clear().apply();
        }
        return resultCode;
    }

    public final String readStream(InputStream inStream) throws IOException {
        BufferedReader bufferedReader = new BufferedReader(
                new InputStreamReader(inStream));
        StringBuffer stringBuffer = new StringBuffer();
        String line = null;
        while ((line = bufferedReader.readLine()) != null) {
            // Each line gets a trailing "\n", so any non-empty result ends with a newline.
            stringBuffer.append(line + "\n");
        }
        return stringBuffer.toString();
    }

    public final void parseAuthInfo(String authInfo) {
        try {
            JSONObject authResultObj = new JSONObject(authInfo);

            if (authResultObj.has("deadLine")) {
                long deadline = authResultObj.getLong("deadLine");

            }
            if (authResultObj.has("credit")) {
                int credit = authResultObj.getInt("credit");
            }
            if (authResultObj.has("msg")) {
                String msg = authResultObj.getString("msg");
            }
            if (authResultObj.has("secret_id")) {
                String secrectID = authResultObj.getString("secret_id");
            }
            if (authResultObj.has("package_id")) {
                String packageID = authResultObj.getString("package_id");
            }
            // appKey is always overwritten, with "" when the field is absent, which makes
            // initEngine2 skip initEngine.
            if (authResultObj.has("appkey")) {
                appKey = authResultObj.getString("appkey");
            } else {
                appKey = "";
            }
            // A missing error field gives SERVER_ERROR (203) in the shared static resultCode.
            if (authResultObj.has("error")) {
                this.resultCode = authResultObj.getInt("error");
            } else {
                this.resultCode = AbstractPdfSdk.SERVER_ERROR;
            }
            if (authResultObj.has("appkey_second")) {
                String appKey2 = authResultObj.getString("appkey_second");
            }

        } catch (JSONException e) {
            LogUtils.log( e.getMessage());
        }
    }

    public final String fetchAuthorization(Context context, String appKey) {
        final StringBuilder sb = new StringBuilder();
        HttpsURLConnection con = null;
        try {
            final StringBuffer sbJson = new StringBuffer();
            sbJson.append(appIdPrefix).append(context.getPackageName())
                    .append(deviceIdPrefix).append(deviceId)
                    .append(appKeyPrefix).append(appKey);
            final String body = sbJson.toString();

            String urlStr = new String(Base64.decode(updateUrlEncoded.getBytes() , Base64.DEFAULT));
            if (useBackupUrl) {
                urlStr = updateUrl;
            }
            final StringBuffer sbUrl = new StringBuffer();
            // Key and package are repeated as query parameters, e.g.
            // "<url>?app_key=K&app_id=com.example.app".
            sbUrl.append(urlStr).append(appKeyQuery).append(appKey)
                    .append(appIdQuery).append(context.getPackageName());
            urlStr = sbUrl.toString();

            LogUtils.log( body, urlStr);

            final URL url = new URL(urlStr);
            con = (HttpsURLConnection) url.openConnection();
            con.setRequestMethod("POST");
            con.getOutputStream().write(body.getBytes());
            final int code = con.getResponseCode();
            LogUtils.log(code);
            // Only status 200 returns a body; any other status or exception yields "", and parsing
            // that in checkAuthorization throws a JSONException that initEngine2 catches.
            if (code == 200) {
                sb.append(readStream(con.getInputStream()));
            }
        } catch (final Exception e) {
            e.printStackTrace();
        } finally {
            if (con != null) {
                con.disconnect();
            }
        }
		LogUtils.log(sb.toString());
        return sb.toString();
    }

    public final String applyAuthorization(Context context, String appKey) {
        String authorizationDes = "";
        try {
            final String url = "https://api.auth.example/boss/sdk/authorization/apply";
            // Request fields: deviceid, online_key, package_id, the lowercased signature MD5 as
            // secret_id, and signature_md5 from the engine's GenerateSignature.
            JSONObject jsonParam = new JSONObject();
            jsonParam.put("deviceid", deviceId);
            jsonParam.put("online_key", appKey);
            jsonParam.put("package_id", context.getPackageName());
            final String signature = DeviceIdHasher.getSignatureMd5(context, context.getPackageName());
            // A null signature throws here; the Exception handler logs it, and "" is returned with
            // nothing stored.
            jsonParam.put("secret_id", signature.toLowerCase());

            final String signatureMd5 = PDF_Engine.getInstance().GenerateSignature(context, deviceId, appKey);
            jsonParam.put("signature_md5", signatureMd5);

            authorizationDes = DeviceIdHasher.postJson(url, jsonParam.toString());
			LogUtils.log(authorizationDes);
            
            if (prefs != null) {
                // 30 × 24 × 3600 is 2,592,000 seconds, so the stored expiry is now plus 30 days in
                // epoch seconds, which initEngine2 compares with the clock.
                int authIntervalSeconds = 30 * 24 * 3600;
                final long lastTime = System.currentTimeMillis() / 1000 + authIntervalSeconds;

                // Both values are stored whatever postJson returned, an empty string included,
                // before parsing.
                prefs.edit().putLong("sp_app_key_cache_time", lastTime).apply();
                prefs.edit().putString("sp_authorizationDes", authorizationDes).apply();
            }
            parseAuthInfo(authorizationDes);
        } catch (final UnsatisfiedLinkError e) {
            LogUtils.log(e.getMessage());
        } catch (Exception e) {
            LogUtils.log(e.getMessage());
        }
        return authorizationDes;
    }

    /**
     * All three branches end in the same check: the cached JSON still before its deadLine, a
     * cached one past it that is fetched again, or no cache at all. Each returns the JSON error
     * when nonzero, ERROR_SIGNATURE (201) when secret is empty or does not match the signing MD5,
     * and otherwise the result of initEngine with the secret as key.
     */
    public final int checkAuthorization(Context context, String appKey)
            throws JSONException {
        String secrect = "";
        if (!TextUtils.isEmpty(authInfo)) {
            JSONObject jObject = new JSONObject(authInfo);
            int error = AbstractPdfSdk.SERVER_ERROR;
            if (jObject.has("error")) {
                error = jObject.getInt("error");
            }
            if (error != 0) {
                return error;
            }
            // Without a deadLine the deadline falls back to 203 epoch seconds, long past, so a
            // fresh fetch always follows.
            long deadline = AbstractPdfSdk.SERVER_ERROR;
            if (jObject.has("deadLine")) {
                deadline = jObject.getLong("deadLine");
            }

            final long currentTime = System.currentTimeMillis() / 1000;

            if (currentTime > deadline) {
                authInfo = fetchAuthorization(context, appKey);
                if (!TextUtils.isEmpty(authInfo)) {
					LogUtils.log(authInfo);
                    if (prefs != null) {
                        int authIntervalSeconds = 30 * 24 * 3600;
                        final long lastTime = System.currentTimeMillis() / 1000
                                + authIntervalSeconds;
                        prefs.edit().putLong("sp_app_key_cache_time", lastTime).apply();
                        prefs.edit().putString("sp_authorizationDes", authInfo).apply();
                    }
                }
                // If the fetch returned "", this parse throws JSONException to the caller.
                jObject = new JSONObject(authInfo);
                error = AbstractPdfSdk.SERVER_ERROR;
                if (jObject.has("error")) {
                    error = jObject.getInt("error");
                }
                if (error != 0) {
                    return error;
                }
                if (jObject.has("secret")) {
                    secrect = jObject.getString("secret");
                }
                if (TextUtils.isEmpty(secrect)) {
                    return AbstractPdfSdk.ERROR_SIGNATURE;
                }
                final String signatureMd5 = DeviceIdHasher.getSignatureMd5(context, context.getPackageName());
                // Colons are stripped and both sides uppercased, so a secret "ab:cd:…" matches the
                // hex "ABCD…".
                if (TextUtils.equals(signatureMd5.toUpperCase(), secrect.replace(":", "").toUpperCase())) {
                    // The device id is recomputed here instead of using the stored deviceId field.
                    resultCode = PDF_Engine.getInstance().initEngine(context, secrect, DeviceIdHasher.getDeviceId(context));
					LogUtils.log(secrect, resultCode);
                } else {
                    return AbstractPdfSdk.ERROR_SIGNATURE;
                }
            } else {
                if (jObject.has("secret")) {
                    secrect = jObject.getString("secret");
                }
                if (TextUtils.isEmpty(secrect)) {
                    return AbstractPdfSdk.ERROR_SIGNATURE;
                }
                final String signatureMd5 = DeviceIdHasher.getSignatureMd5(context, context.getPackageName());
                if (TextUtils.equals(signatureMd5.toUpperCase(), secrect.replace(":", "").toUpperCase())) {
                    resultCode = PDF_Engine.getInstance().initEngine(context, secrect, DeviceIdHasher.getDeviceId(context));
					LogUtils.log(secrect, resultCode);
                } else {
                    return AbstractPdfSdk.ERROR_SIGNATURE;
                }
            }
        } else {
            authInfo = fetchAuthorization(context, appKey);
            if (!TextUtils.isEmpty(authInfo)) {
				LogUtils.log(authInfo);
                if (prefs != null) {
                    int authIntervalSeconds = 30 * 24 * 3600;
                    final long lastTime = System.currentTimeMillis() / 1000
                            + authIntervalSeconds;
                    prefs.edit().putLong("sp_app_key_cache_time", lastTime).apply();
                    prefs.edit().putString("sp_authorizationDes", authInfo).apply();
                }
            }
            final JSONObject jObject = new JSONObject(authInfo);
            int error = AbstractPdfSdk.SERVER_ERROR;
            if (jObject.has("error")) {
                error = jObject.getInt("error");
            }
            if (error != 0) {
                return error;
            }
            if (jObject.has("secret")) {
                secrect = jObject.getString("secret");
            }

            if (TextUtils.isEmpty(secrect)) {
                return AbstractPdfSdk.ERROR_SIGNATURE;
            }
            final String signatureMd5 = DeviceIdHasher.getSignatureMd5(context, context.getPackageName());
            if (TextUtils.equals(signatureMd5.toUpperCase(), secrect.replace(":", "").toUpperCase())) {
                resultCode = PDF_Engine.getInstance().initEngine(context, secrect, DeviceIdHasher.getDeviceId(context));
				LogUtils.log(secrect, resultCode);
            } else {
                return AbstractPdfSdk.ERROR_SIGNATURE;
            }
        }
        return resultCode;
    }

    /**
     * 获取过期时间
     *
     * @param key 授权 key
     * @return 解析失败时为 {@code error}，日期早于 20150000 时为 {@code null}，否则为 yyyymmdd 形式的日期
     */
    private String getExpireDate(String key) {
        LogUtils.log("getExpireDate() called with: key = [" + key + "]");
        String date = null;
        if (!TextUtils.isEmpty(key)) {
            try {

                int beginIndex;
                int endIndex;
                // Reads the hex digits that end two places before the last '-': for index i,
                // substring(i-6, i-1) leaves out the character at i-1. With no '-', or one at
                // position 0, characters 20 to 24 are used instead.
                int index = key.lastIndexOf('-');
                if ( index > 0) {
                    beginIndex = index - 6;
                    endIndex = index - 1;
                } else {
                    beginIndex = 20;
                    endIndex = 25;
                }

                int num = Integer.parseInt(key.substring(beginIndex, endIndex), 16);
                // Hex "1FBD0" is 130000, giving 20132000, which is below 20150000, so date stays
                // null.
                int year = num + 20002000;
                if (year >= 20150000) {
                    date = year + "";

                }
            } catch (final NumberFormatException e) {
                e.printStackTrace();
                date = "error";
            }
        } else {
            date = "error";
        }

        return date;
    }
}
