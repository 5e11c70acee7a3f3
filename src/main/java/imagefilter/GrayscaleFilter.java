/*
 * Works in place on the pixel array of the given ParseUtil and returns that same object.
 */
package imagefilter;

/** Black and white: each pixel becomes its luminance. */
public class GrayscaleFilter {

    public ParseUtil apply(ParseUtil image) {
        int[] pixels = image.pixels;
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            // These are the Rec. 601 weights and they sum to 1, so white stays 255, and alpha is
            // kept.
            float grey = 0.299f * ((p >> 16) & 0xFF) + 0.587f * ((p >> 8) & 0xFF) + 0.114f * (p & 0xFF);
            pixels[i] = ParseUtil.rgb(p >>> 24, grey, grey, grey);
        }
        return image;
    }
}
