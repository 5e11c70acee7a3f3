/*
 * Serializable description of one ID-photo type: sizes, background colours, detail image and text.
 * Its smartType also serves as its fragment type.
 */
package com.elvivan.implement_module_identification.bean

import base.BaseBean as FragmentTypeBean
import java.io.Serializable

data class IdentBean(
    val a_name: String,
    //背景颜色
    val bg_color: List<BgColor>,
    //证件照详细介绍图
    val detail_pic: String,
    //明细文本
    val detail_text: String,
    //最大文件大小
    val file_max_size: String,
    val id: Int,
    val image: String,
    val name: String,
    val pic_xy: String,


    val print_xy: String,

    /**
     * 证件照类型
     */
    val smartType: Int = 0


) : FragmentTypeBean(), Serializable {
    /**
     * Returns smartType, so a bean built without it reports type 0.
     */
    override fun getFragmentType(): Int {
        return smartType
    }
}
