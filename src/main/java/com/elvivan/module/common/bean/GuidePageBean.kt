/*
 * Serializable page record extending BaseBean; getFragmentType reports its type field.
 */
package com.elvivan.module.common.bean

import java.io.Serializable

import base.BaseBean as FragmentTypeEntity

class GuidePageBean : FragmentTypeEntity(), Serializable {
    val cover: String? = null
    val file: String? = null
    val id = 0
    val image: String? = null
    var index = 0
    val introduction: String? = null
    /**
     * index and isLastPage are the only var fields, so only they can be changed after creation.
     */
    var isLastPage = false

    //是否展示跳过按钮
    val is_show_skip_guide_page = 0
    val name: String? = null
    val show_image: String? = null
    val type = 0
    override fun getFragmentType(): Int {
        return type
    }
}
