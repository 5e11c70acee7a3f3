/*
 * Shows a centered popup whose image comes from an AddPrivacyBean. Tapping the image dismisses the
 * popup and opens a WeChat mini program through MiniProgramLauncher, using the bean's gh_id and
 * path. The close button only dismisses. setAddPrivacyInfo has to be called before the popup is
 * created, because both onCreate and the launch read the bean with a non-null assertion.
 */
package com.elvivan.module.common.widget.dialog

import android.content.Context
import android.view.View
import aspect.TraceAnnotation
import com.blankj.utilcode.util.ActivityUtils
import com.elvivan.module.common.R
import com.elvivan.module.common.bean.AddPrivacyBean
import com.elvivan.module.common.databinding.XpopupAddPrivacyBinding
import com.lxj.xpopup.core.CenterPopupView
import app.shared.image.loadImage
import app.miniprogram.launch.MiniProgramInfo
import app.miniprogram.launch.MiniProgramLauncher

/**
 * 点击图片跳转微信小程序的弹窗
 */
class AddPrivacyXPopup(context: Context) : CenterPopupView(context) {
    /**
     * Stays null until setAddPrivacyInfo runs; nothing here checks it, so an unset bean throws
     * NullPointerException once it is read.
     */
    private var addPrivacyBean: AddPrivacyBean? = null
    private lateinit var binding: XpopupAddPrivacyBinding
    override fun getImplLayoutId(): Int = R.layout.xpopup_add_privacy
    override fun onCreate() {
        super.onCreate()
        binding = XpopupAddPrivacyBinding.bind(popupImplView)
        // The first read of the bean happens here, during creation, so a missing setAddPrivacyInfo
        // call fails when the popup is shown and not when it is clicked.
        binding.privacyImage.loadImage(addPrivacyBean!!.image)
        binding.xpopupClose.setOnClickListener { onCloseClick(it) }
        binding.privacyImage.setOnClickListener { onPrivacyImageClick(it) }
    }

    fun setAddPrivacyInfo(addPrivacyBean: AddPrivacyBean) {
        this.addPrivacyBean = addPrivacyBean
    }

    // 点击弹窗的图片时
    private fun onPrivacyImageClick(view: View) {
        dismiss()
        // The launch is started right after dismiss and does not wait for the dismiss to finish.
        startWeChatApplet()
    }

    // 弹窗的悬浮关闭按钮
    private fun onCloseClick(view: View) {
        dismiss()

    }

    // 跳转小程序
    @TraceAnnotation
    private fun startWeChatApplet() {

        // The host is the topmost activity from ActivityUtils, not the popup's own context; gh_id
        // becomes the mini program userName and path becomes its page path.
        MiniProgramLauncher.launch(ActivityUtils.getTopActivity(), MiniProgramInfo().apply {
            this.appId = "YOUR_WECHAT_APP_ID"
            this.userName = addPrivacyBean!!.gh_id
            this.path = addPrivacyBean!!.path
        })
    }

    override fun getMaxWidth(): Int = 0

    override fun getMaxHeight(): Int = 0
}
