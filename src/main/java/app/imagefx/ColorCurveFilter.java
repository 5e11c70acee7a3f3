/*
 * Recolours an image through a palette: each pixel is reduced to a fixed-point luma, shifted by
 * brightness, stretched around 128 by contrast, and used as an index into the red, green and blue
 * tables of a 256-entry lookup built from the palette. The input is only read; a clone is written
 * and returned.
 */
package app.imagefx;

public class ColorCurveFilter implements ImageFilter {


    public Palette palette;

    public float brightness;

    public float contrast;

    public ColorCurveFilter() {
        this.palette = new Palette();
    }

    public ColorCurveFilter(Palette palette) {
        this.palette = palette;
        this.brightness = 0.0F;
        this.contrast = 0.0F;
    }


    @Override
    public PixelBuffer filter(PixelBuffer pixels) {
        RgbLut lut = palette.makeLut(256); // Generate lookup table

        int[] _lut_r = lut.red;
        int[] _lut_g = lut.green;
        int[] _lut_b = lut.blue;
        PixelBuffer img = pixels.clone();
        img.fill(0xffffffff);

        //Contrast and luma factor handling
        int dArg1 = (int) (brightness * 255.0F);
        float f1 = 1.0F + contrast;
        // Contrast 0 yields exactly 32769, which skips the contrast step below; contrast 0.5
        // yields 32768 * 2.25 + 1 = 73729.
        int iF1 = (int) (32768.0F * f1 * f1) + 1;
        for (int pix = 0; pix < pixels.pixels.length; pix++) {
            int color = pixels.pixels[pix];

            int ch_red = (color & 0xff0000) >>> 16;
            int ch_green = (color & 0xff00) >>> 8;
            int ch_blue = (color & 0xff);
            // luma with fixed-point weights summing to 32768
            int i1 = (6966 * ch_red + 23436 * ch_green + 2366 * ch_blue) >> 15;

            // Brightness correction
            if (dArg1 != 0) {
                i1 = i1 + dArg1;
                if (i1 > 255) i1 = 255;
                else if (i1 < 0) i1 = 0;
            }
            // Contrast around mid grey
            if (iF1 != 32769) {
                int j = i1 - 128;
                // With iF1 73729, a luma of 200 becomes ((73729 * 72) >> 15) + 128 = 290, which is
                // then clamped to 255.
                int k = (iF1 * j) >> 15;
                i1 = k + 128;
                if (i1 > 255) i1 = 255;
                else if (i1 < 0) i1 = 0;
            }


            // Subtracting 16777216 forces the alpha byte to 0xff, so every output pixel is opaque
            // whatever the input alpha was.
            img.pixels[pix] = (_lut_r[i1] << 16) - 16777216
                    + (_lut_g[i1] << 8)
                    + _lut_b[i1];

        }

        return img;
    }


}
