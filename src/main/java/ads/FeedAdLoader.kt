/*
 * Loads one feed ad at a caller-given pixel size, renders it, and passes either the rendered ad or
 * a failure to one callback. The caller registers the callback and then calls loadAd. The SDK
 * replies through onFeedAdLoad or onError, and success is reported only after the express render
 * finishes. Each outcome clears the callback, so one registration serves one result.
 */
package ads

import android.app.Activity
import android.view.View
import androidx.annotation.Px
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener

class FeedAdLoader : TTAdNative.FeedAdListener {

    interface FeedAdLoadCallback {

        fun onAdLoaded(feedAd: TTFeedAd)

        fun onFailed() {}

    }

    /**
     * Set to null after each delivered result, so a later load needs a fresh setLoadCallback, or
     * its result is dropped.
     */
    private var callback: FeedAdLoadCallback? = null

    fun setLoadCallback(onFeedADLoadCallback: FeedAdLoadCallback) {
        callback = onFeedADLoadCallback
    }

    private fun TTFeedAd.renderAd() {
        val ad = this
        setExpressRenderListener(object : MediationExpressRenderListener {
            override fun onRenderSuccess(view: View?, width: Float, height: Float, isExpress: Boolean) {
                callback?.onAdLoaded(ad)
                // Clearing here means any later render event on this ad reaches no caller.
                callback = null
            }

            override fun onRenderFail(view: View?, msg: String?, code: Int) {
                callback?.onFailed()
                callback = null
            }

            override fun onAdShow() {
            }

            override fun onAdClick() {

            }
        })
        render()
    }

    override fun onFeedAdLoad(ads: MutableList<TTFeedAd>?) {
        if (ads.isNullOrEmpty()) {
            callback?.onFailed()
            callback = null
        } else {
            // Only the first ad is rendered; on every failure path the callback is reported to and
            // cleared at once.
            ads[0].renderAd()
        }
    }

    override fun onError(code: Int, msg: String?) {
        callback?.onFailed()
        callback = null
    }

    /**
     * Height defaults to 0, and both sizes go straight into the slot's accepted image size; for
     * example, loadAd(activity, id, 1080) requests 1080 by 0.
     */
    fun loadAd(activity: Activity, unitId: String?, @Px width: Int, @Px height: Int = 0) {
        val adNativeLoader = TTAdSdk.getAdManager().createAdNative(activity)
        val adSlot: AdSlot = AdSlot.Builder()
            .setCodeId(unitId)
            .setImageAcceptedSize(width, height).setAdCount(1).build()
        adNativeLoader.loadFeedAd(adSlot, this)
    }

}
