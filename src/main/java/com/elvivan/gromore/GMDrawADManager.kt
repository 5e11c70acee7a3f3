/*
 * Loads one draw-feed ad through TTAdSdk sized to the full screen, keeps it, and renders it on
 * request, forwarding load and render events to a single DrawAdCallback. loadDrawAd builds the
 * wrappers before requesting, and the load wrapper stores the first returned ad. renderAd attaches
 * the render wrapper and renders that ad. Binding a Lifecycle ties release to its destroy event.
 */
package com.elvivan.gromore

import android.app.Activity
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTDrawFeedAd
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener
import com.blankj.utilcode.util.ScreenUtils as ScreenMetrics

class GMDrawADManager : DefaultLifecycleObserver {

    private var drawFeedAdListener: TTAdNative.DrawFeedAdListener? = null
    private var renderListener: MediationExpressRenderListener? = null
    /**
     * Read by the wrappers at event time, so it may be set before or after loading; after release
     * it is null and events are dropped.
     */
    private var loadCallback: DrawAdCallback? = null
    private var feedAd: TTFeedAd? = null
    private var lifecycle: Lifecycle? = null


    interface DrawAdCallback {
        fun onError(code: Int, message: String?)
        fun onDrawFeedAdLoaded(ad: TTDrawFeedAd)
        fun onRenderSuccess(view: View?, width: Float, height: Float, expressAd: Boolean)
        fun onRenderFail(view: View?, msg: String?, code: Int)
        fun onAdShow()
        fun onAdClick()
    }

    fun setLoadCallback(onGMDrawADLoadCallback: DrawAdCallback) {
        loadCallback = onGMDrawADLoadCallback
    }

    fun getFeedAd(): TTFeedAd? {
        return feedAd
    }

    fun initListeners() {
        drawFeedAdListener = object : TTAdNative.DrawFeedAdListener {
            override fun onError(code: Int, message: String?) {
                loadCallback?.onError(code, message)
            }

            override fun onDrawFeedAdLoad(ads: MutableList<TTDrawFeedAd>?) {
                // A null or empty list returns quietly: no DrawAdCallback method runs and feedAd
                // keeps its earlier value.
                if (ads == null || ads.isEmpty()) return
                feedAd = ads[0]
                loadCallback?.onDrawFeedAdLoaded(ads[0])
            }
        }


        renderListener = object : MediationExpressRenderListener {
            override fun onRenderFail(view: View?, msg: String?, code: Int) {
                loadCallback?.onRenderFail(view, msg, code)
            }

            override fun onAdClick() {
                loadCallback?.onAdClick()
            }

            override fun onAdShow() {
                loadCallback?.onAdShow()
            }

            override fun onRenderSuccess(view: View?, width: Float, height: Float, expressAd: Boolean) {
                loadCallback?.onRenderSuccess(view, width, height, expressAd)
            }
        }
    }

    /**
     * 加载广告
     */
    fun loadDrawAd(activity: Activity, codeId: String?) {
        // The accepted image size is the full screen width and height in pixels as ScreenUtils
        // reports them, for example 1080 by 2340 on such a display.
        val builder = AdSlot.Builder()
                .setCodeId(codeId)
                .setImageAcceptedSize(ScreenMetrics.getScreenWidth(), ScreenMetrics.getScreenHeight())
                .setAdCount(1)
        val adSlot = builder.build()
        val adNative = TTAdSdk.getAdManager().createAdNative(activity)
        // initListeners must run before the request because drawFeedAdListener is null until then.
        initListeners()
        adNative.loadDrawFeedAd(adSlot, drawFeedAdListener)
    }

    fun renderAd() {
        // No-op until an ad has loaded; the render listener is set before render() so its results
        // reach loadCallback.
        feedAd?.run {
            setExpressRenderListener(renderListener)
            render()
        }
    }


    /**
     * 绑定生命周期
     */
    fun bindLifecycle(lifecycle: Lifecycle) {
        this.lifecycle = lifecycle
        lifecycle.addObserver(this)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        release()
    }

    /**
     * 释放广告
     */
    fun release() {
        // Destroys the loaded ad, drops the wrappers and callback, and unregisters from the
        // lifecycle so a later destroy event does not run this again.
        feedAd?.destroy()
        drawFeedAdListener = null
        renderListener = null
        loadCallback = null
        lifecycle?.removeObserver(this)
        lifecycle = null
    }
}
