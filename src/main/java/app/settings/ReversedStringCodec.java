/*
 * Base64-decodes the input, reverses the resulting text, then Base64-decodes that again, using the
 * platform default charset for both byte-to-string steps.
 */
package app.settings;

import app.common.util.Base64Utils;

public class ReversedStringCodec {
     public static String decodeReversed(String encoded) {
         byte[] decodedBytes = Base64Utils.decode(encoded);
         StringBuilder sb = new StringBuilder(new String(decodedBytes));
         sb = sb.reverse();
         decodedBytes =  Base64Utils.decode(sb.toString());
        return new String(decodedBytes);
    }
}
