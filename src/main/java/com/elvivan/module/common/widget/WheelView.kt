package com.elvivan.module.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * The camera screens' mode wheel under the preview; the screens that lay it out hide it.
 */
class WheelView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : View(context, attrs, defStyle)
