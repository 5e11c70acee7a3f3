package app.imagefx;

/**
 * An image filter that applies a convolution kernel to the image.
 * This can be used for effects like blurring, sharpening, or edge detection.
 */
public class ConvolutionFilter implements ImageFilter {

    /** The 3x3 convolution kernel matrix. */
    public float[][] kernel;

    /** The divisor for normalizing the kernel's weights. */
    public int div;

    /** The offset to add to the final color value of each pixel. */
    public int offset;

    /**
     * Constructs a ConvolutionFilter with a default kernel.
     */
    public ConvolutionFilter() {
        // Default kernel keeps the center pixel and adds 0.4 of the bottom-right neighbour.
        this.kernel = new float[][]{
                {0.0f, 0.0f, 0.0f},
                {0.0f, 1.0f, 0.0f},
                {0.0f, 0.0f, 0.4f}
        };

        // Defaults for divisor and offset
        this.div = 1;
        this.offset = 1;
    }

    /**
     * Samples a pixel from the image buffer, clamping coordinates to the image boundaries.
     * This prevents index out of bounds errors when the kernel overlaps the edge of the image.
     *
     * @param image The pixel buffer to sample.
     * @param x The x-coordinate of the pixel to sample.
     * @param y The y-coordinate of the pixel to sample.
     * @param maxW The width of the image.
     * @param maxH The height of the image.
     * @return The grayscale value of the sampled pixel.
     */
    public int sampleClamped(PixelBuffer image, int x, int y, int maxW, int maxH) {
        int cx = x < 0 ? 0 : (x >= maxW ? maxW - 1 : x);
        int cy = y < 0 ? 0 : (y >= maxH ? maxH - 1 : y);
        int r = image.red(cx,cy);
        int g = image.green(cx,cy);
        int b = image.blue(cx,cy);

        // The three weights add up to 32768 (2^15), so the shift yields a weighted average in
        // 0..255.
        return (r * 6966 + g * 23436 + b * 2366) >> 15;
    }


