/*
 * Makes two passes over the pixels. A histogram per channel finds that channel's clipped low and
 * high ends, then every pixel is remapped linearly in place with alpha kept.
 */
package imagefilter;

/**
 * Auto levels: each channel is stretched so that its darkest and brightest values, leaving out
 * the given percent of pixels at each end, become 0 and 255.
 */
public class LevelFilter {
    private final int clipPercent;

    public LevelFilter(int clipPercent) {
        this.clipPercent = clipPercent;
    }

    public ParseUtil apply(ParseUtil image) {
        int[] pixels = image.pixels;
        // This is the number of pixels dropped at each end: 10000 pixels at 1 percent gives 100.
        int clip = pixels.length * clipPercent / 100;
        int[] low = new int[3], high = new int[3];
        for (int k = 0; k < 3; k++) {
            int shift = 16 - 8 * k;
            int[] histogram = new int[256];
            for (int p : pixels) {
                histogram[(p >> shift) & 0xFF]++;
            }
            int count = 0, lo = 0, hi = 255;
            while (lo < 255 && (count += histogram[lo]) <= clip) lo++;
            count = 0;
            while (hi > 0 && (count += histogram[hi]) <= clip) hi--;
            low[k] = lo;
            // Keeping high above low means the divisor below is never zero, for example on a
            // channel with one colour.
            high[k] = Math.max(hi, lo + 1);
        }
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            float[] out = new float[3];
            for (int k = 0; k < 3; k++) {
                int v = (p >> (16 - 8 * k)) & 0xFF;
                // Values outside low..high fall outside 0..255 and rgb clamps them. With low 20
                // and high 220, a value of 120 maps to 127.5 and is stored as 127.
                out[k] = (v - low[k]) * 255f / (high[k] - low[k]);
            }
            pixels[i] = ParseUtil.rgb(p >>> 24, out[0], out[1], out[2]);
        }
        return image;
    }
}
