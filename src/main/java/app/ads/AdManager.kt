/*
 * Creates and configures gromore ad managers for interstitial, banner, feed and reward-video
 * slots, binding each one to the caller's Lifecycle. The interstitial and reward methods attach
 * callbacks and return the manager without issuing a load, and interstitials show themselves once
 * a video is cached. The banner and feed methods start a load at once, render the loaded ad and
 * swap its view into the caller's container, undoing that on a dislike. Reward events pass
 * straight through to a RewardListener.
 */
package app.ads

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Px
import androidx.lifecycle.Lifecycle
import util.ArrayUtils
import com.blankj.utilcode.util.LogUtils
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.elvivan.gromore.GMFeedADManager
import com.elvivan.gromore.GMInterstitialFullADManager
import com.elvivan.gromore.GMRewardADManager
import ads.PreloadManager

/**
 * 广告模块。
 */
object AdManager {
    @JvmStatic
    var enabled = false

    /**
     *  广告
     */
    interface SimpleCallback {
        /**
         * Fired from loadInterstitialAd on both close and error, so it signals only that the
         * interstitial flow has ended, not that an ad was seen.
         */
        fun onEvent()
    }

    /**
     * 激励视频广告回调
     */
    interface RewardListener {
        fun onAdClose()

        fun onAdShow()

        fun onError(code: Int, message: String?)

        fun onRewardArrived(verify: Boolean, rewardType: Int, map: Bundle?)

        /**
         * Receives the cached ad, which may be null; AdManager only forwards it and never shows
         * the reward video itself.
         */
        fun onRewardVideoCached(ttRewardVideoAd: TTRewardVideoAd?)

        fun onVideoError()
    }

    /**
     * 配置广告位 ID 列表并发起请求。
     */
    @JvmStatic
    fun requestPermissions(activity: Activity) {
        val messages = PreloadManager()

        // Each slot ID is wrapped by ArrayUtils.toList and copied by toMutableList, so each ad
        // type gets its own one-element mutable list.
        messages.addInterstitialPreload(ArrayUtils.toList("YOUR_AD_SLOT_ID_1").toMutableList())
        messages.addHorizontalFeedPreload(ArrayUtils.toList("YOUR_AD_SLOT_ID_2").toMutableList())

        messages.preload(activity, 2, 2)
    }

    @JvmStatic
    fun preload() {
    }

    /**
     * 插屏广告加载方法，缓存完成后展示，无关闭事件回调。
     */
    @JvmStatic
    fun loadInterstitialAdBasic(
        lifecycle: Lifecycle,
        activity: Activity
    ): GMInterstitialFullADManager {
        // Builds a new manager without starting a load; the ad appears only after the returned
        // manager reports a cached video.
        val interstitialFullADManager = GMInterstitialFullADManager().apply {
            bindLifecycle(lifecycle)
            setAdCallback(object : GMInterstitialFullADManager.FullScreenAdCallback {
                override fun onError(code: Int, message: String?) {
                    // The interface default runs first, then code and message are logged under a
                    // fixed tag; no caller hears of the failure.
                    super.onError(code, message)
                    LogUtils.dTag(
                        "gromoreSDK升级",
                        "插屏广告",
                        code,
                        message
                    )
                }

                override fun onFullScreenVideoCached(ad: TTFullScreenVideoAd?) {
                    // Showing straight from the cache callback means the ad appears as soon as it
                    // is ready, with no caller decision in between.
                    showAd(activity)
                }
            })
        }
        return interstitialFullADManager
    }

    /**
     * 插屏广告加载方法，关闭或出错时回调 listener
     */
    @JvmStatic
    fun loadInterstitialAd(
        lifecycle: Lifecycle,
        activity: Activity,
        listener: SimpleCallback
    ): GMInterstitialFullADManager {
        val interstitialFullADManager = GMInterstitialFullADManager().apply {
            bindLifecycle(lifecycle)
            setAdCallback(object : GMInterstitialFullADManager.FullScreenAdCallback {
                override fun onFullScreenVideoCached(ad: TTFullScreenVideoAd?) {
                    showAd(activity)
                }

                override fun onAdClose() {
                    super.onAdClose()
                    listener.onEvent()
                }

                override fun onError(code: Int, message: String?) {
                    super.onError(code, message)
                    // Errors also release the caller, so code waiting on onEvent continues even
                    // when no ad was shown; logging happens after the callback.
                    listener.onEvent()
                    LogUtils.dTag(
                        "gromoreSDK升级",
                        "插屏广告",
                        code,
                        message
                    )
                }
            })
        }

        return interstitialFullADManager
    }



