/*
 * Shows a bubble popup attached to a view, using the xpopup_unlock_call_show_bubble layout.
 * onCreate styles the bubble with a black_50 background, an arrow 19dp wide and 15dp high, and a
 * 19dp corner radius, all resolved from resources at creation.
 */
package com.elvivan.module.common.widget.dialog

import android.annotation.SuppressLint
import android.content.Context
import app.shared.image.getViewColor
import app.shared.image.getViewDimensionPixelSize
import com.elvivan.module.common.R
import com.lxj.xpopup.core.BubbleAttachPopupView

@SuppressLint("ViewConstructor")
class UnlockCallShowBubbleXPopup(context: Context) : BubbleAttachPopupView(context) {

    override fun onCreate() {
        super.onCreate()
        setBubbleBgColor(getViewColor(this, R.color.black_50))
        setArrowWidth(getViewDimensionPixelSize(this, me.charity.core.R.dimen.dp_19))
        setArrowHeight(getViewDimensionPixelSize(this, me.charity.core.R.dimen.dp_15))
        setBubbleRadius(getViewDimensionPixelSize(this, me.charity.core.R.dimen.dp_19))
    }

    override fun getImplLayoutId(): Int {
        return R.layout.xpopup_unlock_call_show_bubble
    }

    /**
     * Both size overrides hand the library 0 instead of a pixel limit when it measures the popup.
     */
    override fun getMaxHeight(): Int {
        return 0
    }

    override fun getMaxWidth(): Int {
        return 0
    }
}
