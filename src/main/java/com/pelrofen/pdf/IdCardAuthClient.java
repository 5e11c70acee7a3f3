/*
 * Decides whether the scanning engine may start for the calling app, and returns a numeric status
 * code. A key without a dash goes through online authorization. A cached JSON answer in
 * SharedPreferences is reused until its deadline passes or the device, key, package or certificate
 * hash changes; otherwise a JSON POST fetches a new one, and its fields are copied into instance
 * state that the engine init then reads. A key with a dash skips that step and may send a usage
 * report on a background thread. Other methods post key and device data to a second endpoint, keep
 * its answer in the same preferences and compare its secret with the certificate MD5.
 */
package com.pelrofen.pdf;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.pelrofen.pdf.sdk.utils.LogUtils;
import com.pelrofen.pdfengine.PDF_Engine;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("NewApi")
public class IdCardAuthClient {
    public static final String TAG = "SDK";
    public final String sSdkName = "IDCardSDK";
    public final String PREFERENCE_NAME = "IDCardScanSDK";
    public final String KEY_DEVICEID = "DEVICEID";
    public final String KEY_AUTHINFO = "AUTHINFO";
    public final String KEY_AUTHINFO_OPEN = "AUTHINFOOPENNEW";
    /**
     * Static, so every instance shares it. The dashed-key path replaces it with the part derived
     * by getVenodrId, and report sends it as the VE parameter.
     */
    public static String sVendorId = "Acme";
    public String sClientId;
    public SharedPreferences mStorage;
    /**
     * Set to true only when the engine init in initIDCard returns 0 or 1.
     */
    public boolean mCheckAvaiable = false;
    public final static String VERSION_2 = "1.0.10.20170505";
    /**
     * Parsed from the key by getReportType. It is -1 when the chosen character is not a digit.
     */
    public int type_of_report = 0;
    public String pkg;
    public String appKey;
    public String signature;
    /**
     * Holds the last secret read by authCheck or authCheckApi, overwritten on every parse,
     * including cached answers.
     */
    public String mSecret = "";
    public String aesKeyValueString = "AES_KEY_PLACEHOLDER";

    public String onlinekey = "";
    public String deviceId = "";
    public String secret_id = "";
    /**
     * Seconds since the epoch, compared with currentTimeMillis()/1000. checkContent stores 0 when
     * the field is absent, which counts as already past.
     */
    public long deadLine = 0;
    /**
     * Starts at 203, the SERVER_ERROR value. If no online answer is ever parsed, initIDCard
     * returns 203.
     */
    public int error = 203;
    public int credit = 0;
    public String msg = "";
    public String package_id = "";


    /**
     * reportCheck acts only on 1 and 2. Types 0 and 3, and the -1 from a bad key, send nothing.
     */
    public final int TYPE_NO_REPORT = 0;
    public final int TYPE_REPORT_EVERY_TIME = 1;
    public final int TYPE_REPORT_AFTER_YEAR = 2;
    public final int TYPE_REPORT_EVERY_WEEK = 3;

    /**
     * 验证通过
     */
    public static final int AUTH_SUCCESS = 0;
    /**
     * 包名错误
     */
    public static final int ERROR_PACKAGENAME = 101;
    /**
     * AppKey错误
     */
    public static final int ERROR_APP_KEY = 102;
    /**
     * 授权过期
     */
    public static final int ERROR_EXPIRED = 103;
    /**
     * 本设备激活数超过限额
     */
    public static final int ERROR_DEVICE_NUM_LIMITED = 104;
    /**
     * 签名错误
     */
    public static final int ERROR_SIGNATURE = 201;
    /**
     * 内部错误
     */
    public static final int ERROR_INNER = 202;

    /**
     * Appkey 不合法
     */
    public static final int ERROR_APP = 205;

    /**
     * authAndPostDataApi returns this when the server answers with any status other than 200.
     */
    public static final int SERVER_ERROR = 203;

    /**
     * 网络错误
     */
    public static final int INTERNET_ERROR = 204;

