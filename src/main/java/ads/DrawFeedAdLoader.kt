/*
 * Loads one draw-feed ad through the TTAdSdk native loader, renders it, and reports the result to
 * one registered callback. The caller sets the callback first and then calls loadDrawAd. The SDK
 * answers through onDrawFeedAdLoad or onError. A loaded ad is handed over only after its express
 * render succeeds. A load error, an empty result and a render failure all end in onFailed.
 */
package ads

import android.app.Activity
import android.view.View
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTDrawFeedAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener
import com.blankj.utilcode.util.ScreenUtils as ScreenMetrics

class DrawFeedAdLoader : TTAdNative.DrawFeedAdListener {
    interface DrawAdLoadCallback {
        fun onAdLoaded(feedAd: TTDrawFeedAd)
        fun onFailed() {}
    }

    /**
     * Null until setLoadCallback runs, and every report uses a safe call, so results that arrive
     * before then are dropped; it is never cleared, so it stays attached across later loads on
     * this instance.
     */
    private var callback: DrawAdLoadCallback? = null

    fun setLoadCallback(onGMDrawADLoadCallback: DrawAdLoadCallback) {
        callback = onGMDrawADLoadCallback
    }

    /**
     * Success is reported from the render listener rather than from the load, so the caller always
     * receives an ad that has already rendered.
     */
    private fun TTDrawFeedAd.renderAd() {
        val ad = this
        setExpressRenderListener(object : MediationExpressRenderListener {
            override fun onRenderSuccess(view: View?, width: Float, height: Float, isExpress: Boolean) {
                callback?.onAdLoaded(ad)
            }

            override fun onRenderFail(view: View?, msg: String?, code: Int) {
                callback?.onFailed()
            }

            override fun onAdShow() {
            }

            override fun onAdClick() {

            }
        })
        // Called after the listener is attached, so the render outcome has somewhere to go.
        render()
    }

    fun loadDrawAd(activity: Activity, unitId: String?) {
        val adNativeLoader = TTAdSdk.getAdManager().createAdNative(activity)
        // Asks for exactly one ad, with an accepted image size equal to the full screen width and
        // height.
        val adSlot: AdSlot = AdSlot.Builder()
            .setCodeId(unitId)
            .setImageAcceptedSize(
                ScreenMetrics.getScreenWidth(),
                ScreenMetrics.getScreenHeight()
            ).setAdCount(1)
            .build()
        adNativeLoader.loadDrawFeedAd(adSlot, this)
    }

    override fun onDrawFeedAdLoad(ads: MutableList<TTDrawFeedAd>?) {
        if (ads.isNullOrEmpty()) {
            callback?.onFailed()
        }else{
            // Only the first ad is rendered, and the slot requests just one.
            ads[0].renderAd()
        }
    }

    override fun onError(code: Int, msg: String?) {
        callback?.onFailed()
    }
}
