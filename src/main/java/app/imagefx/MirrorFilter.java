/*
 * Mirrors one part of the image across a line placed at position times the height (rows, when
 * leftToRight is set) or the width (columns, otherwise). It reads from a snapshot copy, writes
 * into the buffer it was given and returns that buffer.
 */
package app.imagefx;

public class MirrorFilter implements ImageFilter {

    public float position = 0.5F;
    public boolean leftToRight;

    public MirrorFilter(boolean leftToRight) {
        this.leftToRight = leftToRight;
    }

    @Override
    public PixelBuffer filter(PixelBuffer pixels) {
        int width = pixels.width();
        int height = pixels.height();

        PixelBuffer pixels2 = pixels.clone();

        if (leftToRight) {
            int cy, minY, maxY;
            cy = (int) (height * position);

            if (position > .5F) {
                maxY = cy;
                minY = cy - (height - cy);
            } else {
                minY = cy;
                maxY = cy + cy;
            }

            if (minY < 0) minY = 0;

            for (int y = minY; y < maxY && y < height; y++) {
                // Row y lands on row 2cy - 1 - y: with height 100 and position 0.5, cy is 50 and
                // rows 50..99 are copied reversed onto rows 49..0, while at 0.7 rows 40..69 go
                // onto rows 99..70.
                int Y = -y + cy * 2 - 1;
                if (Y < 0) Y = 0;
                else if (Y >= height) Y = height - 1;
                for (int x = 0; x < width; x++) {
                    pixels.setRgb(x, Y, pixels2.red(x, y), pixels2.green(x, y), pixels2.blue(x, y));
                }
            }
        } else {
            int cx, minX, maxX;
            cx = (int) (width * position);

            if (position > .5F) {
                maxX = cx;
                minX = cx - (width - cx);
            } else {
                minX = cx;
                maxX = cx + cx;
            }

            if (minX < 0) minX = 0;

            for (int x = minX; x < maxX && x < width; x++) {
                int X = -x + cx * 2 - 1;
                if (X < 0) X = 0;
                else if (X >= width) X = width - 1;
                for (int y = 0; y < height; y++) {
                    pixels.setRgb(X, y, pixels2.red(x, y), pixels2.green(x, y), pixels2.blue(x, y));
                }
            }
        }

        return pixels;
    }

}
