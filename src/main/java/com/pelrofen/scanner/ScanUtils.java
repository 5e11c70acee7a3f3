/*
 * Static helpers for hashing, hex encoding, building a device identifier, fingerprinting a
 * package's signing certificate and posting JSON over HTTP. getDeviceId takes the first non-empty
 * value among the system serial number, the secure Android ID and a random UUID, then hashes it
 * with SHA-256 through hash. getSignatureMd5 digests the first signature and formats it with
 * toHexString. The methods share no state, and most failures are caught and turned into null or an
 * empty string.
 */
package com.pelrofen.scanner;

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

public class ScanUtils {
    /**
     * A null or empty m selects SHA-256; an unknown algorithm returns null. Each byte becomes two
     * lowercase hex digits, because a lone digit is zero-padded, so 0x0A gives "0a". The text is
     * encoded with the platform default charset.
     */
    public static String hash(String str, String m) {
        String method = m;
        byte[] source = str.getBytes();
        try {
            if (method == null || "".equals(method)) {
                method = "SHA-256";
            }
            MessageDigest mDigest = MessageDigest.getInstance(method);
            mDigest.update(source);
            byte[] re = mDigest.digest();
            String result = "";
            for (int i = 0; i < re.length; i++) {
                int j = re[i] & 0xFF;
                String hex = Integer.toHexString(j);
                if (hex.length() == 1) {
                    result+="0";
                }
                result+=hex;
            }
            return result;
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }

    public static String getDeviceId(Context context) {
        String deviceId = "";
        int charZeroCount = 0;
        if (!TextUtils.isEmpty(deviceId)) {
            char[] deviceIdToCharArray = deviceId.toCharArray();
            for (char c : deviceIdToCharArray) {
                if (c == '0') {
                    charZeroCount++;
                }
            }
        }
        // a preset id with at most ten zeros is discarded; otherwise the serial number is read
        if (!TextUtils.isEmpty(deviceId) && charZeroCount <= 10) {
            deviceId = "";
        } else {
            // The serial number is read through reflection on android.os.SystemProperties; any
            // failure leaves an empty string so the fallbacks below run.
            try {
                Class<?> serialClass = Class.forName("android.os.SystemProperties");
                Method getSerial = serialClass.getMethod("get", String.class);
                deviceId = (String) getSerial.invoke(serialClass, "ro.serialno");
            } catch (Exception e) {
                LogUtils.log("ro.serialno", "ro.serialno error");
                deviceId = "";

            }
        }

        if (TextUtils.isEmpty(deviceId)) {
            deviceId = Settings.Secure.getString(context.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        }
        // A random UUID changes on every call, so ids from this fallback differ each time.
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = UUID.randomUUID().toString();
        }

        try {
            // The result is 64 lowercase hex digits, whichever source supplied the id.
            deviceId = ScanUtils.hash(deviceId, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return deviceId;
    }

    /**
     * Returns uppercase MD5 hex of the package's first signature, 32 characters, or null when the
     * package lookup fails, it has no signatures or MD5 is unavailable.
     */
    public static String getSignatureMd5(Context context, String packageame) {
 
        byte[] signBytes;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(
                    packageame, PackageManager.GET_SIGNATURES);
            Signature[] signs = packageInfo.signatures;
            if (signs.length <= 0) {
                return null;
            }
            Signature sign = signs[0];
            signBytes = sign.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        String ret = null;
        try {
            MessageDigest digester = MessageDigest.getInstance("MD5");
            digester.update(signBytes);
            ret = toHexString(digester.digest());
        } catch (Exception e) {
        }

        return ret;
    }

    public static String toHexString(byte[] data) {
        char[] HEX_DIGITS = { '0', '1', '2', '3', '4', '5', '6', '7', '8',
                '9', 'A', 'B', 'C', 'D', 'E', 'F' };

        StringBuilder sb = new StringBuilder();
        for (byte b : data) {
            // Masking after the shift discards sign extension: byte -1 shifted gives -1, and &
            // 0x0F turns it into 15, 'F'.
            sb.append(HEX_DIGITS[(b >> 4) & 0x0F]);
            sb.append(HEX_DIGITS[b & 0x0F]);
        }
        return sb.toString();
    }
    
    /**
     * Returns the response body with line breaks removed. Any exception, including an error HTTP
     * status raised by getInputStream, is logged, and whatever was read so far is returned,
     * usually an empty string.
     */
    public static String postJson(String url, String param) {
        
        LogUtils.log(url, param);
        
        StringBuilder result = new StringBuilder();
        HttpURLConnection conn = null;
        OutputStreamWriter out = null;
        BufferedReader in = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type",
                    "application/json");
            conn.setRequestProperty("connection", "keep-alive");
            conn.setUseCaches(false);
            conn.setInstanceFollowRedirects(true);
            conn.setDoOutput(true);
            conn.setDoInput(true);
            conn.connect();
            out = new OutputStreamWriter(
                    conn.getOutputStream());
            out.write(param);
            out.flush();
            in = new BufferedReader(new InputStreamReader(
                    conn.getInputStream()));

            String line;
            while ((line = in.readLine()) != null) {
                result.append(new String(line.getBytes(), "UTF_8"));
            }
            in.close();
            conn.disconnect();
        } catch (Exception e) {
            LogUtils.log(e.getMessage());
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
                LogUtils.log(e.getMessage());
            }
        }
        LogUtils.log(result.toString());
        return result.toString();
    }
}
