/*
 * Centered popup that prompts the user to open VIP, with a watch-ad button whose visibility and
 * image depend on AppSettings.isPremiumActive, forcedPayment and useOrSaveFree. Both flags can be
 * set before the popup is shown: their setters call refreshWatchAdIcon, which is a no-op until
 * onCreate binds the layout and refreshes again. Each click is forwarded to VipRemindListener, and
 * the popup dismisses only when the matching method returns true.
 */
package com.elvivan.module.common.widget.dialog

import android.content.Context
import android.view.View
import androidx.core.view.isVisible
import com.elvivan.module.common.R
import com.elvivan.module.common.databinding.XpopupIaaVipOpenRemindBinding
import com.lxj.xpopup.core.CenterPopupView
import app.route.ext.loadWebp
import app.settings.AppSettings

/**
 *  IAA VIP
 */
class IAAVIPOpenRemindXPopup(context: Context) : CenterPopupView(context) {

    private var binding: XpopupIaaVipOpenRemindBinding? = null

    var forcedPayment = false
        set(value) {
            field = value
            refreshWatchAdIcon()
        }

    var useOrSaveFree = false
        set(value) {
            field = value
            refreshWatchAdIcon()
        }

    var onVIPRemindClickListener: VipRemindListener? = null

    override fun getMaxWidth(): Int = 0
    override fun getMaxHeight(): Int = 0
    override fun getImplLayoutId(): Int = R.layout.xpopup_iaa_vip_open_remind

    override fun onCreate() {
        super.onCreate()
        val binding = XpopupIaaVipOpenRemindBinding.bind(popupImplView).also {
            this.binding = it
        }
        with(binding) {
            vipBackImage.loadWebp(R.mipmap.ic_iaa_open_vip_back)
            startVipCenter.loadWebp(R.mipmap.ic_iaa_start_vip_center)
            // The prompt text gets a second line only when isPremiumActive returns true.
            remindContent.text = if (AppSettings.isPremiumActive()) {
                "开通会员解锁全部功能\n并且免除广告"
            } else {
                "开通会员解锁全部功能"
            }
            refreshWatchAdIcon()
            xpopupClose.setOnClickListener { onOpenVipClick(it) }
            startVipCenter.setOnClickListener { onVipCenterClick(it) }
            startWatchAd.setOnClickListener { onCloseClick(it) }
        }
    }

    private fun refreshWatchAdIcon() {
        // The icon image is only loaded when the icon is shown
        binding?.startWatchAd?.isVisible = if (AppSettings.isPremiumActive() && !forcedPayment) {
            binding?.startWatchAd?.loadWebp(
                if (useOrSaveFree) {
                    R.mipmap.ic_iaa_watch_ad_use
                } else {
                    R.mipmap.ic_iaa_watch_ad_save
                }
            )
            true
        } else {
            false
        }
    }

    fun onOpenVipClick(v: View?) {
        // With no listener set, clicks do nothing and the popup stays open.
        val listener = onVIPRemindClickListener ?: return
        if (listener.onOpenVipClick()) {
            dismiss()
        }
    }

    fun onCloseClick(v: View?) {
        val listener = onVIPRemindClickListener ?: return
        if (listener.onCloseClick()) {
            dismiss()
        }
    }

    fun onVipCenterClick(v: View?) {
        val listener = onVIPRemindClickListener ?: return
        if (listener.onVipCenterClick()) {
            dismiss()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        onVIPRemindClickListener = null
    }

    /**
     * Each default returns true, so an implementation that overrides nothing dismisses the popup
     * on every click.
     */
    interface VipRemindListener {
        fun onOpenVipClick() = true
        fun onCloseClick() = true
        fun onVipCenterClick() = true
    }

}
