/*
 * Outlines a view as a rectangle with rounded corners, spanning 0,0 to its width and height. The
 * radius is the dp_6 dimension, read through videoView and used as a float.
 */
package com.elvivan.implement_module_function.reloading.common.activity

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import app.shared.image.getViewDimension
import com.elvivan.module.common.widget.video.VideoView
import me.charity.core.R

class VideoRoundOutlineProvider(val videoView :VideoView) :
    ViewOutlineProvider() {
    override fun getOutline(
        view: View,
        outline: Outline
    ) {
        outline.setRoundRect(
            0, 0, view.width, view.height,
            videoView.getViewDimension(
                R.dimen.dp_6
            ).toFloat()
        )
    }
}
