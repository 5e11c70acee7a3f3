/*
 * Wraps one list item for a multi-type adapter: itemType returns dataType, which the bean
 * constructor derives from the bean's video, while the int constructor accepts any type.
 */
package com.elvivan.module.common.bean

import com.bytedance.sdk.openadsdk.TTDrawFeedAd
import com.bytedance.sdk.openadsdk.TTNativeAd
import java.io.Serializable
import com.chad.library.adapter.base.entity.MultiItemEntity as ItemTypeProvider

class ReloadingMultitypeBean : ItemTypeProvider, Serializable {
    var dataType: Int = 0
    var reloadingBean: ReloadingBean? = null

    /**
     * Transient, so both SDK ad objects are skipped during serialization and come back null after
     * deserialization.
     */
    @Transient
    var drawAd: TTDrawFeedAd? = null

    @Transient
    var nativeAd: TTNativeAd? = null

    constructor(dataType: Int) {
        this.dataType = dataType
    }

    // -4 when the bean has a video, -5 otherwise
    constructor(reloadingBean: ReloadingBean) : this(
        dataType = if (!reloadingBean.video.isNullOrEmpty()) {
            -4
        } else {
            -5
        }
    ) {
        this.reloadingBean = reloadingBean
    }

    override val itemType: Int
        get() = dataType
}
