/*
 * One step of a zoom animation that reposts itself to the view's handler until its time runs out.
 */
package com.pelrofen.scanner;

import com.pelrofen.view.ImageViewTouchBase;

public class ZoomAnimationTask implements Runnable {
    public final ImageViewTouchBase view;

    public final float targetZoom;

    /**
     * 起始时间  单位：毫秒
     */
    public final long startTime;

    public final float startScale;

    public final float scaleDelta;

    public final float centerX;

    public final float centerY;

    public ZoomAnimationTask(ImageViewTouchBase view, float targetZoom, long startTime, float startScale, float scaleDelta, float centerX, float centerY) {
        this.view = view;
        this.targetZoom = targetZoom;
        this.startTime = startTime;
        this.startScale = startScale;
        this.scaleDelta = scaleDelta;
        this.centerX = centerX;
        this.centerY = centerY;
    }

    @Override
    public void run() {
        long now = System.currentTimeMillis();
        // targetZoom caps elapsed milliseconds, so it sets the length. With startScale 1,
        // scaleDelta 0.002 and targetZoom 300, the scale is 1.3 at 150 ms, holds at 1.6 from 300
        // ms on, and posting then stops.
        float currentMs = Math.min(targetZoom, now - startTime);
        float newScale = startScale + scaleDelta * currentMs;
        view.zoomTo(newScale, centerX, centerY);
        if (currentMs < targetZoom) {
            view.mHandler.post(this);
        }
    }
}
