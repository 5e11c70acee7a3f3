/*
 * Shows a centered popup reporting a failed result, with one button to pick another photo.
 * makeFailedState chooses which of two images is shown. onCreate reads it, and once the binding
 * exists its setter reapplies it, so it may be set before or after creation. The change-picture
 * button dismisses the popup, then calls OnChangePictureListener, which onDestroy clears.
 */
package com.elvivan.module.common.widget.dialog

import android.content.Context
import app.shared.image.loadImage
import com.elvivan.module.common.R
import com.elvivan.module.common.databinding.XpopupMakeFailedBinding
import com.lxj.xpopup.core.CenterPopupView

class MakeFailedXPopup(context: Context) : CenterPopupView(context) {

    private var binding: XpopupMakeFailedBinding? = null        // ViewBinding
    private var changePictureListener: OnChangePictureListener? = null    // 更换照片回调监听

    var makeFailedState = true // true 是失败 false 是错误
        set(value) {
            field = value
            // binding is null before onCreate, so an earlier assignment only stores the value and
            // onCreate loads the matching image.
            binding?.makeFailedImage?.loadImage(
                if (value) R.mipmap.ic_make_failed
                else R.mipmap.ic_make_error
            )
        }


    interface OnChangePictureListener {
        fun onChangePicture()
    }

    fun setOnChangePictureListener(listener: OnChangePictureListener?) {
        changePictureListener = listener

    }

    override fun getImplLayoutId(): Int {
        return R.layout.xpopup_make_failed
    }

    override fun onCreate() {
        super.onCreate()
        val bind = XpopupMakeFailedBinding.bind(popupImplView)
        binding = bind

        bind.makeFailedImage.loadImage(if (makeFailedState) R.mipmap.ic_make_failed else R.mipmap.ic_make_error)

        // 重新选择照片
        bind.changePicture.setOnClickListener {
            dismiss()
            changePictureListener?.onChangePicture()
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        setOnChangePictureListener(null)
    }

    override fun getMaxHeight(): Int {
        return 0
    }

    override fun getMaxWidth(): Int {
        return 0
    }
}
