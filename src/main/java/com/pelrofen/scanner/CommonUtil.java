/*
 * Static helpers for building a support log. They hex-encode an MD5 of the app's first signing
 * certificate, slice an expiry number out of an app key, and map init result codes to message
 * text. getPkgSigKeyLog combines these and also adds the static webLoginfo and code fields, but
 * only once they differ from their defaults. get_nowDate formats today's date and is independent
 * of the rest.
 */
package com.pelrofen.scanner;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.text.TextUtils;

import java.security.MessageDigest;
import java.util.Calendar;

public class CommonUtil {

    /**
     * Web response text; it is added to the support log only when non-empty.
     */
    public static String webLoginfo = "";
    /**
     * -100 means no init code has been set; any other value adds code and message lines to the
     * log.
     */
    public static int code = -100;

    /**
     * 返回字符数组十六进制的显示形式
     */
    public static String byteArrayToHex(byte[] buffer){
        char[] hexDigits ={'0','1','2','3','4','5','6','7',
                '8','9','A','B','C','D','E','F'};
        StringBuilder buf = new StringBuilder();
        for(byte aBuffer : buffer){
            // The shift and the 0x0f mask select the high and low nibble even for negative bytes,
            // so (byte)0xAF gives "AF". The output is uppercase, two characters per byte.
            buf.append(hexDigits[(aBuffer >> 4) & 0x0f]);
            buf.append(hexDigits[aBuffer & 0x0f]);

        }
        return buf.toString();
    }

    /**
     * 对字符数组进行md5计算
     */
    public static String stringMD5(byte[] buffer){
        try{
            // Returns 32 uppercase hex characters, or null if the digest cannot be created.
            MessageDigest messagedigest = MessageDigest.getInstance("MD5");
            messagedigest.update(buffer);
            return byteArrayToHex(messagedigest.digest());
        }catch (Exception e){
            return null;
        }
    }

    /**
     * 返回格式化的当前日期 2013-5-1 表示2013年5月1日
     */
    public static String get_nowDate(){
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, hence the +1; no part is zero-padded.
        int month = c.get(Calendar.MONTH)+1;
        int date = c.get(Calendar.DATE);
        String ss = String.valueOf(year)+"-"+String.valueOf(month)+"-"+String.valueOf(date);
        return ss;
    }

    public static String getSignature(Context context,String pkg){
        String result = null;
        try{
            PackageManager pm = context.getPackageManager();;
            // Only the first signing certificate is hashed. Any failure, such as an unknown
            // package or missing signatures, leaves the result null.
            PackageInfo packageinfo = pm.getPackageInfo(pkg,PackageManager.GET_SIGNATURES);
            Signature[] sigs = packageinfo.signatures;
            if(sigs.length > 0){
                result = stringMD5(sigs[0].toByteArray());
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 生成包名、签名、AppKey 及初始化结果的诊断日志
     */
    public static String getPkgSigKeyLog(Context context, String appKey){
        String expireDate = null;
        String keyFlagstring = "-";
        StringBuffer sb = new StringBuffer();
        String pkg = context.getPackageName();
        String sig = CommonUtil.getSignature(context,pkg);
        sb.append("请将下面日志发送给示例科技技术支持：");
        sb.append("Pkg:" + (pkg == null ? "" : pkg) + "\n");
        sb.append("Sig:" + (sig == null ? "" : sig) + "\n");
        sb.append("Appkey:" + appKey + "\n");
        // Only keys of at least 26 characters get an ExpireDate line, using the same slice and
        // floor as AppAuthManager.getExpireDate. A value under 20150000 prints as
        // "ExpireDate:null".
        if (appKey.length() >= 26 ){
            try {
                int flagIndex = appKey.lastIndexOf(keyFlagstring.charAt(0));
                int s = 20;
                int e = 25;
                if (flagIndex > 0){
                    s = -6 + flagIndex;
                    e = flagIndex -1;
                }
                String designateKeyTime = appKey.substring(s, e);
                int keyTime = Integer.parseInt(designateKeyTime, 16);
                keyTime += 20002000;
                if (keyTime >= 20150000) {
                    expireDate = "" + keyTime;
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();

                expireDate = "error";
            }

            sb.append("ExpireDate:" + expireDate + "\n");
        }

        if (!TextUtils.isEmpty(webLoginfo)) {
            sb.append("web response:" + webLoginfo + "\n");
        }

        if (code != -100) {
            sb.append("init code:" + code + "\n");
            sb.append("init msg:" + commentMsg(code) + "\n");
        }

        return sb.toString();
    }

    /**
     * Negative engine codes and their positive counterparts share the same texts (-1 and 102, -2
     * and 101, -3 and 103). Any unlisted code returns null, which string concatenation prints as
     * "null".
     */
    public static String commentMsg(int code){
        String errormsg = null;
        switch (code){
            case -1:
                errormsg = "AppKEY错误";
                break;
            case -2:
                errormsg = "包名有误";
                break;
            case -3:
                errormsg = "超过时间限制";
                break;
            case 0:
                errormsg = "初始化成功";
                break;
            case 101:
                errormsg = "包名有误";
                break;
            case 102:
                errormsg = "AppKEY错误";
                break;
            case 103:
                errormsg = "超过时间限制";
                break;
            case 104:
                errormsg = "达到设备限制";
                break;
            case 201:
                errormsg = "签名有误";
                break;
            case 202:
                errormsg = "其他错误";
                break;
            case 203:
                errormsg = "服务器错误";
                break;
            case 204:
                errormsg = "网络错误";
                break;
            case 205:
                errormsg = "包名/签名错误";
                break;
            default:
                break;
        }
        return errormsg;
    }
}
