/*
 * Wraps the ad SDK's rewarded-video flow. A caller binds a lifecycle, sets user info and a
 * callback, then calls loadAd. loadAd builds an ad slot and creates fresh load and interaction
 * listeners, and both forward SDK events to the callback. The load listener stores the ad it
 * receives, and showAd attaches the interaction listener to that stored ad and plays it. release
 * destroys the ad's mediation manager and drops the listeners, the callback and the lifecycle
 * observer; it also runs when the bound lifecycle reaches onDestroy. setUserInfo must come before
 * loadAd for the user id and token to reach the slot.
 */
package com.elvivan.gromore

import android.app.Activity
import android.os.Bundle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot

/**
 * Observes a lifecycle so that destroying the owner releases the ad; each successful load replaces
 * the single stored ad.
 */
class GMRewardADManager : DefaultLifecycleObserver {

    /**
     * Implementers must supply onRewardArrived, onAdShow, onAdClose and onError; the other methods
     * default to empty bodies.
     */
    interface GMRewardADCallback {
        fun onRewardArrived(isRewardValid: Boolean, rewardType: Int, extraInfo: Bundle?)
        fun onSkippedVideo() {}
        fun onVideoComplete() {}
        fun onVideoError() {}
        fun onRewardVideoAdLoad(ad: TTRewardVideoAd?) {}
        fun onRewardVideoCached(ad: TTRewardVideoAd?) {}
        fun onAdShow()
        fun onAdVideoBarClick() {}
        fun onAdClose()
        fun onError(code: Int, message: String?)
    }

    /**
     * Kept so that release can unregister this observer from the same lifecycle.
     */
    private var lifecycle: Lifecycle? = null
    private var rewardVideoAd: TTRewardVideoAd? = null
    private var loadCallback: GMRewardADCallback? = null
    private var rewardAdListener: TTAdNative.RewardVideoAdListener? = null
    private var interactionListener: TTRewardVideoAd.RewardAdInteractionListener? = null
    /**
     * Held as text because the slot takes a string user id; it stays null until setUserInfo is
     * called, and so does userToken.
     */
    private var userId: String? = null
    private var userToken: String? = null

    /**
     * Once registered, the owner's destruction calls onDestroy, which calls release.
     */
    fun bindLifecycle(lifecycleRegistry: Lifecycle) {
        this.lifecycle = lifecycleRegistry
        lifecycleRegistry.addObserver(this)
    }

    fun setUserInfo(userId: Long, userToken: String) {
        this.userId = userId.toString()
        this.userToken = userToken
    }

    fun setLoadCallback(onGMRewardedADLoadCallback: GMRewardADCallback) {
        loadCallback = onGMRewardedADLoadCallback
    }

