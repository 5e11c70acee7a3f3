/*
 * Wraps loading and showing one full-screen video ad from TTAdSdk. loadAd builds a slot, creates
 * new listeners and starts the request. Both the loaded and the cached events store the delivered
 * ad in fullScreenAd and forward it to the caller. showAd attaches the interaction listener to the
 * stored ad and shows it, and each playback event is passed on to FullScreenAdCallback.
 * bindLifecycle makes the owner's destroy event call destroy.
 */
package com.elvivan.gromore

import android.app.Activity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd

class GMInterstitialFullADManager : DefaultLifecycleObserver {

    /**
     * Every method has an empty default body, so an implementer overrides only the events it
     * needs.
     */
    interface FullScreenAdCallback {
        fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd?) {}
        fun onFullScreenVideoCached(ad: TTFullScreenVideoAd?) {}

        // 以下为可选回调
        fun onAdShow() {}
        fun onAdVideoBarClick() {}
        fun onSkippedVideo() {}
        fun onVideoComplete() {}
        fun onAdClose() {}
        fun onError(code: Int, message: String?) {}
    }

    /**
     * The load event and the cached event both write this field, so whichever arrives last decides
     * which instance showAd uses.
     */
    private var fullScreenAd: TTFullScreenVideoAd? = null
    private var lifecycle: Lifecycle? = null
    private var adCallback: FullScreenAdCallback? = null
    private var fullScreenListener: TTAdNative.FullScreenVideoAdListener? = null
    private var interactionListener: TTFullScreenVideoAd.FullScreenVideoAdInteractionListener? = null

    /**
     * Registering makes onDestroy run destroy; the stored Lifecycle lets destroy unregister later.
     */
    fun bindLifecycle(lifecycleRegistry: Lifecycle) {
        this.lifecycle = lifecycleRegistry
        lifecycleRegistry.addObserver(this)
    }

    fun setAdCallback(onGMInterstitialFullAdLoadCallback: FullScreenAdCallback) {
        this.adCallback = onGMInterstitialFullAdLoadCallback
    }

    /**
     * Runs on each loadAd call and replaces the previous listener objects.
     */
    fun initListeners() {
        // 加载监听
        fullScreenListener = object : TTAdNative.FullScreenVideoAdListener {
            override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd?) {
                fullScreenAd = ad
                // 回调给上层，告知广告加载结果
                this@GMInterstitialFullADManager.adCallback?.onFullScreenVideoAdLoad(ad)
            }

            // The deprecated no-argument overload is left empty; the overload that receives the ad
            // does the caching work.
            @Deprecated("Deprecated in Java")
            override fun onFullScreenVideoCached() {
            }

            // Overwrites fullScreenAd with the instance from the cached event, so showAd can run
            // after either event.
            override fun onFullScreenVideoCached(ad: TTFullScreenVideoAd?) {
                fullScreenAd = ad
                adCallback?.onFullScreenVideoCached(ad)
            }

            override fun onError(code: Int, message: String?) {
                adCallback?.onError(code, message)
            }
        }

        // 加载后的监听
        interactionListener = object : TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
            /**
             * 视频播放完成回调
             */
            override fun onVideoComplete() {
                adCallback?.onVideoComplete()
            }

            /**
             * 跳过视频播放回调
             */
            override fun onSkippedVideo() {
                adCallback?.onSkippedVideo()
            }

            /**
             * 视频下载bar点击回调
             */
            override fun onAdVideoBarClick() {
                adCallback?.onAdVideoBarClick()
            }

            /**
             * 广告展示回调
             */
            override fun onAdShow() {
                adCallback?.onAdShow()
            }

            /**
             * 广告关闭回调
             */
            override fun onAdClose() {
                adCallback?.onAdClose()
            }
        }
    }

    /**
     * 发起广告请求
     * @param activity 上下文
     * @param codeId 代码位ID
     */
    fun loadAd(activity : Activity, codeId : String?){
        val adSlot: AdSlot = AdSlot.Builder()
            // 广告代码位id
            .setCodeId(codeId)
            // 横竖屏参数（竖屏）
            .setOrientation(1)
            .build()

        // A new loader is created for the given activity on each request.
        val adNativeLoader : TTAdNative = TTAdSdk.getAdManager().createAdNative(activity)

        initListeners()

        // The listener passed here is the one initListeners just created.
        adNativeLoader.loadFullScreenVideoAd(adSlot, fullScreenListener)
    }

    /**
     * 展示广告
     */
    fun showAd(activity: Activity){
        // Does nothing if no ad has been delivered yet; the interaction listener is attached just
        // before showing so playback events reach adCallback.
        fullScreenAd?.let { ad ->
            // 设置回调监听器
            ad.setFullScreenVideoAdInteractionListener(interactionListener)
            // 展示广告，
            ad.showFullScreenVideoAd(activity)
        }
    }

    /**
     * Releases the ad through its mediationManager and drops the listener and callback references;
     * it can be called without bindLifecycle.
     */
    fun destroy() {
        //释放广告实例
        fullScreenAd?.mediationManager?.destroy()
        //释放listener引用
        fullScreenListener = null
        interactionListener = null
        adCallback = null
        lifecycle?.removeObserver(this)
        lifecycle = null
    }

    fun getFullScreenAd() : TTFullScreenVideoAd? = fullScreenAd

    /**
     * The observed lifecycle calls this on destroy, which runs the same cleanup as a manual
     * destroy.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        destroy()
    }
}
