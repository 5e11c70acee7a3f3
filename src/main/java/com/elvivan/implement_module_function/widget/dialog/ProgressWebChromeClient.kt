/*
 * Mirrors a WebView's loading progress onto the binding's waitingProgress bar, showing it while
 * loading and hiding it once progress reaches 100.
 */
package com.elvivan.implement_module_function.widget.dialog

import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.core.view.isVisible
import com.elvivan.implement_module_function.databinding.XpopupPaymentAgreementBinding

/**
 * 根据网页加载进度更新进度条
 */
class ProgressWebChromeClient(private val binding: XpopupPaymentAgreementBinding) : WebChromeClient() {
    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        val waitingProgress = binding.waitingProgress
        // Any value of 100 or more counts as finished and hides the bar.
        if (newProgress < 100) {
            waitingProgress.isVisible = true
            waitingProgress.progress = newProgress
        } else {
            waitingProgress.progress = 100
            waitingProgress.isVisible = false
        }
    }
}
