/*
 * Bottom popup for sharing or saving. The user picks one of four formats: picture, long picture,
 * PDF or Word. Then one of three actions fires a matching listener callback. onCreate binds the
 * layout and routes every tile click through popClick. Format tiles only store selectedIndex
 * through updateSelection, and action tiles read that index to choose the callback. If no listener
 * has been set, action clicks do nothing. refreshState uses AppSettings to adjust the
 * watermark-removal row.
 */
package com.elvivan.implement_module_function.widget.dialog

import android.content.Context
import android.view.View
import aspect.TraceAnnotation
import com.elvivan.implement_module_function.R
import com.elvivan.implement_module_function.databinding.XpopupBottomShowBinding
import com.elvivan.module.common.widget.ImgTextView
import com.lxj.xpopup.core.BottomPopupView
import app.route.ext.getStringFromView
import app.settings.AppSettings
import app.route.ext.setGoneIf

/**
 * 分享/保存面板弹窗
 */
class BottomShowXPopup(context: Context) : BottomPopupView(context) {

    private var binding: XpopupBottomShowBinding? = null
    /**
     * Range is 0 to 3: 0 picture, 1 long picture, 2 PDF, 3 Word. It is a field, so a re-created
     * view restores the last choice.
     */
    private var selectedIndex = 0

    private var listener: PopupActionListener? = null

    override fun getImplLayoutId(): Int = R.layout.xpopup_bottom_show

    override fun getMaxHeight(): Int = 0

    override fun getMaxWidth(): Int = 0

    fun setListener(listener: PopupActionListener) {
        this.listener = listener
    }

    override fun onCreate() {
        super.onCreate()
        // binding stays null until this point, so refreshState and updateSelection change no views
        // before onCreate.
        binding = XpopupBottomShowBinding.bind(popupImplView)
        binding?.let { b ->
            // 显示“包含xxx水印”
            b.txtGsTitle.text = "包含${getStringFromView(com.elvivan.module.res.R.string.build_app_name)}水印"
            b.imgShareClose.setOnClickListener { dismiss() }
            refreshState()
            // Hands the ImgTextView to the listener so the caller can change that control after
            // handling the request.
            b.constraintNoMember.setOnClickListener { listener?.onWatermarkRemove(b.imgtextView) }
            // Re-applies the stored selection, so tiles and save options match selectedIndex from
            // the start.
            updateSelection(selectedIndex)

            b.viewPic.setOnClickListener { popClick(it) }
            b.viewPicLong.setOnClickListener { popClick(it) }
            b.viewPdf.setOnClickListener { popClick(it) }
            b.viewWord.setOnClickListener { popClick(it) }

            b.viewWx.setOnClickListener { popClick(it) }
            b.viewImage.setOnClickListener { popClick(it) }
            b.viewMoreShare.setOnClickListener { popClick(it) }
        }
    }

    fun refreshState() {
        AppSettings.isAdUnlockEnabled()
        // This only ever hides the row and never shows it again.
        if (AppSettings.isVipActive()) {
            binding?.constraintNoMember?.setGoneIf(true)
        }
        // With ad unlock enabled, the removal button gets a different label.
        if (AppSettings.isAdUnlockEnabled()) {
            binding?.imgtextView?.setText("看广告移除")
        }

    }

    private fun updateSelection(index: Int) {
        selectedIndex = index
        binding?.let { b ->
            b.viewPic.isSelected = index == 0
            b.viewPicLong.isSelected = index == 1
            b.viewPdf.isSelected = index == 2
            b.viewWord.isSelected = index == 3
            // 文档(PDF/Word)与图片显示不同的保存选项
            b.imgTxtLocal.setGoneIf(!(index >= 2))
            b.imgTxtImg.setGoneIf(!(index < 2))
        }
    }

    @TraceAnnotation
    private fun popClick(view: View) {
        // Clicks on ids not listed here are ignored.
        when (view.id) {
            R.id.view_pic -> updateSelection(0)
            R.id.view_pic_long -> updateSelection(1)
            R.id.view_pdf -> updateSelection(2)
            R.id.view_word -> updateSelection(3)

            R.id.view_wx -> {
                dispatchWxClick()
            }

            R.id.view_image -> {
                dispatchImageClick()
            }

            R.id.view_more_share -> {
                dispatchShareClick()
            }
        }
    }

    private fun dispatchWxClick() {
        // Each action method maps selectedIndex to one of four callbacks. An index outside 0 to 3
        // calls none.
        when (selectedIndex) {
            0 -> listener?.onWxSharePic()
            1 -> listener?.onWxSharePicLong()
            2 -> listener?.onWxSharePdf()
            3 -> listener?.onWxShareWord()
        }
    }

    private fun dispatchImageClick() {
        when (selectedIndex) {
            0 -> listener?.onSaveImagePic()
            1 -> listener?.onSaveImagePicLong()
            2 -> listener?.onSaveImagePdf()
            3 -> listener?.onSaveImageWord()
        }
    }

    private fun dispatchShareClick() {
        when (selectedIndex) {
            0 -> listener?.onSharePic()

            1 -> listener?.onSharePicLong()

            2 -> listener?.onSharePdf()

            3 -> listener?.onShareWord()
        }
    }

    /**
     * One callback exists for each pair of action (plain share, viewWx share, save) and format,
     * plus one for the watermark-removal row.
     */
    interface PopupActionListener {

        fun onSharePic()

        fun onSharePicLong()

        fun onSharePdf()

        fun onShareWord()

        fun onWxSharePic()

        fun onWxSharePicLong()

        fun onWxSharePdf()

        fun onWxShareWord()

        fun onSaveImagePic()

        fun onSaveImagePicLong()

        fun onSaveImagePdf()

        fun onSaveImageWord()

        fun onWatermarkRemove(imgText: ImgTextView)

    }
}
