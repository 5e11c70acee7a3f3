/*
 * Recolors the image in place as a Sobel edge map. Each call builds a 256-entry gray ramp whose
 * upper half gets one of three randomly chosen tints. It then fills a luma grid from the whole
 * image before writing any pixel, so the edge sums read original values even though the output
 * goes back into the same buffer.
 */
package app.imagefx;

import android.graphics.Color;
import android.graphics.Paint;

public class EdgeTintFilter implements ImageFilter {

    @Override
    public PixelBuffer apply(PixelBuffer input) {
        int w = input.width();
        int h = input.height();

        Paint[] paletteMap = new Paint[256];
        double randVal = Math.random();
        int colorPos = 1;

        // A new tint is drawn on every call: above 0.33 and below 0.66 gives scheme 2, above 0.66
        // gives scheme 3, and anything else gives scheme 1.
        if (randVal > 0.33 && randVal < 0.66)
            colorPos = 2;
        else if (randVal > 0.66)
            colorPos = 3;

        // Build the LUT
        for (int i = 255; i >= 0; i--) {
            Paint paint = new Paint();
            int r, g, b;
            r = g = b = i;
            if (b > 127) {
                if (colorPos == 1) {
                    // Cyan
                    r = 255 - i;
                    b = i;
                } else if (colorPos == 2) {
                    // Magenta
                    g = 255 - i;
                } else if (colorPos == 3) {
                    // Yellow
                    b = 255 - i;
                }
            }
            paint.setColor(Color.rgb(r, g, b));
            // The colour for level i is stored at 255 - i, and the lookup below also indexes with
            // 255 - level, so level m gets the colour built for i = m; with scheme 1, a magnitude
            // of 200 gives rgb(55, 200, 200), while levels up to 127 stay gray.
            paletteMap[255 - i] = paint;
        }

        int[][] gray = new int[w][h];

        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                gray[x][y] = luma(input.red(x,y), input.green(x, y), input.blue(x,y));
            }
        }

        // Apply the sobel operator to find edges and set the color using the LUT
        for (int y = 1; y < h - 1; y++) {
            for (int x = 1; x < w - 1; x++) {
                int northwest, west, southwest;
                int north, south;
                int northeast, east, southeast;
                int gradientX, gradientY;
                int mag;

                northwest = gray[x - 1][y - 1];
                west = gray[x - 1][y];
                southwest = gray[x - 1][y + 1];
                north = gray[x][y - 1];
                south = gray[x][y + 1];
                northeast = gray[x + 1][y - 1];
                east = gray[x + 1][y];
                southeast = gray[x + 1][y + 1];

                gradientY = -northwest + southwest - 2 * north + 2 * south - northeast + southeast;
                gradientX = northwest + 2 * west + southwest - northeast - 2 * east - southeast;

                // The sum of absolute gradients can exceed 255, so clampByte caps it; because the
                // loops skip the first and last row and column, that outer ring keeps its input
                // colour.
                mag = Math.abs(gradientY) + Math.abs(gradientX);

                int color = paletteMap[255 - clampByte(mag)].getColor();
                input.setPixel(x,y, color);
            }
        }

        return input;
    }

    // Calculate luma
    public final int luma(int r, int g, int b) {
        return (int) (0.299 * r + 0.58 * g + 0.11 * b);
    }

    // Keep the value within 0 - 255
    public final int clampByte(int v) {
        return (v < 0) ? 0 : (v > 255 ? 255 : v);
    }
}
