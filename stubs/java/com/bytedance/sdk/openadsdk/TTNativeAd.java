package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;

/**
 * Stand-in for the ad SDK's native ad (not the SDK's code). The stand-in serves no ads, so no
 * object of this type is ever made.
 */
public interface TTNativeAd {

    View getAdView();

    void setExpressRenderListener(ExpressRenderListener listener);

    void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback);

    void render();

    void destroy();

    interface ExpressRenderListener {
        void onRenderSuccess(View view, float width, float height, boolean isExpress);
    }
}
