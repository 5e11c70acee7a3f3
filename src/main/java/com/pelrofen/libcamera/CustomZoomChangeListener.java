/*
 * Callback for zoom changes, given as a single integer progress value.
 */
package com.pelrofen.libcamera;

public interface CustomZoomChangeListener {
    void zoomChange(int progress);
}
