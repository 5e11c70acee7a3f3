/*
 * Static helpers that fingerprint an app's signing certificate, hex-encode bytes, format today's
 * date and map numeric status codes to fixed messages. getSignature hashes the first certificate
 * with stringMD5, which renders the digest through byteArrayToHex.
 */
package com.pelrofen.pdf.sdk.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;
import java.util.Calendar;

public class CommonUtil {

	public static int code = -100;

	public static String webLoginfo = "";

	public static String byteArrayToHex(byte[] byteArray) {
		char[] hexDigits = { '0', '1', '2', '3',
				'4', '5', '6', '7', '8', '9', 'A',
				'B', 'C', 'D', 'E', 'F' };
		char[] resultCharArray =new char[byteArray.length * 2];
		int index = 0;
		for (byte b : byteArray) {
			// The unsigned shift and mask take the high nibble, so byte 0xAB (int -85) yields 'A'
			// here and 'B' on the next line; output is uppercase, two characters per byte.
			resultCharArray[index++] = hexDigits[b>>> 4 & 0xf];
			resultCharArray[index++] = hexDigits[b& 0xf];
		}
		return new String(resultCharArray);
	}

	public  static String commentMsg(int code) {
		String message=null;;
		// Several codes share a message: -1 and 102, -2 and 101, and -3 and 103 each map to the
		// same text; any unlisted code returns null.
		switch (code) {
		case 0:
			message = "\u521D\u59CB\u5316\u6210\u529F";
			break;
		case -1:
			message = "AppKEY\u9519\u8BEF";
			break;
		case -2:
			message = "\u5305\u540D\u6709\u8BEF";
			break;
		case -3:
			message = "\u8D85\u8FC7\u65F6\u95F4\u9650\u5236";
			break;
		case 101:
			message = "\u5305\u540D\u6709\u8BEF";
			break;
		case 102:
			message = "AppKEY\u9519\u8BEF";
			break;
		case 103:
			message = "\u8D85\u8FC7\u65F6\u95F4\u9650\u5236";
			break;
		case 104:
			message = "\u8FBE\u5230\u8BBE\u5907\u9650\u5236";
			break;
		case 201:
			message = "\u7B7E\u540D\u6709\u8BEF";
			break;
		case 202:
			message = "\u5176\u4ED6\u9519\u8BEF";
			break;
		case 203:
			message = "\u670D\u52A1\u5668\u9519\u8BEF";
			break;
		case 204:
			message = "\u7F51\u7EDC\u9519\u8BEF";
			break;
		case 205:
			message = "\u5305\u540D/\u7B7E\u540D\u9519\u8BEF";
			break;
		default:
			message = null;
			break;
		}
      return message;
	}

	public static String getSignature(Context context,String targetPackage) {
		try {

			PackageInfo packageInfo = context.getPackageManager().getPackageInfo(targetPackage,
		    PackageManager.GET_SIGNATURES);
			Signature[] signs = packageInfo.signatures;
			
			// Only the first signature is hashed; an empty array, a missing package or any other
			// exception ends in null.
			if(signs.length>0){
				
			 return stringMD5(signs[0].toByteArray());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	public static String get_nowDate() {
		Calendar c = Calendar.getInstance();
		int year = c.get(Calendar.YEAR);
		// Calendar.MONTH counts from zero, hence the +1; parts are not zero padded, so month 3 day
		// 5 ends in '-3-5'.
		int month = c.get(Calendar.MONTH)+1;
		int date = c.get(Calendar.DATE);
		String today = String.valueOf(year)+"-"+String.valueOf(month)+"-"+String.valueOf(date);
		return today;
	}

	public static String stringMD5(byte[] byteStr) {
		MessageDigest md = null;
		String outStr = null;
		try {
			md = MessageDigest.getInstance("MD5");
			md.update(byteStr);
			// The 16 digest bytes become 32 hex characters; any exception leaves the result null.
			byte[] digest = md.digest();
			outStr = byteArrayToHex(digest);
		} catch (Exception nsae) {
		}
		return outStr;
	}
}
