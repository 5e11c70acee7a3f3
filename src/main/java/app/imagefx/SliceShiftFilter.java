/*
 * Splits the image into equal bands (rows when vertical, columns otherwise) and redraws each band
 * on a light grey canvas, copying pixels to their own positions. Only positions reachable as (int)
 * (i / 1.1) are copied, so a thin grey stripe stays at the end of every band. Whatever lies past
 * the last full band is copied straight across.
 */
package app.imagefx;

public class SliceShiftFilter extends ActivityAspects {

    public int tiles;
    public boolean vertical;

    public SliceShiftFilter(int tiles, boolean vertical) {
        this.tiles = tiles;
        this.vertical = vertical;
    }

    @Override
    public PixelBuffer filter(PixelBuffer pixels) {
        int width = pixels.width();
        int height = pixels.height();

        PixelBuffer img = pixels.clone();
        img.fill(0xffcccccc);

        Point[] tileOffsets = new Point[tiles];
        if (vertical) {
            int tileHeight = height / tiles;
            for (int t = 0; t < tiles; t++)
                tileOffsets[t] = new Point(0.0F, t * tileHeight);

            // each tile is sampled with its rows squeezed by a factor of 1.1
            for (int y = 0; y < tileHeight; y++) {
                for (int i = 0; i < tiles; i++) {
                    for (int x = 0; x < width; x++) {
                        Point offsets = tileOffsets[i];
                        int X = (int) offsets.x + x;
                        // Several y values truncate to the same row, so only rows up to
                        // (tileHeight - 1) / 1.1 of each band are written; with height 100 and 3
                        // tiles, tileHeight is 33 and rows 30 to 32 of each band stay grey.
                        int Y = (int) offsets.y + (int) (y / 1.1);
                        img.setRgb(X, Y, pixels.red(X, Y), pixels.green(X, Y), pixels.blue(X, Y));
                    }
                }
            }

            // Rows beyond tiles * tileHeight, in that example just row 99, are copied unchanged.
            for (int x = 0; x < width; x++)
                for (int y = (int) tileOffsets[tiles - 1].y + tileHeight; y < height; y++)
                    img.setRgb(x, y, pixels.red(x, y), pixels.green(x, y), pixels.blue(x, y));
        } else {
            int tileWidth = width / tiles;
            for (int t = 0; t < tiles; t++)
                tileOffsets[t] = new Point(t * tileWidth, 0.0F);

            // each tile is sampled with its columns squeezed by a factor of 1.1
            for (int x = 0; x < tileWidth; x++) {
                for (int i = 0; i < tiles; i++) {
                    for (int y = 0; y < height; y++) {
                        Point offsets = tileOffsets[i];
                        int X = (int) offsets.x + (int) (x / 1.1);
                        int Y = (int) offsets.y + y;
                        img.setRgb(X, Y, pixels.red(X, Y), pixels.green(X, Y), pixels.blue(X, Y));
                    }
                }
            }

            for (int y = 0; y < height; y++)
                for (int x = (int) tileOffsets[tiles - 1].x + tileWidth; x < width; x++)
                    img.setRgb(x, y, pixels.red(x, y), pixels.green(x, y), pixels.blue(x, y));
        }

        return img;
    }

}