    /**
     * Delegates to the shared ScanSdkHolder instance and returns its status code unchanged.
     */
    public int initIDCardScan(Context context, String appKey){
        int result = ScanSdkHolder.instance.initEngine2(context, appKey);
        return result;
    }

    // 认证程序
    private int initIDCard(Context context, String appkey0) {
        int result;
        appKey = appkey0;
        // Must be opened before getDeviceId, which reads and writes mStorage.
        mStorage = context.getSharedPreferences(PREFERENCE_NAME,
                Context.MODE_PRIVATE);
        pkg = context.getPackageName();
        // getSignature yields uppercase hex; the field keeps the lowercase form used in the online
        // composite key and request.
        signature = getSignature(context, pkg).toLowerCase();
        deviceId = getDeviceId(context);
        LogUtils.log(TAG, "initIDCard: signature " + signature);
        LogUtils.log(TAG, "initIDCard: pkg " + pkg);
        // Keys without a dash are online keys. Only those starting with "newAuth" get past the
        // check below; all others return 303 before the engine is touched.
        if (!appKey.contains("-")) {
            onlinekey = appkey0;
            if (onlinekey.startsWith("newAuth")) {
                long currentTime = System.currentTimeMillis() / 1000;
                String content = mStorage.getString("AUTHINFOOPENNEW", "");
                if(!"".equals(content)){
                    checkContent(content);
                    // The composite is simply the four strings joined. For example, device "d1",
                    // key "newAuthX", package "p" and signature "ab" give "d1newAuthXpab".
                    // getAppKey stored the same shape when it last fetched.
                    String lastest_online_key = deviceId + onlinekey + pkg + signature;
                    String saved_online_key = mStorage.getString("DEVICEID_ONLINEKEY", "");
                    // A fresh fetch happens when the cached deadline (seconds) is past, or when
                    // any of the four inputs changed since the last fetch.
                    if (currentTime > deadLine || !lastest_online_key.equals(saved_online_key)) {
                        // clear() removes every entry, including DEVICEID and the report install
                        // time. The deviceId field keeps this run's value, and getAppKey writes a
                        // new composite.
                        mStorage.edit().clear().commit();
                        content = getAppKey(context);
                        checkContent(content);
                    }
                }else{
                    content = getAppKey(context);
                    checkContent(content);
                }
                mStorage.getLong("APP_KEY_CACHE_TIME", 0);
                // Starts a CacheRefreshRunnable thread on every online-key init, before the error
                // check, so it runs even when authorization fails.
                getAppKeyCache(context);
                // error comes from the last checkContent. A missing field gives -1, and an
                // unparseable answer such as an empty string leaves the previous value, initially
                // 203.
                if (error != 0) {
                    return error;
                }
            } else{
                return 303;
            }
        } else{
            // Dashed keys pass an empty device id to the engine.
            deviceId = "";
            type_of_report = getReportType(appKey);
            LogUtils.log("Test---type_of_report", "" + type_of_report);
            String vendorId = getVenodrId(appKey);
            if (vendorId != null)
                sVendorId = vendorId;
            reportCheck(context, type_of_report);
        }

        // On the online path, checkContent has replaced appKey with the server's "appkey" value,
        // or "" when it is absent, so the engine receives the server-issued key.
        int initResult = PDF_Engine.getInstance().initEngine(context, appKey, deviceId);
        switch (initResult) {
            // Engine codes map to SDK codes: -4 to 302, -3 to 103, -1 to 102 and -2 to 101.
            case -4:
                result = 302;
                break;
            case -3:
                result = ERROR_EXPIRED;
                break;
            case -1:
                result = ERROR_APP_KEY;
                break;
            case -2:
                result = ERROR_PACKAGENAME;
                break;
            case 1:
                mCheckAvaiable = true;
                result = AUTH_SUCCESS;
                break;
            // 0 marks the check as available and then falls into default, so the result is 0,
            // equal to AUTH_SUCCESS.
            case 0:
                mCheckAvaiable = true;
            // Any other engine code is returned as is.
            default:
                result = initResult;
                break;
        }
        return result;
    }

