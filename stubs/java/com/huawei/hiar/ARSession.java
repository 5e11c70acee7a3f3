package com.huawei.hiar;

import android.content.Context;

import com.huawei.hiar.exceptions.ARUnavailableServiceApkTooOldException;

import java.util.Collection;

/**
 * Stand-in for HUAWEI AR Engine's session (not the SDK's code). The AR Engine service is not
 * available on this host: making a session throws the SDK's "service unavailable" exception, and
 * so does every call on one.
 */
public class ARSession {

    public enum EnvironmentTextureUpdateMode {
        AUTO
    }

    public ARSession(Context context) {
        throw unavailable();
    }

    private static ARUnavailableServiceApkTooOldException unavailable() {
        return new ARUnavailableServiceApkTooOldException("HUAWEI AR Engine service is not available");
    }

    public void configure(ARConfigBase config) {
        throw unavailable();
    }

    public void resume() {
        throw unavailable();
    }

    public void pause() {
        throw unavailable();
    }

    public void stop() {
        throw unavailable();
    }

    public ARFrame update() {
        throw unavailable();
    }

    public void setCameraTextureName(int textureId) {
        throw unavailable();
    }

    public void setDisplayGeometry(int displayRotation, int widthPx, int heightPx) {
        throw unavailable();
    }

    public <T extends ARTrackable> Collection<T> getAllTrackables(Class<T> filterType) {
        throw unavailable();
    }

    public int getSupportedSemanticMode() {
        throw unavailable();
    }

    public void setEnvironmentTextureProbe(float[] probe) {
        throw unavailable();
    }

    public void setEnvironmentTextureUpdateMode(EnvironmentTextureUpdateMode mode) {
        throw unavailable();
    }
}
