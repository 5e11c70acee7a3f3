/*
 * Wraps an encoded byte array, held without copying, and renders it as uppercase hex or unpadded
 * Base64 through ByteUtils.
 */
package codec;

public class EncodedPayload {

    public static final String TAG = "EX";

    public static final byte TYPE_CODE = 1;

    public final byte[] data;

    public EncodedPayload(byte[] data) {
        this.data = data;
    }

    public final String toHex() {
        return ByteUtils.toHex(data);
    }

    public final String toBase64() {
        return ByteUtils.toBase64(data);
    }

}
