/*
 * Shows a splash ad when the app comes back to the foreground, and closes the page once the ad is
 * done or fails. onCreate starts loading the ad through GMSplashADManager and posts a 5-second
 * timeout on txtSkipMAd. SplashAdListener then handles the ad's load and render results. The first
 * result cancels the timeout and either puts the ad's splash view on screen or finishes the page.
 * The timeout runnable is shared between onCreate and the listener, so it has to be posted to and
 * removed from the same view.
 */
package com.elvivan.scan.entrance.activity

import android.os.Bundle

import com.alibaba.android.arouter.facade.annotation.Route
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.gyf.immersionbar.ImmersionBar
import com.elvivan.gromore.GMSplashADManager
import com.elvivan.scan.databinding.ActivityHotSplashAdBinding

import app.adconfig.GroMoreConfig
import app.route.ext.getDimenPixelSize
import app.route.ext.setGoneIf
import app.route.ext.removeFromParent

import me.charity.core.R
import me.charity.core.base.activity.BaseBindingActivity

/**
 * 热启动加载广告页
 */
@Route(path = "/app/entrance/HotSplashActivity")
class HotSplashActivity : BaseBindingActivity<ActivityHotSplashAdBinding>() {


    override fun shouldShowTitleBar(): Boolean {
        return false
    }

    // Closes the page if the ad does not render in time
    var timeoutRunnable: Runnable = Runnable {
        finish()
    }

    /**
     * Builds the manager on first access. It is tied to this activity's lifecycle and reports its
     * results to SplashAdListener.
     */
    private val adManagerLazy = lazy {
        GMSplashADManager().apply {
            bindLifecycle(this@HotSplashActivity.lifecycle)
            setLoadCallback(SplashAdListener(this@HotSplashActivity))
        }
    }
    private val adManager by adManagerLazy

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ImmersionBar.with(this, false).statusBarDarkFont(false)
            .init()

        // Passes the splash ad space from GroMoreConfig and the dp_117 dimension converted to
        // pixels for this screen.
        adManager.loadAd(
            this,
            GroMoreConfig.GRO_MORE_SPLASH_SPACE,
            getDimenPixelSize(R.dimen.dp_117)
        )

        // If no load or render result cancels this within 5000 ms, the page finishes. Tapping the
        // skip view finishes it right away.
        binding.txtSkipMAd.postDelayed(timeoutRunnable, 5000L)
        binding.txtSkipMAd.setOnClickListener {
            finish()
        }

    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    // Back is ignored while the splash ad is on screen
    override fun onBackPressed() {}

    // Shows the rendered splash ad, or leaves the page when loading or rendering fails
    class SplashAdListener(private val activity: HotSplashActivity) : GMSplashADManager.GMSplashADCallback {
        override fun onSplashLoadSuccess(ad: CSJSplashAd?) {
        }

        override fun onSplashLoadFail(error: CSJAdError?) {
            // Cancels the pending timeout before leaving so it does not run after a failure.
            activity.binding.txtSkipMAd.removeCallbacks(activity.timeoutRunnable)
            activity.finish()
        }

        override fun onSplashRenderSuccess(ad: CSJSplashAd?) {
            activity.binding.txtSkipMAd.removeCallbacks(activity.timeoutRunnable)

            // A render success with no ad held by the manager leaves nothing to show, so the page
            // closes instead.
            if (activity.adManager.getAd() != null) {
                activity.binding.adLayout.setGoneIf(false)
                val mSplashView = activity.adManager.getAd()!!.splashView
                // A view can have only one parent, so the splash view is detached before it is
                // added to the container.
                mSplashView.removeFromParent()
                // Clears the container so it holds only this ad's view.
                activity.binding.adContainerView.removeAllViews()
                activity.binding.adContainerView.addView(mSplashView)
            } else {
                activity.finish()
            }
        }

        override fun onSplashRenderFail(ad: CSJSplashAd?, error: CSJAdError?) {
            activity.binding.txtSkipMAd.removeCallbacks(activity.timeoutRunnable)
            activity.finish()
        }

        override fun onSplashAdShow(ad: CSJSplashAd?) {
        }

        override fun onSplashAdClick(ad: CSJSplashAd?) {
        }

        /**
         * Closes the page for every closeType. The timeout was already cancelled when the ad
         * rendered.
         */
        override fun onSplashAdClose(ad: CSJSplashAd?, closeType: Int) {
            activity.finish()
        }
    }


}
