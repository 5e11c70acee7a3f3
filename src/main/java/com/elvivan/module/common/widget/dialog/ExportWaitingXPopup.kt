/*
 * Shows a waiting popup for an export with a message, a progress bar with percentage text, and an
 * optional feed ad. The message is kept in a property and copied into the view both by its setter
 * and in onCreate, so it can be set before or after creation. Progress and the ad go straight to
 * the views and are dropped while binding is still null.
 */
package com.elvivan.module.common.widget.dialog

import android.annotation.SuppressLint
import android.content.Context
import androidx.fragment.app.FragmentActivity
import app.ads.GromoreAdLoader
import app.helper.VipUtils
import app.route.ext.getDimenPixelSizeFromView as getViewDimensionPixelSize
import com.elvivan.module.common.R
import com.elvivan.module.common.databinding.XpopupExportWaitingBinding
import com.lxj.xpopup.core.CenterPopupView

class ExportWaitingXPopup(context: Context) : CenterPopupView(context) {
    var binding: XpopupExportWaitingBinding? = null

    var messageContent: String = ""
        set(message) {
            field = message
            // Before onCreate the binding is null, so only the field changes and onCreate shows it
            // later.
            binding?.messageContent?.text = message
        }

    /** The name most Kotlin callers use; the property's own setter keeps its JVM name for Java callers. */
    @JvmName("updateMessageContent")
    fun setMessageContent(message: String) {
        messageContent = message
    }

    override fun getImplLayoutId(): Int {
        return R.layout.xpopup_export_waiting
    }

    /** 需要展示广告时，把信息流广告加载到广告容器中。 */
    fun loadAdBanner(activity: FragmentActivity) {
        // If VipUtils turns ads off or the popup is not yet created, this returns without loading
        // anything.
        if (!VipUtils.shouldShowAd()) return
        binding?.let {
            GromoreAdLoader.loadFeedAd(
                activity.lifecycle, activity, it.adContainerView,
                this.getViewDimensionPixelSize(me.charity.core.R.dimen.dp_304)
            )
        }
    }

    override fun onCreate() {
        super.onCreate()
        binding = XpopupExportWaitingBinding.bind(popupImplView)
        // 如果预设的消息内容不为空，则显示
        if (messageContent.isNotEmpty()) {
            binding?.messageContent?.text = messageContent
        }
    }

    @SuppressLint("SetTextI18n")
    fun setProgress(progress: Int) {
        binding?.exportProgress?.setProgress(progress)
        // The text uses the value as given, with no clamping here, so 45 becomes "45%".
        binding?.progressNum?.text = "$progress%"
    }

    override fun getMaxHeight(): Int {
        return 0
    }

    override fun getMaxWidth(): Int {
        return 0
    }
}