    /**
     * The same token is attached under three network keys. The slot reads userId and userToken at
     * this moment, so later setUserInfo calls only affect the next load.
     */
    fun loadAd(activity: Activity, codeId: String?) {
        val adSlot = AdSlot.Builder()
            .setCodeId(codeId)
            .setOrientation(TTAdConstant.VERTICAL)
            .setMediationAdSlot(
                MediationAdSlot
                    .Builder()
                    .setExtraObject("pangle", userToken)
                    .setExtraObject("gdt", userToken)
                    .setExtraObject("baidu", userToken)
                    .build())
            .setUserID(userId)
            .build()

        val mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity)
        // Rebuilds both listeners on every load, replacing any from an earlier load; this must run
        // first because rewardAdListener is null until it does.
        initListeners()
        mTTAdNative.loadRewardVideoAd(adSlot, rewardAdListener)
    }

    /**
     * Does nothing until onRewardVideoAdLoad has stored an ad. The interaction listener is
     * attached here rather than at load time, and it exists only after loadAd has run
     * initListeners.
     */
    fun showAd(activity: Activity) {
        rewardVideoAd?.let {
            it.setRewardAdInteractionListener(interactionListener)
            it.showRewardVideoAd(activity)
        }
    }

    fun getAd(): TTRewardVideoAd? = rewardVideoAd

    private fun initListeners() {
        // 激励视频广告加载回调
        rewardAdListener = object: TTAdNative.RewardVideoAdListener {
            override fun onError(code: Int, message: String?) {
                loadCallback?.onError(code, message)
            }

            override fun onRewardVideoAdLoad(ad: TTRewardVideoAd?) {
                // The ad is stored before the callback is told, so the callback can call showAd or
                // getAd at once.
                rewardVideoAd = ad
                loadCallback?.onRewardVideoAdLoad(ad)
            }

            /**
             * 激励广告缓存成功时回调（已废弃）。
             */
            @Deprecated("Deprecated in Java")
            override fun onRewardVideoCached() {}

            /**
             * 此回调用于替代 onRewardVideoCached() 回调;
             * 激励广告缓存成功时回调。
             * @param ad 缓存的激励广告对象。
             */
            override fun onRewardVideoCached(ad: TTRewardVideoAd?) {
                // The deprecated overload above has an empty body, so only this overload reaches
                // the callback.
                loadCallback?.onRewardVideoCached(ad)
            }
        }

        // 激励视频广告交互回调
        interactionListener = object : TTRewardVideoAd.RewardAdInteractionListener {

            /**
             * 激励视频广告关闭回调。
             * <p>
             * The rewarded video ad page is closed.
             */
            override fun onAdClose() {
                loadCallback?.onAdClose()
            }

            /**
             * 激励视频广告展示回调。
             * The rewarded video ad page is displayed.
             */
            override fun onAdShow() {
                loadCallback?.onAdShow()
            }

            /**
             * 在广告播放页面，点击播放条播放区域触发回调。
             * Indicates that the bar click is returned when the playback area of the playback bar is clicked on the ad playback page.
             */
            override fun onAdVideoBarClick() {
                loadCallback?.onAdVideoBarClick()
            }

            /**
             * 该回调表示激励广告发送奖励的动作。
             * <p>
             * This callback is used to deliver the reward information.
             *
             * @param verified 验证参数是否有效，true——参数有效；false——参数无效
             * @param rewardType 奖励类型
             * @param extraInfo 奖励类型透传信息
             */
            override fun onRewardArrived(verified: Boolean, rewardType: Int, extraInfo: Bundle?) {
                // The SDK's verified flag is passed on unchanged as isRewardValid.
                loadCallback?.onRewardArrived(verified, rewardType, extraInfo)
            }

            /**
             * 跳过视频时回调
             */
            override fun onSkippedVideo() {
                loadCallback?.onSkippedVideo()
            }

            /**
             * 激励视频播放完毕回调。
             * <p>
             * The video playback finishes.
             */
            override fun onVideoComplete() {
                loadCallback?.onVideoComplete()
            }

            /**
             * 激励视频播放错误回调
             */
            override fun onVideoError() {
                loadCallback?.onVideoError()
            }

            /**
             * 已废弃，请使用 onRewardArrived 接口代替。
             *
             * The onRewardVerify method is deprecated.
             * You are advised to use the onRewardArrived method.
             */
            @Deprecated("Deprecated in Java")
            override fun onRewardVerify(rewardVerify: Boolean, rewardAmount: Int, rewardName: String?, error: Int, errorMsg: String?) {}
        }
    }

    /**
     * Destroys the mediated ad first, then drops the listeners and the callback so later SDK
     * events reach nothing, and finally stops observing the lifecycle.
     */
    fun release() {
        rewardVideoAd?.mediationManager?.destroy()

        rewardAdListener = null
        interactionListener = null
        loadCallback = null
        lifecycle?.removeObserver(this)
        lifecycle = null
    }

    /**
     * Runs only if bindLifecycle registered this observer.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        release()
    }

}
