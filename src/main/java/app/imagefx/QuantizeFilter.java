/*
 * Posterizes the image in place, snapping every channel of every pixel down to one of levels + 1
 * evenly spaced values.
 */
package app.imagefx;

public class QuantizeFilter implements ImageFilter {

    /*
     * Posterizes each channel to the given number of levels.
     */
    public float levels;

    public QuantizeFilter() {
        levels = 5;
    }

    @Override
    public PixelBuffer filter(PixelBuffer pixels) {
        float r, b, g;
        for (int y, x = 0; x < pixels.width(); x++)
            for (y = 0; y < pixels.height(); y++) {
                r = pixels.red(x, y);
                b = pixels.blue(x, y);
                g = pixels.green(x, y);

                // channel / 255 * levels, truncated, then scaled back by 255 / levels
                r = (int) (r * (1f / 255f) * levels) / (float) levels * 255;
                // With levels 5, a channel of 200 gives (int) 3.92 = 3, then 3 / 5 * 255 = 153;
                // only an input of 255 reaches 255.
                g = (int) (g * (1f / 255f) * levels) / (float) levels * 255;
                b = (int) (b * (1f / 255f) * levels) / (float) levels * 255;

                pixels.setRgb(x, y, r > 255 ? 255 : (r < 0 ? 0 : (int) r), g > 255 ? 255 : (g < 0 ? 0 : (int) g), b > 255 ? 255 : (b < 0 ? 0 : (int) b));
            }

        return pixels;
    }
}
