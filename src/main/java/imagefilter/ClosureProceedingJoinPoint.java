package imagefilter;

/**
 * Brightness and contrast, each from -1 to 1 (0 leaves the picture as it is): contrast scales
 * each channel around mid-grey by 1 + contrast, brightness adds up to a full white.
 */
public class ClosureProceedingJoinPoint {
    public float contrast;
    public float brightness;

    public ParseUtil apply(ParseUtil image) {
        float scale = 1 + contrast;
        float shift = brightness * 255;
        int[] pixels = image.pixels;
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            pixels[i] = ParseUtil.rgb(p >>> 24,
                    (((p >> 16) & 0xFF) - 128) * scale + 128 + shift,
                    (((p >> 8) & 0xFF) - 128) * scale + 128 + shift,
                    ((p & 0xFF) - 128) * scale + 128 + shift);
        }
        return image;
    }
}
