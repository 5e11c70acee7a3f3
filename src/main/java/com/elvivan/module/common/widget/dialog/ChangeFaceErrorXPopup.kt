/*
 * Centered popup that shows an error picture with a message and closes on its close button.
 */
package com.elvivan.module.common.widget.dialog

import android.content.Context
import app.route.ext.loadWebp
import com.elvivan.module.common.R
import com.elvivan.module.common.databinding.XpopupChangeFaceErrorBinding
import com.lxj.xpopup.core.CenterPopupView

class ChangeFaceErrorXPopup(context: Context) : CenterPopupView(context) {

    private var errorMessage: String = ""

    override fun getImplLayoutId(): Int = R.layout.xpopup_change_face_error

    override fun onCreate() {
        super.onCreate()
        val binding = XpopupChangeFaceErrorBinding.bind(popupImplView)
        //错误的图片
        binding.xpopupErrorImage.loadWebp(R.mipmap.ic_change_error)
        //提示信息
        binding.errorMessage.text = errorMessage
        //关闭
        binding.xpopupClose.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Call this before the popup is created, because onCreate copies the text into the view only
     * once; later calls do not change what is shown, and without a call the message stays empty.
     */
    fun setErrorMessage(errorMessage: String) {
        this.errorMessage = errorMessage
    }

    override fun getMaxWidth(): Int {
        return 0
    }

    override fun getMaxHeight(): Int {
        return 0
    }
}
