/*
 * Shows a web page whose title and URL arrive as route extras. onCreate puts the title in the
 * title bar and passes the URL to loadWebUrl. That method loads the URL and attaches a
 * WebChromeClient that drives the waitingProgress bar.
 */
package com.elvivan.scan.entrance.activity

import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView

import androidx.annotation.RequiresApi

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.elvivan.scan.databinding.ActivityWebviewLoveBinding

import dagger.hilt.android.AndroidEntryPoint

/**
 * desc :WebView
 */
@AndroidEntryPoint
@Route(path = "/app/entrance/WebViewLoveActivity")
class WebViewLoveActivity : Hilt_WebViewLoveActivity<ActivityWebviewLoveBinding>() {

    /**
     * Stays empty unless the intent carries a "title" extra.
     */
    @Autowired(name = "title")
    @JvmField
    var title: String = ""

    @Autowired(name = "url")
    @JvmField
    var url: String = ""

    fun loadWebUrl(url: String) {
        binding.webView.loadUrl(url)
        binding.webView.webChromeClient = object : WebChromeClient() {
            // setProgress with animation needs API 24, which is why this annotation is here.
            @RequiresApi(Build.VERSION_CODES.N)
            override fun onProgressChanged(view: WebView, progress: Int) {
                binding.waitingProgress.setProgress(progress, true)
                // The bar shows while the page is loading (for example at 40) and hides at 100.
                if (progress < 100) {
                    binding.waitingProgress.visibility = View.VISIBLE
                } else {
                    binding.waitingProgress.visibility = View.GONE
                }
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleName(title)
        titleBar?.setLineVisible(true)
        loadWebUrl(url)
    }


}
