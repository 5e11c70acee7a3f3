/*
 * Shows the subscription-management web page in a WebView, described by a router-injected
 * WebsiteConfigBean, and lets the page call back into the app through named handlers. onCreate
 * checks the bean, may block screenshots, styles the status bar, then calls loadWebsite.
 * loadWebsite builds the URL, tracks progress, loads the page and registers the handlers. The
 * activity also implements the presenter's WebsiteConfigView, whose showWebsiteConfig callback
 * opens the help screen.
 */
package com.elvivan.scan.mine.activity

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.core.os.bundleOf
import app.common.util.navigateActivity
import app.common.util.navigateFromView
import app.contract3.PresenterContract
import app.network.ChannelConfig
import app.presenter2.SubscribeManagerPresenter
import app.common.util.navigateActivityAndFinish
import app.settings.AppSettings
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.LogUtils
import com.gyf.immersionbar.ImmersionBar
import com.elvivan.export_module_function.bean.WebsiteConfigBean
import com.elvivan.scan.databinding.ActivitySubscribeManagerBinding
import dagger.hilt.android.AndroidEntryPoint
import toast.ToastUtils2

/**
 * description：订阅管理页面
 */
@Route(path = "/app/mine/SubscribeManagerActivity")
@AndroidEntryPoint
class SubscribeManagerActivity : Hilt_SubscribeManagerActivity<ActivitySubscribeManagerBinding, PresenterContract.WebsiteConfigView, SubscribeManagerPresenter>(),
    PresenterContract.WebsiteConfigView {

    /**
     * Filled by the router from the "bean" extra. If it stays null, onCreate shows an error toast
     * and finishes instead of loading.
     */
    @Autowired(name = "bean")
    @JvmField
    var mWebsiteConfigBean: WebsiteConfigBean? = null

    override fun shouldShowTitleBar(): Boolean {
        // Returns the opposite of the base class's choice.
        return !super.shouldShowTitleBar()
    }

    /**
     * Handlers are registered after loadUrl. "handleGoBack" reuses onBackPressed, and
     * "handleTokenError" opens the login route and finishes this activity. "handleCustomerService"
     * calls presenter.showLoading, and "handleGoSubscription" opens the VIP center route with
     * orderFrom set to "subscribe_manager".
     */
    fun loadWebsite() {
        mWebsiteConfigBean?.let {
            // The "headimg" parameter carries AppSettings.getLastError(). It is placed after token
            // and before timestamp, for example "u/?host_number=7&token=t&headimg=e&timestamp=…".
            // None of these values are URL-encoded.
            val lastToken = "&headimg=${AppSettings.getLastError()}"
            var webUrl =
                "${it.url}/?host_number=${it.host_number}&token=${ChannelConfig.getToken()}$lastToken"
            // The current millis makes each built URL differ, even when the other parameters are
            // unchanged.
            webUrl += "&timestamp=${System.currentTimeMillis()}"
            LogUtils.i(webUrl)
            //监听进度
            binding.webView.webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    // Below 100 the bar is shown at that value. At 100 it is set full and hidden.
                    if (newProgress < 100) {
                        binding.waitingProgress.visibility = View.VISIBLE
                        binding.waitingProgress.progress = newProgress
                    } else {
                        binding.waitingProgress.progress = 100
                        binding.waitingProgress.visibility = View.GONE
                    }
                }
            }
            //开启本地缓存功能
            binding.webView.settings.domStorageEnabled = true
            //加载网页
            binding.webView.loadUrl(webUrl)
            //供网页调用APP返回按钮
            binding.webView.registerHandler("handleGoBack") { data, callBack ->
                onBackPressed()
            }
            //供网页调用APP去登录
            binding.webView.registerHandler("handleTokenError") { data, callBack ->
                navigateActivityAndFinish("/app/entrance/LoginActivity", shouldFinish = true)
            }
            //供网页调用APP客服功能
            binding.webView.registerHandler("handleCustomerService") { data, callBack ->
                presenter.showLoading()
            }
            //供网页调用APP去订阅
            binding.webView.registerHandler("handleGoSubscription") { data, callBack ->
                binding.webView.navigateFromView(
                    "/common/mine/VipCenterActivity",
                    bundleOf("orderFrom" to "subscribe_manager")
                )
            }
        }
    }

    /**
     * Opens the help-and-service route and passes the received config under the same "bean" key
     * that this screen reads its own config from.
     */
    override fun showWebsiteConfig(websiteConfigBean: WebsiteConfigBean) {
        navigateActivity(
            "/common/mine/HelpAndServiceActivity",
            bundleOf("bean" to websiteConfigBean)
        )
    }

    override fun onBackPressed() {
        // Shared by hardware back and the page's "handleGoBack" handler. WebView history is used
        // first, and the activity finishes only when there is none.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The screenshot-blocking flag is added only when both settings are off.
        if (!AppSettings.isPictureEnhanceOn() && !AppSettings.isAnalyticsOptIn()) {
            //避免截屏
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
        ImmersionBar.with(this, false)
            .statusBarDarkFont(false)
            .init()
        // A missing bean means there is no URL to build, so the user is told and the screen
        // closes.
        mWebsiteConfigBean?.let {
            //加载网页
            loadWebsite()
        } ?: run {
            ToastUtils2.showToast("数据异常，请稍后再试")
            finish()
        }
    }

}
