/*
 * Helpers that turn numbers and byte arrays into the byte layouts and text forms the codec uses.
 * They cover fixed-width little-endian encodings of short, int and long, low-byte encodings of
 * chars, concatenation, uppercase hex and unpadded single-line Base64. Random byte arrays come
 * from one lazily created SecureRandom that all callers share.
 */
package codec;

import android.util.Base64;

import java.security.SecureRandom;
import java.util.Arrays;

/**
 * USE: byte <-> base64 or hex
 */
public class ByteUtils {
	
	//生成两个人字节的Bytes
	public static byte[] randomTwoBytes(){
		byte[] iv = new byte[2];
		ByteUtils.getSecureRandom().nextBytes(iv);
		return iv;
	}
	
	//生成四个字节的Bytes
	public static byte[] randomFourBytes(){
		byte[] iv = new byte[4];
		ByteUtils.getSecureRandom().nextBytes(iv);
		return iv;
	}

	//获取安全随机数实例
    public static volatile SecureRandom random = null;
    /**
     * Double-checked lazy init: the volatile field lets the fast path return without locking, and
     * the second null check under the class lock stops two racing threads from each creating an
     * instance.
     */
    public static SecureRandom getSecureRandom() {
        if (null != random) {
            return random;
        }
        synchronized (ByteUtils.class) {
            if (null == random) {
                random = new SecureRandom();
            }
        }
        return random;
    }
    
    /**
     * A first pass sums the lengths. The first array is then copied with Arrays.copyOf padded to
     * that total, and the rest are appended at offset p; e.g. {1,2} and {3} give {1,2,3}. With no
     * arrays passed, it returns null.
     */
    public static byte[] concat(byte[]... arrays) {
        int len = 0;
        for (byte[] a : arrays) {
            len += a.length;
        }

        byte[] ret = null;
        int p = 0;
        for (byte[] a : arrays) {
        	if(ret == null){
        		ret = Arrays.copyOf(a , len);
        		p = a.length;
        	} else {
        		System.arraycopy(a, 0, ret, p, a.length);
                p += a.length;
        	}
        }
        return ret;
    }

    //把bytes转换为base64字符串
    public static String toBase64(byte[] data){
    	return Base64.encodeToString(data, Base64.DEFAULT | Base64.NO_PADDING | Base64.NO_WRAP);
    }
    
    //HEX字符串
    public final static char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();
    public static String toHex(byte[] data) {
        final char[] out  = new char[data.length * 2];
        for(int i = 0;i < data.length; i++){
          // Masking to 0..255 stops negative bytes from sign-extending before the split into high
          // and low nibbles; e.g. (byte)0xAF gives 'A','F'.
          final int v = data[i] & 0xFF;
          out[i*2]    = HEX_DIGITS[v >>> 4];
          out[i*2+1]  = HEX_DIGITS[v & 0x0f];
        }
        
        return new String(out);
    }
   
    //把 long类型转换为 byte[]
    //小端序
    public static byte[] longToBytes(long x) {
    	// Least significant byte first: 0x0102 becomes {0x02,0x01,0,0,0,0,0,0}.
    	byte[] b = new byte[8];  
        b[0] = (byte) x;
        b[1] = (byte) (x >> 8);  
        b[2] = (byte) (x >> 16);  
        b[3] = (byte) (x >> 24);  
        b[4] = (byte) (x >> 32);  
        b[5] = (byte) (x >> 40);  
        b[6] = (byte) (x >> 48);  
        b[7] = (byte) (x >> 56);
        return b;
    }
    
    public static byte[] byteToBytes(byte x){
    	return new byte[]{x};
    }
    
    //把 short y转换为 byte[]
    //小端序
    public static byte[] shortToBytes(short x){
    	byte[] b = new byte[2]; 
    	b[0] = (byte) x;
    	b[1] = (byte)(x >> 8);
    	return b;
    }
    
  //把 char y转换为 byte[]
    //只取低字节
    public static byte[] charToBytes(char x){
    	byte[] b = new byte[1]; 
    	b[0] = (byte) x;
    	return b;
    }
    
    //把两个char的低字节转换为byte[2]
    public static byte[] charsToBytes(char x, char y){
    	return new byte[]{(byte) (x & 0xff),(byte) (y & 0xff)};
    }
    
    //把 int x转换为 byte[]
    //小端序
    public static byte[] intToBytes(int x) {
    	byte[] b = new byte[4];  
        b[0] = (byte) x;
        b[1] = (byte) (x >> 8);  
        b[2] = (byte) (x >> 16);  
        b[3] = (byte) (x >> 24);  
        return b;
    }
}
