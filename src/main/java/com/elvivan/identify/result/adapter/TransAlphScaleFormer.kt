package com.elvivan.identify.result.adapter

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

/**
 * Result pages beside the current one fade and shrink with their distance from the centre.
 */
class TransAlphScaleFormer : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        val distance = abs(position).coerceAtMost(1f)
        page.alpha = 1f - distance * 0.5f
        page.scaleX = 1f - distance * 0.15f
        page.scaleY = 1f - distance * 0.15f
    }
}
