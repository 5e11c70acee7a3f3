/*
 * Loads feed ads into a caller's container and builds interstitial ad managers, tied to an
 * Activity and its Lifecycle. Each feed call creates its own manager, binds it, registers
 * callbacks and then requests the ad. From there control runs through callbacks: load starts
 * rendering, render success moves the ad view into the container, and a dislike clears the
 * container and destroys the manager. The interstitial factory returns a manager that shows its ad
 * once cached. initAdConfig queues ad unit ids on a fresh preload manager and starts preloading.
 */
package app.ads

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Px
import androidx.lifecycle.Lifecycle
import com.blankj.utilcode.util.LogUtils
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.elvivan.gromore.GMFeedADManager
import com.elvivan.gromore.GMInterstitialFullADManager
import ads.PreloadManager

/**
 * 广告加载工具类
 * 用于加载 Gromore Feed 广告和插屏全屏视频广告
 */
object GromoreAdLoader {

    /**
     * 加载 Feed 广告
     * 
     * @param lifecycle 生命周期
     * @param activity 当前 Activity
     * @param adContainer 广告容器
     * @param feedAdWidthPx 广告宽度（像素）
     * @param feedAdHeightPx 广告高度（像素，默认 0）
     */
    @JvmStatic
    fun loadFeedAd(
        lifecycle: Lifecycle,
        activity: Activity,
        adContainer: ViewGroup,
        @Px feedAdWidthPx: Int,
        @Px feedAdHeightPx: Int = 0
    ) {
        // 初始化 Feed 广告管理器
        val feedADManager = GMFeedADManager()
        // Each call builds a new manager, so two calls for the same container start independent
        // requests that both write into it, and the last render to succeed stays.
        feedADManager.bindLifecycle(lifecycle)
        
        // 设置 Feed 广告事件监听
        feedADManager.setLoadCallback(object : GMFeedADManager.FeedLoadCallback {
            // Loading and rendering are separate steps; rendering starts only here, after the ad
            // has arrived.
            override fun onFeedAdLoad(ad: TTFeedAd) {
                // 广告加载成功，开始渲染
                feedADManager.renderAd(activity)
            }

            override fun onRenderSuccess(
                view: View?,
                width: Float,
                height: Float,
                isExpress: Boolean
            ) {
                // The ad is read back from the manager instead of using the view parameter; when
                // it is null the container is left unchanged.
                val ttNativeAd = feedADManager.getFeedAd()
                if (ttNativeAd != null) {
                    // The view is detached first because addView throws if the child still has a
                    // parent, for example from an earlier render.
                    ttNativeAd.adView.removeFromParent()
                    adContainer.setGoneOrVisible(false)
                    // Clearing before adding keeps at most one ad view in the container even if
                    // render succeeds more than once.
                    adContainer.removeAllViews()
                    adContainer.addView(ttNativeAd.adView)
                }
            } // 广告渲染成功回调
            
            // Failures are ignored, so the container keeps whatever it held before the request.
            override fun onError(code: Int, message: String?) {} // 请求广告失败回调
        })
        
        // 设置广告关闭（不感兴趣）回调
        feedADManager.setDislikeCallback(object : GMFeedADManager.FeedDislikeCallback {
            // All three arguments are ignored; any dislike choice empties the container and
            // destroys this call's manager.
            override fun onSelected(position: Int, value: String?, enforce: Boolean) {
                adContainer.removeAllViews()
                adContainer.setGoneOrVisible(true)
                feedADManager.destroy()
            }
        })
        
        // 加载广告
        feedADManager.loadFeedAd(
            activity,
            "YOUR_FEED_AD_UNIT_ID", // 广告位Id
            feedAdWidthPx,
            feedAdHeightPx
        )
    }

