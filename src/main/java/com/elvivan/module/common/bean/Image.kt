/*
 * Holds an image string with its angle, cropped size and an Int position list.
 */
package com.elvivan.module.common.bean

data class Image(
	val angle: Int,
	val cropped_height: Int,
	val cropped_width: Int,
	val image: String,
	val position: List<Int>
)
