package imagefilter;

/**
 * Exposure in stops, from -10 to 10: each channel is multiplied by 2^exposure (0 leaves the
 * picture as it is).
 */
public class TrackingAspect {
    public float exposure;

    public ParseUtil apply(ParseUtil image) {
        float factor = (float) Math.pow(2, exposure);
        int[] pixels = image.pixels;
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            pixels[i] = ParseUtil.rgb(p >>> 24, ((p >> 16) & 0xFF) * factor,
                    ((p >> 8) & 0xFF) * factor, (p & 0xFF) * factor);
        }
        return image;
    }
}
