/*
 * Wraps a reloading item, special item, diversion item or a bare type code as one list item whose
 * itemType is the dataType set by whichever constructor was used. Each constructor fills only its
 * own bean field and leaves the others null, so callers must check dataType before reading the
 * matching bean.
 */
package com.elvivan.module.common.bean

import com.bytedance.sdk.openadsdk.TTNativeAd
import com.chad.library.adapter.base.entity.MultiItemEntity as ItemTypeProvider
import java.io.Serializable

class ReloadingRecommendMultitypeBean : ItemTypeProvider, Serializable {
    var dataType:Int

    var reloadingBean: ReloadingBean? = null
    var reloadingSpecialBean: ReloadingSpecialBean? = null
    var reloadingDiversionBean: ReloadingDiversionBean? = null
    /**
     * Java serialization skips this field, so a deserialized copy always has a null nativeAd.
     */
    @Transient
    var nativeAd: TTNativeAd? = null


    constructor(reloadingBean: ReloadingBean) {
        this.dataType = -2
        this.reloadingBean = reloadingBean
        // -5: no video (image item), -4: video item
        this.dataType = if(reloadingBean.video.isNullOrEmpty()) -5 else -4
    }
    constructor(reloadingSpecialBean: ReloadingSpecialBean){
        this.reloadingSpecialBean = reloadingSpecialBean
        this.dataType = -3
    }

    constructor(reloadingDiversionBean:ReloadingDiversionBean){
        this.reloadingDiversionBean = reloadingDiversionBean
        this.dataType = -6
    }


    /**
     * For items with no bean, every bean field stays null.
     */
    constructor(dataType: Int) {
        this.dataType = dataType
    }

    override val itemType: Int
        get() = dataType
}
