/*
 * Shows a centered popup that displays an image from a VIPRetainBean and offers either to leave or
 * to close. The bean may be set before or after creation: updateRetainImage does nothing until
 * onCreate binds the layout, then is replayed there. Only the leave button notifies the caller,
 * and it does so after dismissal completes; the close button just dismisses.
 */
package com.elvivan.module.common.widget.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import app.shared.image.loadImage
import com.elvivan.module.common.R
import com.elvivan.module.common.bean.VIPRetainBean
import com.elvivan.module.common.databinding.XpopupVipCenterRetainBinding
import com.lxj.xpopup.core.CenterPopupView

@SuppressLint("ViewConstructor")
class VIPCenterRetainXPopup(
    context: Context
) : CenterPopupView(context) {

    private var binding: XpopupVipCenterRetainBinding? = null

    private var onLeaveListener: (() -> Unit)? = null

    /**
     * Stays null until setRetainBean is called; while it is null, loadImage receives a null image.
     */
    private var retainBean: VIPRetainBean? = null

    override fun onCreate() {
        super.onCreate()
        binding = XpopupVipCenterRetainBinding.bind(popupImplView)
        updateRetainImage()
        binding!!.apply {
            pageFinish.setOnClickListener(::onLeaveClick)
            xpopupClose.setOnClickListener(::onCloseClick)
        }
    }

    private fun onLeaveClick(v: View) {
        // dismissWith runs the callback once the dismiss finishes, so the caller's leave action
        // happens after the popup is gone.
        this@VIPCenterRetainXPopup.dismissWith {
            notifyLeave()
        }
    }

    private fun onCloseClick(v: View) {
        dismiss()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the lambda stops a destroyed popup from keeping the caller's callback alive.
        setOnLeaveClickListener(null)
    }

    fun setOnLeaveClickListener(listener: (() -> Unit)? = null) {
        this.onLeaveListener = listener
    }

    fun setRetainBean(vipRetainBean: VIPRetainBean) {
        this.retainBean = vipRetainBean
        updateRetainImage()
    }

    private fun updateRetainImage() {
        binding?.apply {
            retainImage.loadImage(retainBean?.image)
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.xpopup_vip_center_retain
    }

    override fun getMaxWidth(): Int {
        return 0
    }

    override fun getMaxHeight(): Int {
        return 0
    }

    private fun notifyLeave() {
        onLeaveListener?.invoke()
    }
}
