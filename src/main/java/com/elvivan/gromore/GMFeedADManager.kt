/*
 * Wraps one feed-ad request to TTAdSdk and passes the ad's events on to the caller's callbacks.
 * The caller sets its callbacks and calls loadFeedAd, which builds a slot for one ad, rebuilds the
 * SDK listeners and starts the request. When the load succeeds, the first ad is stored in feedAd
 * and handed up. renderAd then attaches the render and dislike listeners to that stored ad and
 * starts rendering. bindLifecycle ties destroy to the owner's destroy event.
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
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener

class GMFeedADManager : DefaultLifecycleObserver {
    /**
     * Only onFeedAdLoad and onRenderSuccess must be implemented; the other callbacks default to
     * empty bodies.
     */
    interface FeedLoadCallback {
        fun onFeedAdLoad(ad: TTFeedAd)
        fun onError(code: Int, message: String?) {}
        fun onAdShow() {}           //展示回调
        fun onAdClick() {}          //点击回调
        fun onRenderFail(view: View?, msg: String?, code: Int) {}
        fun onRenderSuccess(view: View?, width: Float, height: Float, isExpress: Boolean)
    }

    // 不喜欢弹窗回调
    interface FeedDislikeCallback {
        fun onShow() { }
        /**
         * Only onSelected must be implemented; onShow and onCancel do nothing unless overridden.
         */
        fun onSelected(id: Int, value: String?, enforce: Boolean)
        fun onCancel() { }
    }

    /**
     * These SDK-facing listeners are created by initListeners. They read loadCallback and
     * dislikeCallback each time an event fires, so a callback set after loading still receives the
     * events.
     */
    private var feedAdListener: TTAdNative.FeedAdListener? = null
    private var renderListener: MediationExpressRenderListener? = null
    private var dislikeInteractionCallback: TTAdDislike.DislikeInteractionCallback? = null

    /**
     * The ad from the latest successful load; it stays null until then, and renderAd does nothing
     * while it is null.
     */
    private var feedAd: TTFeedAd? = null
    private var loadCallback: FeedLoadCallback? = null
    private var dislikeCallback : FeedDislikeCallback? = null
    private var lifecycle: Lifecycle? = null

    /**
     * Keeping the Lifecycle lets destroy unregister this observer; registering makes onDestroy
     * call destroy automatically.
     */
    fun bindLifecycle(lifecycleRegistry: Lifecycle) {
        this.lifecycle = lifecycleRegistry
        lifecycleRegistry.addObserver(this)
    }

    fun setLoadCallback(onGMFeedADLoadCallback: FeedLoadCallback) {
        loadCallback = onGMFeedADLoadCallback
    }

    fun setDislikeCallback(onGMFeedADLoadCallback: FeedDislikeCallback) {
        dislikeCallback = onGMFeedADLoadCallback
    }

    /**
     * Runs on every loadFeedAd call and replaces the previous listener objects with new ones.
     */
    fun initListeners() {
        // 加载监听
        feedAdListener = object : TTAdNative.FeedAdListener {
            override fun onFeedAdLoad(list: List<TTFeedAd>?) {
                // A null or empty list returns without calling onFeedAdLoad or onError, so the
                // caller gets no notification in that case.
                if (list.isNullOrEmpty()){
                    return
                }
                // Only the first element is kept, matching the single ad the slot requests.
                feedAd = list[0]
                loadCallback?.onFeedAdLoad(list[0])
            }

            override fun onError(code: Int, message: String?) {
                loadCallback?.onError(code, message)
            }
        }

        // 渲染监听
        renderListener = object : MediationExpressRenderListener {
            override fun onRenderSuccess(
                view: View?,
                width: Float,
                height: Float,
                isExpress: Boolean
            ) {
                loadCallback?.onRenderSuccess(view, width, height, isExpress)
            }

            override fun onRenderFail(view: View?, msg: String?, code: Int) {
                loadCallback?.onRenderFail(view, msg, code)
            }

            override fun onAdShow() {
                loadCallback?.onAdShow()
            }

            override fun onAdClick() {
                loadCallback?.onAdClick()
            }
        }

        // 关闭监听
        dislikeInteractionCallback = object : TTAdDislike.DislikeInteractionCallback {
            override fun onShow() {
                dislikeCallback?.onShow()
            }

            /**
             * 选择不喜欢理由后的回调
             */
            override fun onSelected(id: Int, value: String?, enforce: Boolean) {
                dislikeCallback?.onSelected(id, value, enforce)
            }

            override fun onCancel() {
                dislikeCallback?.onCancel()
            }
        }
    }

    /**
     * 发起Feed广告请求
     * @param activity 上下文
     * @param codeId 代码位ID
     * @param width 广告宽度
     * @param height 广告高度，默认为0
     */
    fun loadFeedAd(activity : Activity, codeId : String?, @Px width : Int, @Px height : Int = 0){
        // A call such as loadFeedAd(activity, id, 640) sends (640, 0) as the accepted image size,
        // because height defaults to 0.
        val adSlot: AdSlot = AdSlot.Builder()
            // 广告代码位ID
            .setCodeId(codeId)
            // 广告尺寸
            .setImageAcceptedSize(width, height)
            // 请求广告数量为1条
            .setAdCount(1)
            .build()
        // A new loader is created for the given activity on each call, and initListeners runs
        // before the request so feedAdListener is not null.
        val adNativeLoader : TTAdNative = TTAdSdk.getAdManager().createAdNative(activity)

        // 初始化监听器
        initListeners()

        // 加载广告
        adNativeLoader.loadFeedAd(adSlot, feedAdListener)
    }

    /**
     * 渲染已加载的广告
     */
    fun renderAd(activity: Activity){
        // renderListener and dislikeInteractionCallback exist by this point, because the same
        // loadFeedAd call that stored the ad also ran initListeners.
        feedAd?.let { ad ->
            // 设置渲染监听
            ad.setExpressRenderListener(renderListener)

            // 设置不喜欢回调
            ad.setDislikeCallback(activity, dislikeInteractionCallback)

            // 启动广告渲染
            ad.render()
        }

    }

    /**
     * Callable directly or through onDestroy, and it works without bindLifecycle because lifecycle
     * is null-checked.
     */
    fun destroy(){
        feedAd?.destroy()
        feedAdListener = null
        renderListener = null
        loadCallback = null
        lifecycle?.removeObserver(this)
        lifecycle = null
    }

    fun getFeedAd() : TTFeedAd? = feedAd

    override fun onDestroy(owner: LifecycleOwner) {
        destroy()
    }
}