    @Override
    public PixelBuffer apply(PixelBuffer input) {
        int w = input.width();
        int h = input.height();
        int[] out = new int[w * h];

        for (int x = 0; x < w; x++) {
            for (int y = 0; y < h; y++) {
                // Accumulators are truncated to int after every kernel term
                int accR, accG, accB;
                accR = accG = accB = 0;

                // Zero weights are skipped, so those neighbours are never read.
                if (kernel[0][0] != 0) {
                    int r, g, b;
                    int abgr = packPixel(input, x - 1, y - 1, w, h);
                    r = (abgr & 0xFF0000) >> 16;
                    g = (abgr & 0xFF00) >> 8;
                    b = abgr & 0xFF;
                    accR = (int) (accR + r * kernel[0][0]);
                    accG = (int) (accG + g * kernel[0][0]);
                    accB = (int) (accB + b * kernel[0][0]);
                }
                if (kernel[0][1] != 0) {
                    int r, g, b;
                    int abgr = packPixel(input, x, y - 1, w, h);
                    r = (abgr & 0xFF0000) >> 16;
                    g = (abgr & 0xFF00) >> 8;
                    b = abgr & 0xFF;
                    accR = (int) (accR + r * kernel[0][1]);
                    accG = (int) (accG + g * kernel[0][1]);
                    accB = (int) (accB + b * kernel[0][1]);
                }
                if (kernel[0][2] != 0) {
                    int r, g, b;
                    int abgr = packPixel(input, x + 1, y - 1, w, h);
                    r = (abgr & 0xFF0000) >> 16;
                    g = (abgr & 0xFF00) >> 8;
                    b = abgr & 0xFF;
                    accR = (int) (accR + r * kernel[0][2]);
                    accG = (int) (accG + g * kernel[0][2]);
                    accB = (int) (accB + b * kernel[0][2]);
                }
                if (kernel[1][0] != 0) {
                    int r, g, b;
                    int abgr = packPixel(input, x - 1, y, w, h);
                    r = (abgr & 0xFF0000) >> 16;
                    g = (abgr & 0xFF00) >> 8;
                    b = abgr & 0xFF;
                    accR = (int) (accR + r * kernel[1][0]);
                    accG = (int) (accG + g * kernel[1][0]);
                    accB = (int) (accB + b * kernel[1][0]);
                }
                if (kernel[1][1] != 0) {
                    int r, g, b;
                    int abgr = packPixel(input, x, y, w, h);
                    r = (abgr & 0xFF0000) >> 16;
                    g = (abgr & 0xFF00) >> 8;
                    b = abgr & 0xFF;
                    accR = (int) (accR + r * kernel[1][1]);
                    accG = (int) (accG + g * kernel[1][1]);
                    accB = (int) (accB + b * kernel[1][1]);
                }
                if (kernel[1][2] != 0) {
                    int r, g, b;
                    int abgr = packPixel(input, x + 1, y, w, h);
                    r = (abgr & 0xFF0000) >> 16;
                    g = (abgr & 0xFF00) >> 8;
                    b = abgr & 0xFF;
                    accR = (int) (accR + r * kernel[1][2]);
                    accG = (int) (accG + g * kernel[1][2]);
                    accB = (int) (accB + b * kernel[1][2]);
                }
                if (kernel[2][0] != 0) {
                    int r, g, b;
                    int abgr = packPixel(input, x - 1, y + 1, w, h);
                    r = (abgr & 0xFF0000) >> 16;
                    g = (abgr & 0xFF00) >> 8;
                    b = abgr & 0xFF;
                    accR = (int) (accR + r * kernel[2][0]);
                    accG = (int) (accG + g * kernel[2][0]);
                    accB = (int) (accB + b * kernel[2][0]);
                }
                if (kernel[2][1] != 0) {
                    int r, g, b;
                    int abgr = packPixel(input, x, y + 1, w, h);
                    r = (abgr & 0xFF0000) >> 16;
                    g = (abgr & 0xFF00) >> 8;
                    b = abgr & 0xFF;
                    accR = (int) (accR + r * kernel[2][1]);
                    accG = (int) (accG + g * kernel[2][1]);
                    accB = (int) (accB + b * kernel[2][1]);
                }
                if (kernel[2][2] != 0) {
                    int r, g, b;
                    int abgr = packPixel(input, x + 1, y + 1, w, h);
                    r = (abgr & 0xFF0000) >> 16;
                    g = (abgr & 0xFF00) >> 8;
                    b = abgr & 0xFF;
                    accR = (int) (accR + r * kernel[2][2]);
                    accG = (int) (accG + g * kernel[2][2]);
                    accB = (int) (accB + b * kernel[2][2]);
                }

                // Integer division truncates toward zero, and div == 0 throws ArithmeticException.
                // With the default kernel, a center of 200 and a bottom-right of 100 give 200 +
                // 40, then /1 + 1 = 241.
                int outR = accR / div + offset;
                int outG = accG / div + offset;
                int outB = accB / div + offset;

                // The offset and weights over 1 can push values past 255, and negative weights can
                // push them below 0, so each channel is clamped.
                outR = outR < 0 ? 0 : (outR > 255 ? 255 : outR);
                outG = outG < 0 ? 0 : (outG > 255 ? 255 : outG);
                outB = outB < 0 ? 0 : (outB > 255 ? 255 : outB);

                out[y * w + x] = (outR << 16) | (outG << 8) | outB;
            }
        }

        for (int x = 0; x < w; x++) {
            for (int y = 0; y < h; y++) {
                int p = out[y * w + x];
                input.setRgb(x, y, (p >> 16) & 0xFF, (p >> 8) & 0xFF, p & 0xFF);
            }
        }

        return input;

    }

    // Create pixel value as an int from individual channels with boundary handling
    public int packPixel(PixelBuffer image, int x, int y, int maxW, int maxH) {
        int cx = x < 0 ? 0 : (x >= maxW ? maxW - 1 : x);
        int cy = y < 0 ? 0 : (y >= maxH ? maxH - 1 : y);

        int r = image.red(cx,cy);
        int g = image.green(cx,cy);
        int b = image.blue(cx,cy);
        return 0xFF000000 | (r << 16) | (g << 8) | (b);
    }
}
