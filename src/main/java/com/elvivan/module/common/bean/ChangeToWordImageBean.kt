/*
 * Pairs an image path with a mutable selection flag that starts unselected.
 */
package com.elvivan.module.common.bean

data class ChangeToWordImageBean(
    val imagePath:String,
    var isSelected:Boolean = false
)
