/*
 * Converts the input with EncodingUtils.textToBytes, reverses the resulting characters, and
 * converts again, building each String with the platform default charset.
 */
package app.helper;

import common.EncodingUtils;

public class ReversedStringCodec {
    public static String decodeReversed(String encodedString) {
        byte[] textBytes = EncodingUtils.textToBytes(encodedString);
        StringBuilder reversedString = new StringBuilder(new String(textBytes));
        byte[] reversedBytes = EncodingUtils.textToBytes(reversedString.reverse().toString());
        return new String(reversedBytes);
    }
}
