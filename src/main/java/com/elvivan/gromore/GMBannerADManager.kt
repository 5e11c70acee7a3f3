/*
 * Loads one express banner ad through TTAdSdk, keeps it, and renders it when asked, forwarding the
 * SDK's load, interaction and dislike events to listeners set by the caller. loadBannerAd first
 * builds the forwarding wrappers, and the SDK then reports the loaded list to one of them, which
 * stores the first ad. showAd attaches the other wrappers and renders that stored ad. Binding a
 * Lifecycle makes its destroy event run release.
 */
package com.elvivan.gromore

import android.app.Activity
import android.view.View
import androidx.annotation.Px
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTNativeExpressAd

class GMBannerADManager : DefaultLifecycleObserver {

    /**
     * The wrappers in these fields read adListener and dislikeListener when each event arrives, so
     * a listener set after loading still receives later events, and nothing is forwarded once they
     * are null.
     */
    private var nativeExpressAdListener: TTAdNative.NativeExpressAdListener? = null
    private var adListener: BannerAdListener? = null
    private var interactionListener: TTNativeExpressAd.ExpressAdInteractionListener? = null
    private var dislikeListener: BannerDislikeListener? = null
    private var dislikeCallback: TTAdDislike.DislikeInteractionCallback? = null
    private var expressAd: TTNativeExpressAd? = null
    private var lifecycle: Lifecycle? = null

    interface BannerDislikeListener {
        fun onCancel() {}
        fun onSelected(position: Int, value: String?, enforce: Boolean)
        fun onShow() {}
    }

    interface BannerAdListener {
        fun onError(code: Int, message: String?) {}
        fun onAdLoaded(ad: TTNativeExpressAd)
        fun onAdClicked(view: View?, type: Int) {}
        fun onAdShow(view: View?, type: Int) {}
        fun onRenderFail(view: View?, msg: String?, code: Int) {}
        fun onRenderSuccess(view: View?, width: Float, height: Float)
    }

    fun setDislikeListener(listener: BannerDislikeListener?) {
        dislikeListener = listener
    }

    fun setAdListener(listener: BannerAdListener?) {
        adListener = listener
    }

    fun getExpressAd(): TTNativeExpressAd? {
        return expressAd
    }

    /**
     * 初始化监听
     */
    fun initListeners() {
        nativeExpressAdListener = object : TTAdNative.NativeExpressAdListener {
            override fun onError(code: Int, message: String?) {
                adListener?.onError(code, message)
            }

            override fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>?) {

                // A null or empty result is reported as error code -1 and leaves any earlier
                // expressAd in place.
                if (ads == null || ads.isEmpty()) {
                    adListener?.onError(-1, "未请求到广告")
                    return
                }
                // Only the first ad is kept, matching the slot's request for a single ad.
                expressAd = ads[0]
                adListener?.onAdLoaded(ads[0])
            }
        }

        interactionListener = object : TTNativeExpressAd.ExpressAdInteractionListener {
            override fun onAdClicked(view: View?, type: Int) {
                adListener?.onAdClicked(view, type)
            }

            override fun onAdShow(view: View?, type: Int) {
                adListener?.onAdShow(view, type)
            }

            override fun onRenderFail(view: View?, msg: String?, code: Int) {
                adListener?.onRenderFail(view, msg, code)
            }

            override fun onRenderSuccess(view: View?, width: Float, height: Float) {
                adListener?.onRenderSuccess(view, width, height)
            }
        }


        dislikeCallback = object : TTAdDislike.DislikeInteractionCallback {
            override fun onCancel() {
                dislikeListener?.onCancel()
            }

            override fun onSelected(position: Int, value: String?, enforce: Boolean) {
                dislikeListener?.onSelected(position, value, enforce)
            }

            override fun onShow() {
                dislikeListener?.onShow()
            }
        }
    }

    /**
     * 显示
     */
    fun showAd(activity: Activity) {
        // Does nothing until a load has stored an ad; the interaction and dislike wrappers are
        // attached before render() so the render outcome reaches adListener.
        expressAd?.let {
            it.setExpressInteractionListener(interactionListener)
            it.setDislikeCallback(activity, dislikeCallback)
            it.render()
        }
    }

    fun loadBannerAd(activity: Activity, codeId: String?, @Px width: Int, @Px height: Int = 0) {
        val adSlot = AdSlot.Builder()
                .setCodeId(codeId)
                .setImageAcceptedSize(width, height)
                .setAdCount(1).build()
        val manager = TTAdSdk.getAdManager().createAdNative(activity)
        // The wrappers must exist before the request, since the load listener field stays null
        // until initListeners runs; each call builds fresh wrappers.
        initListeners()
        manager.loadBannerExpressAd(adSlot, nativeExpressAdListener)
    }

    fun bindLifecycle(lifecycle: Lifecycle) {
        this.lifecycle = lifecycle
        // Registering makes the owner's destroy event call release, and keeping the reference lets
        // release unregister.
        this.lifecycle?.addObserver(this)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        release()
    }

    fun release() {
        // Can also be called directly; removing the observer stops a later destroy event from
        // running this again.
        expressAd?.destroy()
        interactionListener = null
        adListener = null
        dislikeCallback = null
        lifecycle?.removeObserver(this)
        lifecycle = null
    }
}
