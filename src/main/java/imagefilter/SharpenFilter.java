/*
 * Reads from a copy of the pixels and writes into the image's own array, so every pixel uses its
 * neighbours' original values.
 */
package imagefilter;

/** Sharpens with the 3x3 kernel 5 at the centre, -1 at the four sides; edges reuse the border pixel. */
public class SharpenFilter {

    public ParseUtil apply(ParseUtil image) {
        int w = image.width, h = image.height;
        int[] in = image.pixels.clone();
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int c = in[y * w + x];
                // The clamped indices repeat the edge pixel past the border.
                int l = in[y * w + Math.max(x - 1, 0)], r = in[y * w + Math.min(x + 1, w - 1)];
                int u = in[Math.max(y - 1, 0) * w + x], d = in[Math.min(y + 1, h - 1) * w + x];
                float[] out = new float[3];
                for (int k = 0; k < 3; k++) {
                    int s = 16 - 8 * k;
                    // The weights sum to 1, so flat areas stay the same. A 100 beside four 80s
                    // becomes 500 − 320 = 180.
                    out[k] = 5 * ((c >> s) & 0xFF) - ((l >> s) & 0xFF) - ((r >> s) & 0xFF) - ((u >> s) & 0xFF) - ((d >> s) & 0xFF);
                }
                image.pixels[y * w + x] = ParseUtil.rgb(c >>> 24, out[0], out[1], out[2]);
            }
        }
        return image;
    }
}