    /**
     * 创建插屏全屏视频广告管理器
     * 
     * @param lifecycle 生命周期
     * @param activity 当前 Activity
     * @return 插屏全屏视频广告管理器实例
     */
    @JvmStatic
    fun createInterstitialAd(
        lifecycle: Lifecycle,
        activity: Activity
    ): GMInterstitialFullADManager {
        // 初始化插屏全屏视频广告管理器
        val interstitialFullADManager = GMInterstitialFullADManager()
        // Nothing here requests an ad, so the caller must start loading on the returned instance
        // for the cached callback to fire.
        interstitialFullADManager.bindLifecycle(lifecycle)
        
        // 设置插屏全屏视频广告事件监听
        interstitialFullADManager.setAdCallback(object : GMInterstitialFullADManager.FullScreenAdCallback {
            override fun onError(errCode: Int, errMsg: String?) {
                // The default handling runs first, then the error code and message are logged
                // under a fixed tag.
                super.onError(errCode, errMsg)
                LogUtils.dTag("gromoreSDK升级", "插屏广告", errCode, errMsg)
            }

            // Showing on cache means the caller needs no separate show call; the ad argument is
            // not used.
            override fun onFullScreenVideoCached(ad: TTFullScreenVideoAd?) {
                // 广告缓存成功后立即展示
                interstitialFullADManager.showAd(activity)
            }
        })
        
        return interstitialFullADManager
    }

    /**
     * 加载第二个 Feed 广告位的广告
     * 
     * @param lifecycle 生命周期
     * @param activity 当前 Activity
     * @param adContainer 广告容器
     * @param feedAdWidthPx 广告宽度（像素）
     * @param feedAdHeightPx 广告高度（像素，默认 0）
     */
    @JvmStatic
    fun loadSecondFeedAd(
        lifecycle: Lifecycle,
        activity: Activity,
        adContainer: ViewGroup,
        @Px feedAdWidthPx: Int,
        @Px feedAdHeightPx: Int = 0
    ) {
        // 初始化 Feed 广告管理器
        val feedADManager = GMFeedADManager()
        // Same flow as loadFeedAd; only the ad unit id passed to the load call differs.
        feedADManager.bindLifecycle(lifecycle)

        // 设置 Feed 广告事件监听
        feedADManager.setLoadCallback(object : GMFeedADManager.FeedLoadCallback {
            override fun onFeedAdLoad(ad: TTFeedAd) {
                // 广告加载成功，开始渲染
                feedADManager.renderAd(activity)
            }

            override fun onRenderSuccess(
                view: View?,
                width: Float,
                height: Float,
                isExpress: Boolean
            ) {
                val ttNativeAd = feedADManager.getFeedAd()
                if (ttNativeAd != null) {
                    ttNativeAd.adView.removeFromParent()
                    adContainer.setGoneOrVisible(false)
                    adContainer.removeAllViews()
                    adContainer.addView(ttNativeAd.adView)
                }
            } // 广告渲染成功回调

            override fun onError(code: Int, message: String?) {} // 请求广告失败回调
        })

        // 设置广告关闭（不感兴趣）回调
        feedADManager.setDislikeCallback(object : GMFeedADManager.FeedDislikeCallback {
            override fun onSelected(position: Int, value: String?, enforce: Boolean) {
                adContainer.removeAllViews()
                adContainer.setGoneOrVisible(true)
                feedADManager.destroy()
            }
        })

        // 加载广告
        feedADManager.loadFeedAd(
            activity,
            "YOUR_SECOND_FEED_AD_UNIT_ID", // 广告位Id
            feedAdWidthPx,
            feedAdHeightPx
        )
    }

    /**
     * 初始化广告配置（预加载）
     *
     * @param activity 当前 Activity
     */
    @JvmStatic
    fun initAdConfig(activity: Activity) {
        // A new preload manager is created on every call, given one ad unit id per ad type, then
        // started with the Activity and two fixed numeric arguments.
        val preloadManager = PreloadManager()
        // 预加载插屏广告
        preloadManager.addInterstitialPreload(arrayListOf("YOUR_INTERSTITIAL_AD_UNIT_ID"))
        // 预加载 Feed 广告
        preloadManager.addHorizontalFeedPreload(arrayListOf("YOUR_FEED_AD_UNIT_ID"))
        // 执行预加载
        preloadManager.preload(activity, 2, 2)
    }
}
