/*
 * Shows a first-use bottom popup whose image, title and subtitle come from a FirstExperienceBean,
 * and reports the user's choice to a FirstExperienceListener. setData may be called before or
 * after onCreate. It stores the bean, clears confirmed and redraws through updateView. The two
 * confirm buttons set confirmed, dismiss and then call onConfirm, while the close button dismisses
 * and then calls onCancel. onDismiss uses confirmed to decide whether the listener also hears
 * onDismiss.
 */
package com.elvivan.implement_module_camera.dialog

import android.content.Context
import android.view.View
import com.elvivan.export_module_camera.bean.FirstExperienceBean
import com.elvivan.implement_module_camera.R
import com.elvivan.implement_module_camera.databinding.XpopupFirstuseLayoutBinding
import com.lxj.xpopup.core.BottomPopupView
import app.settings.AppSettings
import app.route.ext.loadWebp
import app.route.ext.loadWithPlaceholder

class FirstExperienceXpopup(context: Context) : BottomPopupView(context) {
    /**
     * Set to true only by the two confirm click paths; setData resets it so that a reused popup
     * starts unconfirmed.
     */
    var confirmed: Boolean = false
    var binding: XpopupFirstuseLayoutBinding? = null
    private var listener: FirstExperienceListener? = null

    override fun getImplLayoutId(): Int = R.layout.xpopup_firstuse_layout
    private var data: FirstExperienceBean? = null

    fun setData(data: FirstExperienceBean?) {
        this.data = data
        confirmed = false
        updateView()
    }

    fun setListener(lisenter: FirstExperienceListener) {
        listener = lisenter
    }

    fun updateView() {
        // Until onCreate binds the view, binding is null and nothing here runs.
        // onCreate calls updateView again once bound, so data set earlier still shows.
        binding?.run {
            // When isReadyForLaunch is true, high contrast is switched off and the next-step
            // button is hidden, so it cannot be used to confirm.
            if (AppSettings.isReadyForLaunch()) {
                AppSettings.setHighContrast(false)
                nextStep.visibility = View.GONE
            } else {
                nextStep.visibility = View.VISIBLE
            }
        }
        data?.let {
            binding?.run {
                // The route picks a local placeholder. For example, "recognize" gives ic_ocr and
                // the image loads through loadWithPlaceholder, while any other route yields 0 and
                // the image loads through loadWebp with no placeholder.
                val placeHolder = when {
                    it.textin_route == "document_scan" -> R.mipmap.ic_scandoc
                    it.textin_route == "unhandwriting" -> R.mipmap.ic_dehand
                    it.textin_route == "recognize" -> R.mipmap.ic_ocr
                    else -> 0
                }
                if (placeHolder != 0) {
                    image.loadWithPlaceholder(it.popup_image, placeHolder)
                } else {
                    image.loadWebp(it.popup_image)
                }

                title.setText(it.popup_title)
                subtitle.setText(it.popup_subtitle)
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        binding = XpopupFirstuseLayoutBinding.bind(popupImplView)
        binding?.run {
            nextStep.loadWebp(R.mipmap.tiyan_btn)
            nextStep.setOnClickListener {
                // This is set before dismiss, so onDismiss, which reads it, skips the listener's
                // onDismiss.
                confirmed = true
                dismiss()
                listener?.onConfirm(data)
            }
            // Behaves the same as nextStep, but is not hidden by updateView.
            confirm.setOnClickListener {
                confirmed = true
                dismiss()
                listener?.onConfirm(data)
            }
            close.setOnClickListener {
                // confirmed stays false on this path, so onDismiss, when it runs, reports the
                // listener's onDismiss as well as onCancel.
                dismiss()
                listener?.onCancel()
            }
        }
        updateView()
    }

    override fun onShow() {
        super.onShow()
        // Runs on every show, so a popup shown again reports onShow again.
        listener?.onShow()
    }

    override fun onDismiss() {
        // Any dismissal that does not come from a confirm tap, including one from the close
        // button, reaches listener.onDismiss here before the base class finishes dismissing.
        if (!confirmed) {
            listener?.onDismiss()
        }
        super.onDismiss()
    }

    override fun getMaxWidth(): Int = 0

    override fun getMaxHeight(): Int = 0

    interface FirstExperienceListener {
        fun onShow()
        fun onConfirm(data: FirstExperienceBean?)
        fun onDismiss()
        fun onCancel()
    }
}
