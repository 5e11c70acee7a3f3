/*
 * Runs the transform on a copy of the image and overlays its result onto the untouched original at
 * a quarter opacity. The constructor gives transform a radius of 40 and a palette of the rainbow
 * colours with the last one dropped and the full rainbow appended, so n rainbow colours become 2n
 * - 1.
 */
package app.imagefx;

import java.util.List;

public class ComposedFilter implements ImageFilter {

    public ListBuilderKt transform;
    public BlendFilter kernel;

    public boolean repeatTail;
    public float radius;

    public ComposedFilter() {
        kernel = new BlendFilter();
        repeatTail = false;
        radius = 40;

        kernel.opacity = 1.0F / 4.0F;
        kernel.mode = BlendFilter.Mode.OVERLAY;

        repeatTail = true;
        List<java.lang.Integer> c = Palette.rainbow().colors;
        if (repeatTail) {
            // drop the last colour, then append the whole rainbow again
            c.remove(c.size() - 1);
            c.addAll(Palette.rainbow().colors);
        }

        transform = new ListBuilderKt();
        transform.radius = radius;
        transform.palette = new Palette(c);
    }


    @Override
    public PixelBuffer filter(PixelBuffer pixels) {
        PixelBuffer blurred = transform.filter(pixels.clone());
        return kernel.blend(pixels, blurred);
    }

}
