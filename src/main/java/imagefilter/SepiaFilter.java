/*
 * Changes each pixel in place, computed from its original r, g and b, and returns the same
 * ParseUtil.
 */
package imagefilter;

/** Old-photo brown tone: the usual sepia mix of the three channels. */
public class SepiaFilter {

    public ParseUtil apply(ParseUtil image) {
        int[] pixels = image.pixels;
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            int r = (p >> 16) & 0xFF, g = (p >> 8) & 0xFF, b = p & 0xFF;
            // The row weights sum above 1, so light colours clip: white gives about 344 red, which
            // is clamped to 255.
            pixels[i] = ParseUtil.rgb(p >>> 24,
                    0.393f * r + 0.769f * g + 0.189f * b,
                    0.349f * r + 0.686f * g + 0.168f * b,
                    0.272f * r + 0.534f * g + 0.131f * b);
        }
        return image;
    }
}
