package codec;

import app.common.util.Base64Utils;

/**
 * The app's request codes: the reverse of ReversedStringCodec.decodeReversed, so the server reads
 * them with the same codec as the lists it sends.
 */
public class CodeUtils {
    /** Base64-encodes, reverses the text, then Base64-encodes again. */
    public static String encode(String text) {
        String once = Base64Utils.encode(text.getBytes());
        return Base64Utils.encode(new StringBuilder(once).reverse().toString().getBytes());
    }
}
