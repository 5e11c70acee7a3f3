/*
 * Shows a bottom sheet with two share targets and a close button, styled in a dark or light theme.
 * setThemeMode may be called before creation: updateTheme returns early until onCreate binds the
 * layout, then applies the stored flag. Each share button dismisses the sheet first and then
 * passes a fixed position to the listener.
 */
package com.elvivan.module.common.widget.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import app.shared.image.getViewColor
import com.elvivan.module.common.R
import com.elvivan.module.common.databinding.XpopupShareBinding
import com.lxj.xpopup.core.BottomPopupView

@SuppressLint("ViewConstructor")
class ShareXPopup(context: Context) : BottomPopupView(context) {

    private var binding: XpopupShareBinding? = null

    /**
     * Defaults to true, so the sheet is dark unless setThemeMode(false) is called.
     */
    private var darkTheme: Boolean = true

    private var listener: OnShareItemClickListener? = null

    override fun onCreate() {
        super.onCreate()
        binding = XpopupShareBinding.bind(popupImplView)
        updateTheme()
        binding!!.apply {
            xpopupClose.setOnClickListener(::onCloseClick)
            shareWeChat.setOnClickListener(::onFirstShareClick)
            shareFriendsCircle.setOnClickListener(::onSecondShareClick)
        }
    }

    private fun updateTheme() {
        val binding = this.binding ?: return
        binding.shareLayout.setBackgroundColor(getViewColor(this, if (darkTheme) R.color.c_181818 else R.color.white))
        binding.shareTitle.setTextColor(getViewColor(this, if (darkTheme) R.color.white else R.color.c_333333))
        binding.shareWeChat.setTextColor(getViewColor(this, if (darkTheme) R.color.c_a7a7a7 else R.color.c_666666))
        binding.shareFriendsCircle.setTextColor(getViewColor(this, if (darkTheme) R.color.c_a7a7a7 else R.color.c_666666))
        // The selected state follows the theme, so state-dependent drawables on the two share
        // items can switch along with the text colors.
        binding.shareWeChat.isSelected = darkTheme
        binding.shareFriendsCircle.isSelected = darkTheme
    }

    private fun onCloseClick(v: View) {
        dismiss()
    }

    private fun onFirstShareClick(v: View) {
        dismiss()
        // The listener receives 1 for shareWeChat and 2 for shareFriendsCircle; no other position
        // is ever sent.
        listener?.onShareItemClick(1)
    }

    private fun onSecondShareClick(v: View) {
        dismiss()
        listener?.onShareItemClick(2)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.xpopup_share
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropping the listener stops a destroyed popup from keeping a reference to the caller.
        setOnShareItemClickListener(null)
    }

    override fun getMaxWidth(): Int {
        return 0
    }

    override fun getMaxHeight(): Int {
        return 0
    }

    fun setOnShareItemClickListener(listener: OnShareItemClickListener?) {
        this.listener = listener
    }

    fun setThemeMode(isDarkTheme: Boolean) {
        this.darkTheme = isDarkTheme
        updateTheme()
    }

    interface OnShareItemClickListener {
        fun onShareItemClick(position: Int)
    }
}
