/*
 * Pixelates the image in place so that each blockSize-square block takes the colour of its
 * top-left pixel.
 */
package app.imagefx;

public class PixelateFilter implements ImageFilter {

    public int blockSize;

    public PixelateFilter() {
        this.blockSize = 4;
    }

    @Override
    public PixelBuffer apply(PixelBuffer input) {
        int w = input.width();
        int h = input.height();

        int r, g, b;
        r = g = b = 0;

        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                if (y % blockSize == 0) {
                    if (x % blockSize == 0) {
                        r = input.red(x,y);
                        g = input.green(x,y);
                        b = input.blue(x, y);
                    }
                    input.setRgb(x, y, r, g, b);
                } else {
                    // Rows are rewritten top to bottom, so the row above already holds block
                    // colours; with blockSize 4, pixel (6, 9) copies (6, 8), which got the colour
                    // sampled at (4, 8).
                    int v = input.getPixel(x, y - 1);
                    input.setPixel(x, y, v);
                }
            }
        }

        return input;
    }
}
