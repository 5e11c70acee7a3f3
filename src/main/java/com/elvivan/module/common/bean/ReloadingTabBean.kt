/*
 * Tab model whose TabItem getters return its name and two image URLs as they stand, each null
 * until set.
 */
package com.elvivan.module.common.bean

import tabs.TabItem

class ReloadingTabBean : TabItem {
    var name: String? = null
    var front_image: String? = null
    var after_image: String? = null
    var id: Long = 0
    var type: Int = 0

    override fun getTabTitle(): String? {
        return name
    }
    override fun getTabLeftIconUrl(): String? {
        return front_image
    }
    override fun getTabRightIconUrl(): String? {
        return after_image
    }

}