    /**
     *  广告
     */
    @JvmStatic
    fun loadBannerAd(
        lifecycle: Lifecycle,
        activity: Activity,
        adContainerView: ViewGroup,
        @Px width: Int,
        @Px height: Int = 0
    ) {
        // Nothing is returned, so the caller has no handle on this manager; only the callbacks
        // below use it.
        val feedADManager = GMFeedADManager()
        feedADManager.bindLifecycle(lifecycle)
        feedADManager.setLoadCallback(object : GMFeedADManager.FeedLoadCallback {
            // Loading and rendering are separate steps: a loaded ad is rendered for this activity
            // before any view reaches the container.
            override fun onFeedAdLoad(ad: TTFeedAd) {
                feedADManager.renderAd(activity)
            }

            override fun onRenderSuccess(
                view: View?,
                width: Float,
                height: Float,
                isExpressAd: Boolean
            ) {
                // With no feed ad at render time the container is left as it was.
                val ttNativeAd = feedADManager.getFeedAd()
                if (ttNativeAd != null) {
                    // Detaching first is needed because Android throws when a view that already
                    // has a parent is added to another ViewGroup.
                    ttNativeAd.adView.removeFromParent()
                    // false selects VISIBLE; the container is then emptied so the ad view becomes
                    // its only child.
                    adContainerView.setGoneOrVisible(false)
                    adContainerView.removeAllViews()
                    adContainerView.addView(ttNativeAd.adView)
                }
            }

            override fun onError(code: Int, message: String?) {
            }
        })
        feedADManager.setDislikeCallback(object : GMFeedADManager.FeedDislikeCallback {
            override fun onSelected(position: Int, value: String?, enforce: Boolean) {
                // Undoes the render step: the container is emptied and set to GONE (true), then
                // the manager is destroyed.
                adContainerView.run {
                    removeAllViews()
                    setGoneOrVisible(true)
                }
                feedADManager.destroy()

            }
        })
        // Width and height are pixels; height falls back to 0 when the caller omits it.
        feedADManager.loadFeedAd(activity, "YOUR_AD_SLOT_ID_2", width, height)
    }

    /**
     * 激励视频广告
     */
    @JvmStatic
    fun loadRewardAd(
        lifecycle: Lifecycle,
        activity: Activity,
        userId: Long,
        userToken: String,
        listener: RewardListener
    ): GMRewardADManager {
        val rewardADManager = GMRewardADManager().apply {
            bindLifecycle(lifecycle)
            setUserInfo(userId, userToken)
            // Each of the six overridden events calls the same-named RewardListener method with
            // its arguments unchanged; nothing is shown or logged here.
            setLoadCallback(object : GMRewardADManager.GMRewardADCallback {
                override fun onRewardVideoCached(ad: TTRewardVideoAd?) {
                    listener.onRewardVideoCached(ad)
                }

                override fun onAdShow() {
                    listener.onAdShow()
                }

                override fun onAdClose() {
                    listener.onAdClose()
                }

                override fun onVideoError() {
                    listener.onVideoError()
                }

                override fun onRewardArrived(
                    isRewardValid: Boolean,
                    rewardType: Int,
                    extraInfo: Bundle?
                ) {
                    // verify and the reward type reach the caller as received, so the caller
                    // decides whether to grant the reward.
                    listener.onRewardArrived(isRewardValid, rewardType, extraInfo)
                }

                override fun onError(code: Int, message: String?) {
                    listener.onError(code, message)
                }
            })
        }
        return rewardADManager
    }

    /**
     * 信息流广告
     */
    @JvmStatic
    fun loadFeedAd(
        lifecycle: Lifecycle,
        activity: Activity,
        adContainerView: ViewGroup,
        @Px width: Int,
        @Px height: Int = 0
    ) {
        // Same chain as loadBannerAd: load, render, swap into the container, then clear and
        // destroy on a dislike; only the slot ID differs.
        val fe = GMFeedADManager()
        fe.bindLifecycle(lifecycle)
        fe.setLoadCallback(object : GMFeedADManager.FeedLoadCallback {
            override fun onFeedAdLoad(ad: TTFeedAd) {
                fe.renderAd(activity)
            }

            override fun onRenderSuccess(
                view: View?,
                width: Float,
                height: Float,
                isExpressAd: Boolean
            ) {
                val ttNativeAd = fe.getFeedAd()
                if (ttNativeAd != null) {
                    ttNativeAd.adView.removeFromParent()
                    adContainerView.setGoneOrVisible(false)
                    adContainerView.removeAllViews()
                    adContainerView.addView(ttNativeAd.adView)
                }
            }

            override fun onError(code: Int, message: String?) {
            }
        })
        fe.setDislikeCallback(object : GMFeedADManager.FeedDislikeCallback {
            override fun onSelected(position: Int, value: String?, enforce: Boolean) {
                adContainerView.run {
                    removeAllViews()
                    setGoneOrVisible(true)
                }

                fe.destroy()
            }
        })
        fe.loadFeedAd(activity, "YOUR_AD_SLOT_ID_3", width, height)
    }
}
