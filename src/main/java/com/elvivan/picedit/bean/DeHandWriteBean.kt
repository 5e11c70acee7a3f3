/*
 * Holds an image URL and an angle; @Keep preserves it under code shrinking.
 */
package com.elvivan.picedit.bean

import androidx.annotation.Keep

@Keep
data class DeHandWriteBean(var image_url:String,var angle_based_origin:Int,)
