/*
 * Runs as a GPUImage fragment-shader pass. The constructor pairs the stock pass-through vertex
 * shader with the smoothing program, and onInit looks up the singleStepOffset uniform once the
 * program exists. onOutputSizeChanged then sets that uniform to one pixel, so the shader's
 * neighbour offsets step whole pixels.
 */
package com.elvivan.module.common.bean;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * Skin-smoothing filter for PicEditCropBean.lightBitmap: each pixel is averaged with its
 * neighbours that are close to it in colour, so flat areas get smooth while edges stay, and the
 * result is lightened a little.
 */
public class GPUImageBeautyFilter extends GPUImageFilter {

    /**
     * Samples a 5 by 5 grid around each pixel. The weight falls from 1 for an equal colour to 0
     * once the RGB distance reaches 0.25, so a distance of 0.1 gives 0.6. The centre counts twice
     * because sum starts with it, and the result is scaled by 1.06 and clamped.
     */
    private static final String BEAUTY_FRAGMENT_SHADER = ""
            + "precision mediump float;\n"
            + "varying highp vec2 textureCoordinate;\n"
            + "uniform sampler2D inputImageTexture;\n"
            + "uniform vec2 singleStepOffset;\n"
            + "void main() {\n"
            + "    vec4 center = texture2D(inputImageTexture, textureCoordinate);\n"
            + "    vec3 sum = center.rgb;\n"
            + "    float total = 1.0;\n"
            + "    for (int x = -2; x <= 2; x++) {\n"
            + "        for (int y = -2; y <= 2; y++) {\n"
            + "            vec3 c = texture2D(inputImageTexture, textureCoordinate + vec2(float(x), float(y)) * singleStepOffset).rgb;\n"
            + "            float w = 1.0 - clamp(distance(c, center.rgb) * 4.0, 0.0, 1.0);\n"
            + "            sum += c * w;\n"
            + "            total += w;\n"
            + "        }\n"
            + "    }\n"
            + "    vec3 smooth = sum / total;\n"
            + "    gl_FragColor = vec4(clamp(smooth * 1.06, 0.0, 1.0), center.a);\n"
            + "}";

    private int singleStepOffsetLocation;

    public GPUImageBeautyFilter() {
        super(NO_FILTER_VERTEX_SHADER, BEAUTY_FRAGMENT_SHADER);
    }

    @Override
    public void onInit() {
        super.onInit();
        // Must follow super.onInit, which creates the program that getProgram returns.
        singleStepOffsetLocation = android.opengl.GLES20.glGetUniformLocation(getProgram(), "singleStepOffset");
    }

    @Override
    public void onOutputSizeChanged(int width, int height) {
        super.onOutputSizeChanged(width, height);
        // One pixel in texture units: an output 720 wide gives an x step of 1/720.
        setFloatVec2(singleStepOffsetLocation, new float[]{1.0f / width, 1.0f / height});
    }
}
