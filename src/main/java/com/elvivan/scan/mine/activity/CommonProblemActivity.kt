/*
 * Shows a web page described by a router-injected WebsiteConfigBean inside a WebView with a
 * progress bar. onCreate checks the bean, may block screenshots, styles the status bar, then calls
 * loadWebsite, which builds the URL, tracks progress, enables DOM storage, loads the page and
 * registers a "handleGoBack" handler for the page. That handler and the hardware back key both go
 * through onBackPressed.
 */
package com.elvivan.scan.mine.activity

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.webkit.WebChromeClient
import android.webkit.WebView
import app.network.ChannelConfig
import app.settings.AppSettings
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.LogUtils
import com.gyf.immersionbar.ImmersionBar
import com.elvivan.export_module_function.bean.WebsiteConfigBean
import com.elvivan.scan.databinding.ActivitySubscribeManagerBinding
import toast.ToastUtils2
import me.charity.core.base.activity.BaseBindingActivity

/**
 * 常见问题界面
 */
@Route(path = "/app/mine/CommonProblemActivity")
class CommonProblemActivity : BaseBindingActivity<ActivitySubscribeManagerBinding>() {

    /**
     * Filled by the router from the "bean" extra. If it stays null, onCreate shows an error toast
     * and finishes without loading anything.
     */
    @Autowired(name = "bean")
    @JvmField
    var mWebsiteConfigBean: WebsiteConfigBean? = null

    /**
     * Returns the opposite of the base class's choice.
     */
    override fun shouldShowTitleBar(): Boolean {
        return !super.shouldShowTitleBar()
    }

    fun loadWebsite() {
        mWebsiteConfigBean?.let {
            // The query order is host_number, token, then timestamp, as in
            // "u/?host_number=7&token=t&timestamp=<millis>". The millis value makes each built URL
            // differ.
            var webUrl = "${it.url}/?host_number=${it.host_number}&token=${ChannelConfig.getToken()}"
            webUrl += "&timestamp=${System.currentTimeMillis()}"
            LogUtils.i(webUrl)

            //监听进度
            binding.webView.webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    // Below 100 the bar is shown at that value. At 100 it is set full and hidden,
                    // so a finished page leaves no bar.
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
        }
    }

    override fun onBackPressed() {
        // WebView history is used first, and the activity finishes only when there is none.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The flag is added only when both settings are off. If either is on, screenshots stay
        // allowed.
        if (!AppSettings.isPictureEnhanceOn() && !AppSettings.isAnalyticsOptIn()) {
            //避免截屏
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
        ImmersionBar.with(this, false)
            .statusBarDarkFont(false)
            .init()
        //验证
        mWebsiteConfigBean?.let {
            //加载网页
            loadWebsite()
        } ?: run {
            ToastUtils2.showToast("数据异常，请稍后再试")
            finish()
        }
    }

}
