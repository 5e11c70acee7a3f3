/*
 * Holds one page's list of PageNewBean items and an IndexBean, tagged by type; being Serializable,
 * the datas items and indexBean must also serialize, or writing an instance fails.
 */
package com.elvivan.picedit.bean

import com.smart.adapter.SmartFragmentTypeExEntity as BaseEditBean
import java.io.Serializable

/**
 * 一页父数据结构
 */
data class PageFatherBean(var datas:MutableList<PageNewBean>? = null,var indexBean: IndexBean? = null,var type:Int):
    BaseEditBean(), Serializable {

    /**
     * Returns type as given; because type is a var, changing it later changes the reported
     * fragment type.
     */
    override fun getFragmentType(): Int {
        return type
    }
}
