/*
 * Wraps the SDK's splash ad. loadAd sizes an ad slot to the screen, creates a load listener and an
 * interaction listener, and asks the SDK to load. Load and render results are forwarded to the
 * callback. Only a successful render stores the ad and attaches the interaction listener, whose
 * show, click and close events are forwarded too. Showing is left to the caller, which gets the ad
 * through the callback or getAd. release, also run when the lifecycle is destroyed, tears down the
 * ad's mediation manager and drops the listeners, the callback and the observer.
 */
package com.elvivan.gromore

import android.app.Activity

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk

import com.blankj.utilcode.util.ScreenUtils

/**
 * Stores only an ad that has rendered, so getAd returns null until onSplashRenderSuccess arrives.
 */
class GMSplashADManager : DefaultLifecycleObserver {

    interface GMSplashADCallback {
        fun onSplashAdShow(ad: CSJSplashAd?)
        fun onSplashAdClick(ad: CSJSplashAd?)
        fun onSplashAdClose(ad: CSJSplashAd?, closeType: Int)
        fun onSplashRenderSuccess(ad: CSJSplashAd?)
        fun onSplashRenderFail(ad: CSJSplashAd?, error: CSJAdError?)
        fun onSplashLoadSuccess(ad: CSJSplashAd?)
        fun onSplashLoadFail(error: CSJAdError?)
    }

    private var lifecycle: Lifecycle? = null
    private var splashAd: CSJSplashAd? = null
    private var loadCallback: GMSplashADCallback? = null
    private var splashLoadListener: TTAdNative.CSJSplashAdListener? = null
    private var splashAdListener: CSJSplashAd.SplashAdListener? = null

    fun bindLifecycle(lifecycleRegistry: Lifecycle) {
        this.lifecycle = lifecycleRegistry
        lifecycleRegistry.addObserver(this)
    }

    fun setLoadCallback(onGMSplashAdLoadCallback: GMSplashADCallback) {
        loadCallback = onGMSplashAdLoadCallback;
    }

    fun getAd(): CSJSplashAd? = splashAd

    /**
     * screenReserved 保留给自行处理屏幕部分
     */
    fun loadAd(activity: Activity, codeId: String?, screenReserved: Int = 0) {
        // The accepted height is the screen height minus screenReserved. For example, a 1080×2400
        // screen with screenReserved 300 gives 1080×2100; the default of 0 uses the full screen.
        val adSlot = AdSlot.Builder()
            .setCodeId(codeId)
            .setImageAcceptedSize(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight() - screenReserved)
            .build()

        val mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity);
        // Must run before loadSplashAd because both listener fields are null until then; each load
        // replaces the previous pair.
        initListeners()
        // The third argument is the load timeout, here 6000 ms.
        mTTAdNative.loadSplashAd(adSlot, splashLoadListener, 6000);
    }

    private fun initListeners() {
        // 开屏广告加载回调
        splashLoadListener = object: TTAdNative.CSJSplashAdListener {

            /**
             * 开屏广告加载失败的回调
             *
             * @param error 加载失败的错误码和错误消息
             * Callback when an ad fails to be loaded
             */
            override fun onSplashLoadFail(error: CSJAdError?) {
                loadCallback?.onSplashLoadFail(error);
            }

            /**
             * 开屏广告加载成功的回调
             *
             * @param ad
             * Callback when an ad is loaded
             */
            override fun onSplashLoadSuccess(ad: CSJSplashAd?) {
                // Only forwarded; the ad is not stored until rendering succeeds.
                loadCallback?.onSplashLoadSuccess(ad);
            }

            /**
             * 开屏广告渲染失败的回调
             *
             * @param ad 广告实体
             * @param error 渲染失败的错误码及错误信息
             * Callback when an ad fails to be rendered
             */
            override fun onSplashRenderFail(ad: CSJSplashAd?, error: CSJAdError?) {
                loadCallback?.onSplashRenderFail(ad, error);
            }

            /**
             * 开屏广告渲染成功的回调
             *
             * @param ad
             * Callback when an ad is rendered
             */
            override fun onSplashRenderSuccess(ad: CSJSplashAd?) {
                // splashAdListener is read when the render succeeds, not when this object is
                // built, so the interaction listener created later in initListeners is the one
                // attached.
                splashAd = ad
                splashAd?.setSplashAdListener(splashAdListener)
                loadCallback?.onSplashRenderSuccess(ad);
            }
        }

        // 开屏广告交互回调
        splashAdListener = object : CSJSplashAd.SplashAdListener {
            override fun onSplashAdShow(ad: CSJSplashAd?) {
                loadCallback?.onSplashAdShow(ad);
            }

            override fun onSplashAdClick(ad: CSJSplashAd?) {
                loadCallback?.onSplashAdClick(ad);
            }

            override fun onSplashAdClose(ad: CSJSplashAd?, closeType: Int) {
                loadCallback?.onSplashAdClose(ad, closeType);
            }
        }
    }

    /**
     * Destroys the rendered ad's mediation manager, then clears the listeners and the callback so
     * later SDK events reach nothing, and unregisters from the lifecycle.
     */
    fun release() {
        splashAd?.mediationManager?.destroy();
        splashLoadListener = null;
        splashAdListener = null;
        loadCallback = null
        lifecycle?.removeObserver(this)
        lifecycle = null
    }

    override fun onDestroy(owner: LifecycleOwner) {
        release()
    }

}
