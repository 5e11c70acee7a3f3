/*
 * Shows a centered feedback popup whose back button closes it, sets RESULT_OK on the host activity
 * and finishes that activity. Whatever started that activity receives an OK result.
 */
package com.elvivan.module.common.widget.dialog

import android.app.Activity
import android.view.View
import com.elvivan.module.common.R
import com.elvivan.module.common.databinding.XpopupFeedBackBinding
import com.lxj.xpopup.core.CenterPopupView

class FeedBackXPopup(context: Activity) : CenterPopupView(context) {

    // The popup base's own getActivity() is the same activity; the JVM name keeps the two apart.
    @get:JvmName("getHostActivity")
    val activity: Activity
    var binding: XpopupFeedBackBinding? = null

    init {
        activity = context
    }

    override fun getImplLayoutId(): Int {
        return R.layout.xpopup_feed_back
    }

    override fun onCreate() {
        super.onCreate()
        binding = XpopupFeedBackBinding.bind(popupImplView)
        binding?.let {
            it.tvBack.setOnClickListener { view: View ->
                dismiss()
                // The result is set before finish so that it is delivered with the finishing
                // activity.
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }
        }
    }
}