    private String getDeviceId(Context context) {
        String deviceId = mStorage.getString(KEY_DEVICEID, null);
        // A stored id is reused only if it is exactly 64 characters long.
        if (deviceId != null && deviceId.length() == 64) {
            return deviceId;
        }
        // a stored id that is not a 64-char hash is generated anew
        deviceId = null;

        // deviceId was just cleared, so the serial lookup runs on every call that reaches this
        // point.
        if (TextUtils.isEmpty(deviceId) || isZeros(deviceId)) {
            try {
                // SystemProperties is reached by reflection. Any failure is logged and leaves
                // deviceId null, so the next fallback applies.
                Class<?> cl = Class.forName("android.os.SystemProperties");
                Method method = cl.getMethod("get", String.class);
                deviceId = (String) method.invoke(cl, "ro.serialno");
            } catch (Exception e) {
                LogUtils.log("ro.serialno", "ro.serialno error");
            }
        }

        if (TextUtils.isEmpty(deviceId))
            deviceId = Settings.Secure.getString(context.getContentResolver(),
                    Settings.Secure.ANDROID_ID);

        // Last resort: the current millis. Such an id is stable only as long as the stored copy
        // survives.
        if (TextUtils.isEmpty(deviceId))
            deviceId = String.valueOf(System.currentTimeMillis());

        try {
            // If hashing throws, the raw value is stored and returned instead.
            deviceId = DeviceIdHasher.digest(deviceId, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Persisted with commit(), a synchronous write, so later calls reuse it when it has 64
        // characters.
        mStorage.edit().putString(KEY_DEVICEID, deviceId).commit();
        return deviceId;
    }

    /**
     * Counts '0' characters anywhere, not only leading ones, and treats null as zeros.
     * "000000000000" (12 zeros) gives true; "A0B0" gives false.
     */
    private boolean isZeros(String str) {
        if (null == str) {
            return true;
        }
        char[] tmp = str.toCharArray();
        int count = 0;
        for (char c : tmp) {
            if (c == '0')
                count = count + 1;
        }
        if (count > 10) {
            return true;
        }
        return false;
    }

    /**
     * Hashes only the first signing certificate with MD5 into 32 uppercase hex characters. It
     * returns null when lookup fails or there are no signatures.
     */
    private String getSignature(Context context, String packageName) {
        PackageManager pm;
        PackageInfo packageInfo;
        Signature[] signs;
        try {
            pm = context.getPackageManager();
            packageInfo = pm.getPackageInfo(packageName,
                    PackageManager.GET_SIGNATURES);
            signs = packageInfo.signatures;
            if (signs.length > 0) {
                Signature firstsign = signs[0];
                return stringMD5(firstsign.toByteArray());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Posts the package, device id and key, both in the body and as query parameters. A 200 answer
     * is saved under KEY_AUTHINFO and judged by authCheck in sync mode.
     */
    final int authAndPostData(Context context, String pkg, String appKey, String signature,
                              SharedPreferences storage) {

        java.net.HttpURLConnection urlcon = null;
        try {
            String content = "app_id:" + pkg + "\ndevice_id:"
                    + getDeviceId(context) + "\napp_key:" + appKey;
            String url1 = "https://auth.acme.example/bcr/BCRSDK_Update_Usage_2"
                    + "?app_key=" + appKey + "&app_id=" + pkg;
            urlcon = (java.net.HttpURLConnection) new URL(url1)
                    .openConnection();
            urlcon.setRequestMethod("POST");
            urlcon.getOutputStream().write(content.getBytes());
            int responseCode = urlcon.getResponseCode();
            LogUtils.log("Test---HTTP--CODE", "" + responseCode);
            if (responseCode == HttpURLConnection.HTTP_OK) {
                String result = readContent(urlcon.getInputStream());
                saveAuthInfo(result, storage);
                return authCheck(result, signature, context, pkg, appKey, true);
            } else {
                // Non-200 statuses are returned as the raw HTTP code, for example 500, unlike
                // authAndPostDataApi, which maps them to 203.
                return responseCode;
            }
        } catch (UnknownHostException e) {
            // Any failure, including DNS lookup, yields INTERNET_ERROR (204). The finally block
            // still disconnects.
            return INTERNET_ERROR;
        } catch (Exception e) {
            e.printStackTrace();
            return INTERNET_ERROR;
        } finally {
            if (urlcon != null) {
                urlcon.disconnect();
            }
        }
    }

    private void authAndPostDataInBackground(final Context context, final String pkg, final String appKey, final String signature,
                                             final SharedPreferences storage) {
        // Hands the same arguments to an AuthPostRunnable on a new thread. The caller neither
        // waits for nor sees its result.
        new Thread(new AuthPostRunnable(this, context, pkg, appKey, signature, storage)).start();
    }

    private void authAndPostDataInBackgroundApi(final Context context, final String pkg, final String appKey, final String signature,
                                                final SharedPreferences storage) {
        new Thread(new AuthApiPostRunnable(this, context, pkg, appKey, signature, storage)).start();
    }

    /**
     *
     * @param content 返回来的 认证信息
     * @param signature  签名的md5
     * @param inSync : true  sync mode; false  async mode
     */
    private int authCheck(String content, String signature, Context context,
                          String packageName, String appKey, boolean inSync) {
        // Bad JSON is caught below and becomes ERROR_INNER (202).
        try {
            JSONObject json = new JSONObject(content);
            // optInt returns 0 when "error" is absent, so an answer without that field is treated
            // as success.
            int error = json.optInt("error");
            String secret = json.optString("secret");
            long deadLine = json.optLong("deadLine");
            mSecret = secret;
            LogUtils.log(TAG, "error:" + error + ",secret：" + secret
                    + ",deadLine" + deadLine);
            if (inSync) {
                // 同步模式(已经拿到错误码)
                switch (error) {
                    case 0:
                        // 认证成功
                        LogUtils.log("secret:", "secret:" + secret
                                + ",signature：" + signature);
                        // An empty secret skips the comparison. Otherwise colons are removed and
                        // the rest is uppercased: "ab:cd" becomes "ABCD", which must equal the
                        // signature exactly, case included.
                        if (!TextUtils.isEmpty(secret)
                                && !TextUtils.equals(signature,
                                secret.replace(":", "").toUpperCase())) {
                            LogUtils.log("secret:", "secret:" + secret
                                    + ",signature：" + signature);
                            return ERROR_SIGNATURE;
                        }
                        return AUTH_SUCCESS;
                    default:
                        // 服务端返回的错误码
                        return error;
                }
            } else {
                // 异步模式
                if (error == 103) {
                    // 如果返回授权码已过期，用户需要重新激活
                    return authAndPostData(context, packageName, appKey,
                            signature, mStorage);
                }
                // In async mode only error 103 leads to a blocking re-fetch. Every other server
                // code falls through here and ends in AUTH_SUCCESS.
                long currentTime = System.currentTimeMillis() / 1000;
                String deadLineDate = stampToDate("" + deadLine * 1000);
                LogUtils.log(TAG, deadLineDate);
                LogUtils.log("Test-Time:", "currentTime:" + currentTime
                        + ",deadLine：" + deadLine);
                // A past deadline only starts a background refresh; this call still reports
                // success.
                if (currentTime > deadLine) {
                    // 如果授权码过期，则在线重新获取
                    authAndPostDataInBackground(context, packageName, appKey,
                            signature, mStorage);
                }
                return AUTH_SUCCESS;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return ERROR_INNER;
        }
    }

    // 开放式Key
    final int authAndPostDataApi(Context context, String pkg, String appKey, String signature,
                                 SharedPreferences storage) {
        // Same request as authAndPostData, but the answer is stored under KEY_AUTHINFO_OPEN and
        // judged by authCheckApi.
        HttpURLConnection urlcon = null;
        try {
            String content = "app_id:" + pkg + "\ndevice_id:"
                    + getDeviceId(context) + "\napp_key:" + appKey;
            String url = "https://auth.acme.example/bcr/BCRSDK_Update_Usage_2"
                    + "?app_key=" + appKey + "&app_id=" + pkg;

            urlcon = (HttpURLConnection) new URL(url).openConnection();
            urlcon.setRequestMethod("POST");
            urlcon.setDoOutput(true);
            urlcon.getOutputStream().write(content.getBytes());

            int responseCode = urlcon.getResponseCode();
            if (responseCode == HttpURLConnection.HTTP_OK) {
                String result = readContent(urlcon.getInputStream());
                saveAuthInfoApi(result, storage);
                return authCheckApi(result, signature);
            } else {
                // Every non-200 status collapses to SERVER_ERROR (203).
                return SERVER_ERROR;
            }
        } catch (UnknownHostException e) {
            return INTERNET_ERROR;
        } catch (Exception e) {
            e.printStackTrace();
            return INTERNET_ERROR;
        } finally {
            if (urlcon != null) {
                urlcon.disconnect();
            }
        }
    }

    /**
     * Unlike authCheck, this method enforces the deadline itself. With error 0 and a missing
     * "deadLine", optLong gives 0, the current seconds exceed it, and the result is 103.
     */
    private int authCheckApi(String content, String signature) {
        try {
            JSONObject json = new JSONObject(content);
            int error = json.optInt("error");
            String secret = json.optString("secret");
            long deadLine = json.optLong("deadLine");
            mSecret = secret;
            long currentTime = System.currentTimeMillis() / 1000;
            switch (error) {
                case 0:
                    // 认证成功
                    if (!TextUtils.isEmpty(secret)
                            && !TextUtils.equals(signature,
                            secret.replace(":", "").toUpperCase())) {
                        return ERROR_SIGNATURE;
                    }
                    if (currentTime > deadLine) {
                        // 授权码已过期
                        return ERROR_EXPIRED;
                    }
                    return AUTH_SUCCESS;
                default:
                    // 服务端返回的错误码
                    return error;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return ERROR_INNER;
        }
    }

    /**
     * Decodes with the platform default charset and adds "\n" after every line, the last one
     * included. The stream is not closed here.
     */
    private String readContent(InputStream inputStream) throws IOException {
        BufferedReader br = new BufferedReader(new InputStreamReader(
                inputStream));
        StringBuffer sb = new StringBuffer();
        String data;
        while ((data = br.readLine()) != null) {
            sb.append(data + "\n");
        }
        return sb.toString();
    }

    /**
     * Reuses the cached answer in async mode with the pkg and appKey fields set by initIDCard, not
     * with parameters.
     */
    private int localCheck(Context context, String signature,
                           SharedPreferences storage) {
        String oldContent = storage.getString(KEY_AUTHINFO, null);
        if (!TextUtils.isEmpty(oldContent)) {
            LogUtils.log("Test--Local-content", "" + oldContent);
            return authCheck(oldContent, signature, context, pkg, appKey, false);
        } else {
            LogUtils.log("Test-Local-No-content", "");
            // With nothing cached, the result is success at once and a fetch starts in the
            // background.
            authAndPostDataInBackground(context, pkg, appKey, signature,
                    mStorage);
            return AUTH_SUCCESS;
        }
    }

    /**
     * A missing cached answer returns ERROR_EXPIRED, which makes openApiCheck fetch synchronously.
     */
    private int localCheckApi(Context context, String signature,
                              SharedPreferences storage) {
        String oldContent = storage.getString(KEY_AUTHINFO_OPEN, null);
        if (!TextUtils.isEmpty(oldContent)) {
            return authCheckApi(oldContent, signature);
        }
        return ERROR_EXPIRED;
    }

    private void saveAuthInfo(String result, SharedPreferences storage) {
        LogUtils.log(TAG, "" + result);
        // commit() writes synchronously, so the answer is on disk before authCheck runs.
        storage.edit().putString(KEY_AUTHINFO, result).commit();
    }

    private void saveAuthInfoApi(String result, SharedPreferences storage) {
        LogUtils.log(TAG, "" + result);
        storage.edit().putString(KEY_AUTHINFO_OPEN, result).commit();
    }

    /**
     * Returns null if the MD5 algorithm is unavailable.
     */
    private String stringMD5(byte[] bytes) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(bytes);
            return byteArrayToHex(digest.digest());
        } catch (Exception e) {
            return null;
        }
    }

    private String byteArrayToHex(byte[] byteArray) {
        char[] hexDigits = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
                'A', 'B', 'C', 'D', 'E', 'F'};

        StringBuilder stringBuilder = new StringBuilder();

        for (byte byteChar : byteArray) {
            // The shift binds tighter than &, so each nibble is masked to 0–15 even for negative
            // bytes. The byte -1 gives 15 and 15, which is "FF"; 0x3A gives "3A".
            stringBuilder.append(hexDigits[byteChar >> 4 & 0xf]).append(
                    hexDigits[byteChar & 0xf]);
        }

        return stringBuilder.toString();
    }

    /**
     * Reads the single character just before the last dash, or the last character when there is no
     * dash or it is at index 0. For "ab2-xyz" the dash is at 4, so substring(3,4) gives "2", which
     * returns 2. A non-digit returns -1.
     */
    public static int getReportType(String appKey) {
        try {
            int out = appKey.lastIndexOf('-');
            if (out > 0) {
                return Integer.parseInt(appKey.substring(out - 1, out));
            } else {
                return Integer.parseInt(appKey.substring(appKey.length() - 1,
                        appKey.length()));
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Type 1 reports on every init; type 2 reports only after a year. All other types do nothing.
     */
    private void reportCheck(Context context, int typeReport) {
        switch (typeReport) {
            case TYPE_REPORT_AFTER_YEAR:
                reportLogAfterYear(context);
                break;
            case TYPE_REPORT_EVERY_TIME:
                sendReport();
                break;
            default:
                break;
        }
    }

    private void reportLogAfterYear(Context context) {
        // The first run stores its time. The value survives until the online path clears the
        // preferences.
        long installTime = mStorage.getLong("PELROFEN-SDK-INSTALL-TIME", -1);
        if (installTime == -1) {
            installTime = System.currentTimeMillis();
            mStorage.edit()
                    .putLong("PELROFEN-SDK-INSTALL-TIME", installTime)
                    .commit();
        }

        // 365·1000·60·60·24 = 31,536,000,000, beyond the int maximum of 2,147,483,647. The cast
        // makes the whole product long arithmetic.
        long yearTime = (long) 365 * 1000 * 60 * 60 * 24;

        // Once a year has passed, a report is sent on every init, not once.
        boolean isAfterYear = installTime + yearTime < System
                .currentTimeMillis();

        if (isAfterYear) {
            sendReport();
        }

    }

    /**
     * Runs a ReportRunnable on a new thread; init does not wait for it.
     */
    private void sendReport() {
        new Thread(new ReportRunnable(this)).start();
    }

    /**
     * Builds a GET URL from the client id, OS release, SDK version, vendor, model, country and
     * locale, and sends it. It always returns null.
     */
    final String report() {
        try {
            String ver = VERSION_2;
            String VE = sVendorId;
            String PL = "Android" + Build.VERSION.RELEASE;
            String M = Build.MODEL;
            Locale loc = Locale.getDefault();
            String lang = loc.toString().toLowerCase();
            int cutLength = lang.length() > 5 ? 5 : lang.length();
            lang.subSequence(0, cutLength);
            String path = "https://download.acme.example/app/query_updates2?ID="
                    + urlencode(sClientId) + "&PL=" + urlencode(PL) + "&PV="
                    + ver + "&P=" + sSdkName + "&VE=" + VE
                    + "&M=" + urlencode(M) + "&L=" + loc.getCountry()
                    + "&LANG=" + lang;
            URL url = new URL(path);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            // Both timeouts are 3 seconds, so a dead host delays only the background thread.
            conn.setConnectTimeout(3 * 1000);
            conn.setReadTimeout(3 * 1000);
            // getResponseCode sends the request. The body is never read, and only the code is
            // logged.
            int code = conn.getResponseCode();
            conn.disconnect();
            LogUtils.log("report info: ", "" + path);
            LogUtils.log("report code", "" + code);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Encodes as UTF-8. If that encoding were unsupported, the input is returned unchanged.
     */
    private String urlencode(String str) {
        String out = str;
        try {
            out = URLEncoder.encode(str, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return out;
    }

    public String getSDKVersion() {
        return "Acme_Android_IDCardPreviewReco_SDK_pro_v4.12.0.20170712";
    }

    /**
     * Takes the text after the last dash and rotates each letter by 13. "ab1-Nop" gives "Abc".
     * There is no result (null) when there is no dash or the dash is at index 0.
     */
    public static String getVenodrId(String key) {
        int out = key.lastIndexOf('-');
        String venodrId = null;
        if (out > 0) {
            try {
                out += 1;
                String sub = key.substring(out);
                int length = sub.length();
                char[] chars = new char[length];
                for (int i = 0; i < length; i++) {
                    char c = sub.charAt(i);
                    char change = convert(c);
                    chars[i] = change;
                }
                venodrId = new String(chars);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        return venodrId;
    }

    /**
     * Letters move 13 places with wraparound within their case, and other characters stay as they
     * are. 'x' is 120, plus 13 is 133, past 'z' (122), so it becomes 96+11 = 107, 'k'. Applying it
     * twice restores the input.
     */
    public static char convert(char c) {
        if (c >= 'a' && c <= 'z') {
            c = (char) (c + 13);
            if (c > 'z') {
                c = (char) ('a' - 1 + (c - 'z'));
            }
        } else if (c >= 'A' && c <= 'Z') {
            c = (char) (c + 13);
            if (c > 'Z') {
                c = (char) ('A' - 1 + (c - 'Z'));
            }
        }
        return c;
    }

    /**
     * Expects milliseconds as decimal text, which is why callers multiply the seconds deadline by
     * 1000. It formats in the default time zone, and non-numeric text throws
     * NumberFormatException.
     */
    public static String stampToDate(String timeStr) {
        String res;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss");
        long lt = new Long(timeStr);
        Date date = new Date(lt);
        res = simpleDateFormat.format(date);
        return res;
    }

    // 在线获取激活码
    final String getAppKey(Context context) {
        // Returns "" when building the JSON fails, and sendPost's partial or empty text when the
        // request fails.
        String result = "";
        try{
            // The composite is stored before the request, so a failed fetch still counts as
            // current on the next init until the deadline check forces a retry.
            mStorage.edit().putString("DEVICEID_ONLINEKEY",deviceId + onlinekey + pkg + signature).commit();
            JSONObject postDataJson = new JSONObject();
            postDataJson.put("deviceid", deviceId);
            postDataJson.put("online_key", onlinekey);
            postDataJson.put("package_id", pkg);
            postDataJson.put("secret_id", signature);
            // The engine derives this field from the device id and online key.
            postDataJson.put("signature_md5", PDF_Engine.getInstance().GenerateSignature(context, deviceId, onlinekey));
            result = sendPost("https://api.acme.example/boss/sdk/authorization/apply", postDataJson.toString());
        } catch (JSONException e){
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Sends param as a JSON body and returns the response text.
     */
    private String sendPost(String urlpath, String param) {
        //1.创建StringBuilder来保存调用接口获得的数据
        StringBuilder result = new StringBuilder();
        BufferedReader reader = null;
        OutputStreamWriter output = null;
        try {
            //2.创建URL对象
            URL url = new URL(urlpath);
            //3.发送Http请求，并且接受返回数据
            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();//获得连接
            //设置请求头
            urlConnection.setRequestMethod("POST");// 设置以POST方式
            urlConnection.setRequestProperty("Content-Type", "application/json");
            urlConnection.setRequestProperty("connection", "keep-alive");
            urlConnection.setUseCaches(false);
            urlConnection.setInstanceFollowRedirects(true);
            // 设置通用的请求属性
            urlConnection.setDoOutput(true);
            urlConnection.setDoInput(true);
            urlConnection.connect(); // 建立实际的连接
            //设置输入流
            output = new OutputStreamWriter(urlConnection.getOutputStream());
            output.write(param);
            output.flush();
            reader = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
            String line;
            while ((line= reader.readLine()) != null){
                // Lines are joined without separators. This suits single-line JSON but merges
                // multi-line text.
                result.append(new String(line.getBytes(),"UTF_8"));
            }
            reader.close();
            urlConnection.disconnect();
        } catch (Exception e) {
            // Failures are only logged; the method returns whatever was read before the error,
            // often "".
            LogUtils.log(TAG, "sendPost: " + e);
        } finally {
            try {
                if (output != null){
                    output.close();
                }
                if (reader != null){
                    reader.close();
                }
            } catch (IOException e) {
                LogUtils.log(TAG, "sendPost: " + e);
            }
        }
        return result.toString();
    }

    /**
     * Copies fields from an authorization answer into instance state. A field that is absent
     * resets to 0, "" or -1, and an unparseable string leaves every field as it was.
     */
    private void checkContent(String content) {
        try{
            JSONObject postDataJson = new JSONObject(content);
            credit = postDataJson.has("credit")?postDataJson.getInt("credit"):0;
            deadLine = postDataJson.has("deadLine")?postDataJson.getLong("deadLine"):0;
            msg = postDataJson.has("msg")?postDataJson.getString("msg"):"";
            secret_id = postDataJson.has("secret_id")?postDataJson.getString("secret_id"):"";
            package_id = postDataJson.has("package_id")?postDataJson.getString("package_id"):"";
            // This overwrites the key the caller passed in, and the engine init in initIDCard uses
            // the new value.
            appKey = postDataJson.has("appkey")?postDataJson.getString("appkey"):"";
            error = postDataJson.has("error")?postDataJson.getInt("error"):-1;
        } catch (JSONException e){
            e.printStackTrace();
        }
    }

    /**
     * True whenever the key contains a dash, the same test initIDCard makes inline.
     */
    private boolean isOpenApiKey(String appKey) {
        if (appKey.contains("-")) {
            return true;
        }
        return false;
    }

    /**
     * Starts a CacheRefreshRunnable with this instance on a new thread and returns at once.
     */
    private void getAppKeyCache(final Context context) {
        new Thread(new CacheRefreshRunnable(this, context)).start();
    }

    /**
     * Returns false only when the device reports both a permanent menu key and a back key; in
     * every other case it returns true.
     */
    public static boolean checkDeviceHasNavigationBar(Context context) {
        boolean hasMenuKey = ViewConfiguration.get(context).hasPermanentMenuKey();
        boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
        boolean ifRemove = true;
        if (hasMenuKey && hasBackKey) {
            ifRemove = false;
        }

        return ifRemove;
    }

    /**
     * Opens its own storage and signature instead of using the fields, so it does not depend on
     * initIDCard. A valid cached answer returns success and refreshes in the background; otherwise
     * the result of a blocking fetch is returned.
     */
    private int openApiCheck(Context context, String appKey) {
        SharedPreferences storage = context.getSharedPreferences(
                PREFERENCE_NAME, Context.MODE_PRIVATE);
        String pkg = context.getPackageName();
        // Kept in uppercase hex, which matches the uppercased secret in authCheckApi.
        String signature = getSignature(context, pkg);
        debug(" pkg " + pkg + " " + signature);
        int result = localCheckApi(context, signature, storage);
        if (result == AUTH_SUCCESS) {
            authAndPostDataInBackgroundApi(context, pkg, appKey, signature,
                    storage);
        } else {
            result = authAndPostDataApi(context, pkg, appKey, signature,
                    storage);
        }
        return result;
    }

    private void debug(String msg) {
        LogUtils.log(TAG, msg);
    }

    /**
     * Uses the engine's two-argument init with no device id. Here -2 maps to ERROR_APP (205),
     * while in initIDCard it maps to 101.
     */
    private int initEngine(Context context, String appKey) {
        int result;
        int initResult = PDF_Engine.getInstance().initEngine(context, appKey);
        switch (initResult) {
            case -1:
                result = ERROR_APP_KEY;
                break;
            case -2:
                result = ERROR_APP;
                break;
            case -3:
                result = ERROR_EXPIRED;
                break;
            default:
                result = initResult;
                break;
        }
        return result;
    }
}
