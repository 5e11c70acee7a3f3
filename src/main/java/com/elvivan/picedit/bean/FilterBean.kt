package com.elvivan.picedit.bean

/**
 * One filter of the editors' filter strips: its icon, its title and its id, which is the filter
 * type stored in PicEditFilterBean.type. isSelected marks the filter on show.
 */
data class FilterBean(
    val resid: Int,
    val title: String,
    val id: Int,
    var isSelected: Boolean = false
)
