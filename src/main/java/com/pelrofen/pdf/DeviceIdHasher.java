/*
 * Static helpers that identify the device and the app to the authorization service. getDeviceId
 * builds a hashed device id from the first available of the serial number, ANDROID_ID or a random
 * UUID. getSignatureMd5 hashes the app's first signing certificate, and postJson sends a JSON body
 * and returns the response as text. The two hex encoders differ in case: digest yields lowercase,
 * toHexString uppercase.
 */
package com.pelrofen.pdf;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.provider.Settings;
import android.text.TextUtils;

import com.pelrofen.pdf.sdk.utils.LogUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

public class DeviceIdHasher {
    /**
     * 按指定算法（为空时使用 SHA-256）计算摘要，返回小写十六进制字符串
     */
    public static String digest(String defined, String algorithm) {
        MessageDigest alga;
        // getBytes uses the platform default charset, so non-ASCII input is hashed in that
        // encoding.
        byte[] input = defined.getBytes();
        String result = "";

        try {
            if (algorithm == null || "".equals(algorithm))
                algorithm = "SHA-256";

            alga = java.security.MessageDigest.getInstance(algorithm);
            alga.update(input);
            byte[] digesta = alga.digest();
            for (int i = 0; i < digesta.length; i++) {
                // Masking with 0xFF turns the signed byte into 0–255; a lone digit is zero-padded,
                // so byte 0x0A gives "0a" and SHA-256 yields 64 characters.
                String hex = Integer.toHexString(digesta[i] & 0xFF);
                if (hex.length() == 1) {
                    result += "0";
                }
                result += hex;
            }
            return result;

        } catch (NoSuchAlgorithmException e) {
            // An unknown algorithm name yields null rather than an exception.
            return null;

        }
    }

    public static String getDeviceId(Context context) {
        String deviceUniqueId = "";
        // we use the SystemProperties to get deviceId

        if (TextUtils.isEmpty(deviceUniqueId)) {
            deviceUniqueId = "";
            try {
                // SystemProperties is reached by reflection; any failure is logged and falls
                // through to ANDROID_ID.
                Class<?> c = Class.forName("android.os.SystemProperties");
                Method get = c.getMethod("get", String.class);
                deviceUniqueId = (String) (get.invoke(c, "ro.serialno"));

            } catch (Exception ignored) {
                LogUtils.log("ro.serialno", "ro.serialno error");
            }
        }
        if (TextUtils.isEmpty(deviceUniqueId)) {
            deviceUniqueId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        if (TextUtils.isEmpty(deviceUniqueId)) {
            // A random UUID differs on every call, so the id is only stable when an earlier source
            // gave a value or the caller stores the result.
            deviceUniqueId = UUID.randomUUID().toString();
        }
        try {
            // An empty algorithm selects SHA-256, giving the 64-character lowercase id whose
            // length EngineAuthorizer checks.
            deviceUniqueId = digest(deviceUniqueId, "");
        } catch (final Exception e) {
            e.printStackTrace();
        }
        return deviceUniqueId;
    }


    public static String getSignatureMd5(Context context, String packageName) {
        byte[] Licfsl = null;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(
                    packageName, PackageManager.GET_SIGNATURES);
            Signature[] signatureArray = packageInfo.signatures;
            // An empty signature array returns null; lookup exceptions are printed and also end in
            // null.
            if (signatureArray.length <= 0)
                return null;
            // Only the first certificate is hashed.
            Licfsl = signatureArray[0].toByteArray();
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        if (Licfsl == null)
            return null;
        String MD5T = null;
        try {
            MessageDigest MD5 = MessageDigest.getInstance("MD5");
            MD5.update(Licfsl);
            byte[] MD5ResultT = MD5.digest();
            // Gives 32 uppercase hex characters; callers change the case as their comparison
            // needs.
            MD5T = toHexString(MD5ResultT);
        } catch (Exception e) {
        }

        return MD5T;
    }

    public static String toHexString(byte[] b) {
        char[] HexCharLUT = {'0', '1', '2', '3', '4', '5', '6', '7', '8',
                '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        StringBuilder sb = new StringBuilder();
        for (byte t : b) {
            // High nibble first, then low, so byte 0xAB becomes "AB"; the & 0x0f after the shift
            // drops sign-extension bits of negative bytes.
            sb.append(HexCharLUT[((t >> 4) & 0x0f)]);
            sb.append(HexCharLUT[(t & 0x0f)]);
        }
        return sb.toString();
    }

    public static String postJson(String urlStr, String jsonToString) {
        LogUtils.log(urlStr, jsonToString);
        OutputStreamWriter out = null;
        BufferedReader in = null;
        StringBuilder sb = new StringBuilder();
        try {
            URL url = new URL(urlStr);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "application/json");
            conn.setRequestProperty("connection", "keep-alive");
            conn.setUseCaches(false);
            conn.setInstanceFollowRedirects(true);
            conn.setDoOutput(true);
            conn.setDoInput(true);
            conn.connect();
            out = new OutputStreamWriter(conn.getOutputStream());
            out.write(jsonToString);
            out.flush();

            in = new BufferedReader(new InputStreamReader(conn.getInputStream()));
            String line;
            while ((line = in.readLine()) != null) {
                // readLine strips line breaks, so a multi-line response is joined into one string.
                sb.append(new String(line.getBytes(), "UTF_8"));
            }
            in.close();
            conn.disconnect();
        } catch (Exception e) {
            LogUtils.log( e.getMessage());
        } finally {
            // 使用finally块来关闭输出流、输入流
            try {
                if (out != null) {
                    out.close();
                }
                if (in != null) {
                    in.close();
                }
            } catch (IOException ex) {
                LogUtils.log( ex.getMessage());
            }

        }
        LogUtils.log(sb.toString());
        return sb.toString();
    }
}
