/*
 * Marks edges by comparing each pixel's eight neighbours in two weighted directions and
 * thresholding the squared gradient magnitude to pure black or white. apply turns the float
 * weights and radius into integer parameters, then picks either the grayscale path, which writes
 * into the buffer it was given, or the per-channel path, which works on a clone. Both paths read
 * neighbours from a snapshot copy, so pixels already written never feed later results.
 */
package app.imagefx;

public class EdgeFilter extends ConvolutionFilter {

    public boolean grayscale;
    public boolean inverted;
    public float radius;
    public float redWeight, greenWeight, blueWeight;

    public EdgeFilter() {
        grayscale = true;
        inverted = true;
        radius = 0.25f;
        redWeight = 1f;
        greenWeight = 2.0f;
        blueWeight = 1.0f;
    }

    @Override
    public PixelBuffer apply(PixelBuffer pixels) {
        int wR = (int) (redWeight * 255);
        int wG = (int) (greenWeight * 255);
        int wB = (int) (blueWeight * 255);

        int nR = -wR;
        int nG = -wG;
        int nB = -wB;
        // The threshold is the square of radius * 510; the default 0.25 gives 127, so radius2 is
        // 16129, while the default weights become 255, 510 and 255.
        int radius2 = (int) (radius * 255 * 2F);
        radius2 *= radius2;

        // The grayscale path is handed the caller's buffer and overwrites it in place; the colour
        // path leaves the input untouched.
        if (!grayscale)
            return detectEdgesColor(wR, wG, wB, nR, nG, nB, pixels.clone(), radius2);
        else
            return detectEdges(wR, wG, wB, nR, nG, nB, pixels, radius2);

    }


    public final PixelBuffer detectEdges(int wR, int wG, int wB, int nR, int nG, int nB, PixelBuffer dst, int radius2) {
        final int width = dst.width();
        final int height = dst.height();
        // Neighbours must come from this copy because dst is rewritten pixel by pixel inside the
        // loop.
        PixelBuffer src = dst.clone();    // Create a copy of the original

        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                // 3x3 neighbourhood, excluding the centre pixel
                int c1 = sampleClamped(src, x - 1, y - 1, width, height),
                        c2 = sampleClamped(src, x, y - 1, width, height),
                        c3 = sampleClamped(src, x + 1, y - 1, width, height),
                        c4 = sampleClamped(src, x - 1, y, width, height),
                        c5 = sampleClamped(src, x + 1, y, width, height),
                        c6 = sampleClamped(src, x - 1, y + 1, width, height),
                        c7 = sampleClamped(src, x, y + 1, width, height),
                        c8 = sampleClamped(src, x + 1, y + 1, width, height);

                // two gradient responses; the pixel becomes black or white depending on their magnitude
                int nc = (c1 * wR + c2 * wG + c3 * wB + c6 * nR + c7 * nG + c8 * nB) >> 8/*/256*/,
                        nc2 = (c1 * wR + c3 * nR + c4 * wG + c5 * nG + c6 * wB + c8 * nB) >> 8;
                // nc weighs the top row positively against the bottom row, nc2 the left column
                // against the right, each divided by 256. On a flat area all neighbours are equal,
                // both sums cancel to 0, the pixel becomes 255 and, with inverted set, 0; a change
                // strong enough to push the squared sum past radius2 gives 0, inverted to 255.
                nc = nc * nc + nc2 * nc2 > radius2 ? 0 : 255;

                if (inverted) {
                    nc = 255 - nc;
                }


                dst.setRgb(x, y, nc, nc, nc);
            }
        }

        return dst;
    }

    public final PixelBuffer detectEdgesColor(int wR, int wG, int wB, int nR, int nG, int nB, PixelBuffer dst, int radius2) {
        final int width = dst.width();
        final int height = dst.height();
        PixelBuffer src = dst.clone();    // Create a copy of the original

        for (int y, x = 0; x < width; x++) {
            for (y = 0; y < height; y++) {
                // 3x3 neighbourhood, excluding the centre pixel
                int c1 = packPixel(src, x - 1, y - 1, width, height),
                        c2 = packPixel(src, x, y - 1, width, height),
                        c3 = packPixel(src, x + 1, y - 1, width, height),
                        c4 = packPixel(src, x - 1, y, width, height),
                        c5 = packPixel(src, x + 1, y, width, height),
                        c6 = packPixel(src, x - 1, y + 1, width, height),
                        c7 = packPixel(src, x, y + 1, width, height),
                        c8 = packPixel(src, x + 1, y + 1, width, height);

                // get R-channel comparison
                int nc = ((c1 & 0xff0000) >> 16) * wR + ((c2 & 0xff0000) >> 16) * wG + ((c3 & 0xff0000) >> 16) * wB + ((c6 & 0xff0000) >> 16) * nR + ((c7 & 0xff0000) >> 16) * nG + ((c8 & 0xff0000) >> 16) * nB >> 8;
                int nc2 = ((c1 & 0xff0000) >> 16) * wR + ((c3 & 0xff0000) >> 16) * nR + ((c4 & 0xff0000) >> 16) * wG + ((c5 & 0xff0000) >> 16) * nG + ((c6 & 0xff0000) >> 16) * wB + ((c8 & 0xff0000) >> 16) * nB >> 8;
                // Red, green and blue are each thresholded separately with the same weights and
                // radius2, so a pixel can end up white in one channel and black in another.
                nc = (nc * nc + nc2 * nc2) > radius2 ? 0 : 255;
                nc = inverted ? 255 - nc : nc;

                // get G-channel comparison
                int nb2 = ((c1 & 0xff00) >> 8) * wR + ((c2 & 0xff00) >> 8) * wG + ((c3 & 0xff00) >> 8) * wB + ((c6 & 0xff00) >> 8) * nR + ((c7 & 0xff00) >> 8) * nG + ((c8 & 0xff00) >> 8) * nB >> 8;
                int nb3 = ((c1 & 0xff00) >> 8) * wR + ((c3 & 0xff00) >> 8) * nR + ((c4 & 0xff00) >> 8) * wG + ((c5 & 0xff00) >> 8) * nG + ((c6 & 0xff00) >> 8) * wB + ((c8 & 0xff00) >> 8) * nB >> 8;
                nb2 = (nb2 * nb2 + nb3 * nb3) > radius2 ? 0 : 255;
                nb2 = inverted ? 255 - nb2 : nb2;

                // get B-channel comparison
                int ng2 = ((c1 & 0xff)) * wR + ((c2 & 0xff)) * wG + ((c3 & 0xff)) * wB + ((c6 & 0xff)) * nR + ((c7 & 0xff)) * nG + ((c8 & 0xff)) * nB >> 8;
                int ng3 = ((c1 & 0xff)) * wR + ((c3 & 0xff)) * nR + ((c4 & 0xff)) * wG + ((c5 & 0xff)) * nG + ((c6 & 0xff)) * wB + ((c8 & 0xff)) * nB >> 8;
                ng2 = (ng2 * ng2 + ng3 * ng3) > radius2 ? 0 : 255;
                ng2 = inverted ? 255 - ng2 : ng2;

                // nb2 holds the green result and ng2 the blue one.
                dst.setRgb(x, y, nc, nb2, ng2);
            }
        }

        return dst;
    }


}
