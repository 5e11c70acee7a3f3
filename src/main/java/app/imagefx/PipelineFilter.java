/*
 * Chains five filters in a fixed order: a slight contrast step, sharpening, palette recolouring, a
 * half-opacity multiply blend of the recoloured image with the sharpened one, and a vignette of
 * strength 0.6. The sharpened result is used twice; ColorCurveFilter writes into a clone, so the
 * blend still sees it unchanged.
 */
package app.imagefx;

public class PipelineFilter implements ImageFilter {

    public ContrastFilter blur;
    public ColorCurveFilter colorAdjust;
    public BlendFilter overlay;

    public SharpenFilter sharpen;

    public VignetteFilter vignette;

    public PipelineFilter() {
        blur = new ContrastFilter();
        colorAdjust = new ColorCurveFilter();
        overlay = new BlendFilter();
        vignette = new VignetteFilter();
        sharpen = new SharpenFilter();

        blur.amount = 0.05f;
        blur.midpoint = 0.5f;

        overlay.opacity = 0.5f;
        overlay.mode = BlendFilter.Mode.MULTIPLY;

        vignette.strength = 0.6f;

        sharpen.amount = 0.02F;
    }

    @Override
    public PixelBuffer filter(PixelBuffer pixels) {
        PixelBuffer blur = this.blur.filter(pixels);
        PixelBuffer deblur = sharpen.filter(blur);
        PixelBuffer color = colorAdjust.filter(deblur);
        PixelBuffer overlay = this.overlay.blend(color, deblur);
        return vignette.filter(overlay);
    }

}
