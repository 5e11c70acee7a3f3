package com.huawei.hiar;

import java.nio.ByteBuffer;

/**
 * Stand-in for HUAWEI AR Engine's light estimate of a frame (not the SDK's code).
 */
public interface ARLightEstimate {

    enum State {
        VALID
    }

    State getState();

    float getPixelIntensity();

    float getPrimaryLightIntensity();

    float[] getPrimaryLightDirection();

    float[] getPrimaryLightColor();

    int getLightShadowType();

    float getShadowStrength();

    float[] getSphericalHarmonicCoefficients();

    ByteBuffer acquireEnvironmentTexture();
}
