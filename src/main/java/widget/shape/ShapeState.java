/*
 * Holds one shape's bounds, scale type, image path and stroke style. It saves or loads all of
 * these except the image path as a fixed 33-byte little-endian record. write and read use the same
 * field order through the int, float and boolean helpers, and floats travel as their raw int bits.
 * copyFrom updates the bounds and stroke objects in place, so anyone holding those references sees
 * the new values.
 */
package widget.shape;

import android.graphics.RectF;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import logging.ErrorReporter;
import model.ShapeConfig;
import model.ShapeConfig.ClothesListPresenter;

public class ShapeState {

    public RectF bounds;
    public ClothesListPresenter scaleType;
    public String imagePath;
    public ClothesListContract strokeStyle;

    /**
     * The bounds start at the origin and take the config's width and height.
     */
    public ShapeState(ShapeConfig r) {
        this(r.getImagePath(),
                new RectF(0, 0, r.getWidth(), r.getHeight()),
                r.getScaleType(),
                new ClothesListContract(r.getStrokeConfig()));
    }

    public ShapeState(String imagePath, RectF bounds, ClothesListPresenter scaleType, ClothesListContract strokeStyle) {
        this.bounds = bounds;
        this.scaleType = scaleType;
        this.imagePath = imagePath;
        this.strokeStyle = strokeStyle;
    }

    public RectF getBounds() {
        return bounds;
    }

    public ClothesListContract getStrokeStyle() {
        return strokeStyle;
    }

    public String getImagePath() {
        return imagePath;
    }

    public ClothesListPresenter getScaleType() {
        return scaleType;
    }


    // Layout: bounds, scale type, stroke visibility, color, width, radius (little-endian); closes the stream.
    public void write(OutputStream out) {
        // IO errors go to ErrorReporter instead of being thrown to the caller.
        try {
            writeFloat(out, bounds.left);
            writeFloat(out, bounds.top);
            writeFloat(out, bounds.right);
            writeFloat(out, bounds.bottom);
            writeInt(out, scaleType.getValue());
            writeBoolean(out, strokeStyle.isVisible());
            writeInt(out, strokeStyle.getColor());
            writeFloat(out, strokeStyle.getWidth());
            writeFloat(out, strokeStyle.getRadius());
            out.flush();
            out.close();
        } catch (IOException e) {
            ErrorReporter.report(e);
        }
    }

    /**
     * The image path is not part of the record, so the caller supplies it. A short or failing
     * stream is reported and yields null.
     */
    public static ShapeState read(InputStream in, String imagePath) {
        try {
            float left = readFloat(in);
            float top = readFloat(in);
            float right = readFloat(in);
            float bottom = readFloat(in);
            int scaleType = readInt(in);
            boolean isShow = readBoolean(in);
            int color = readInt(in);
            float width = readFloat(in);
            float radius = readFloat(in);
            in.close();
            RectF bounds = new RectF(left, top, right, bottom);
            ClothesListContract strokeStyle = new ClothesListContract(isShow, width, color, radius);
            return new ShapeState(imagePath, bounds, ClothesListPresenter.fromValue(scaleType), strokeStyle);
        } catch (IOException e) {
            ErrorReporter.report(e);
            return null;
        }
    }

    public static void writeInt(OutputStream out, int value) throws IOException {
        out.write(intToBytes(value));
    }

    public static void writeFloat(OutputStream out, float value) throws IOException {
        // Stores the float's raw bits, so readFloat restores exactly the same value.
        out.write(intToBytes(Float.floatToIntBits(value)));
    }

    public static float readFloat(InputStream in) throws IOException {
        return Float.intBitsToFloat(readInt(in));
    }

    public static void writeBoolean(OutputStream out, boolean value) throws IOException {
        // Writes one byte, unlike the four-byte ints and floats.
        out.write(value ? 1 : 0);
    }

    public static boolean readBoolean(InputStream in) throws IOException {
        // Any non-zero byte reads as true.
        int read = in.read();
        return read != 0;
    }

    // Little-endian byte order.
    public static byte[] intToBytes(int num) {
        // For example 0x01020304 becomes {0x04, 0x03, 0x02, 0x01}.
        byte[] bb = new byte[4];
        bb[0] = (byte) (num & 0xFF);
        bb[1] = (byte) (num >> 8 & 0xFF);
        bb[2] = (byte) (num >> 16 & 0xFF);
        bb[3] = (byte) (num >>> 24);
        return bb;
    }

    public static int bytesToInt(byte[] b) {
        // Each term is masked or shifted so a byte's sign extension cannot spill into other bits:
        // b[1] << 8 is masked to 0xFF00, and b[2] << 24 >>> 8 leaves bits 16 to 23 with zeros
        // above. For example {0x04, 0x03, 0x02, 0x01} gives 0x01020304.
        return b[0] & 0xFF | b[1] << 8 & 0xFF00 | b[2] << 24 >>> 8 | b[3] << 24;
    }

    public static int readInt(InputStream in) throws IOException {
        byte[] data = new byte[4];
        int off = 0;
        // InputStream.read may return fewer bytes than asked for, so the loop repeats until all
        // four arrive; end of stream throws EOFException.
        while (off < data.length) {
            int n = in.read(data, off, data.length - off);
            if (n < 0) {
                throw new EOFException();
            }
            off += n;
        }
        return bytesToInt(data);
    }


    public void copyFrom(ShapeState state) {
        // Copies into the existing stroke and bounds objects rather than replacing them, while
        // scaleType and imagePath are reassigned.
        this.strokeStyle.copyFrom(state.strokeStyle);
        this.bounds.set(state.bounds);
        this.scaleType = state.scaleType;
        this.imagePath = state.imagePath;
    }
}
