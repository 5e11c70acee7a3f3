/*
 * Holds one image item's path, crop and OCR results and flags, and reports type as its fragment
 * type; serializing it needs PicEditCropBean and OcrResultBean to serialize too.
 */
package com.elvivan.picedit.bean

import com.elvivan.module.common.bean.PicEditCropBean
import base.BaseBean as BaseEditBean
import java.io.Serializable

/**
 * textCount defaults to -1, which no real count of zero or more can equal; write and paghOff
 * default to false.
 */
data class PageNewBean(var cropBean: PicEditCropBean?,
                       var ocrBean: OcrResultBean?,
                       var imagePath: String?,
                       var write: Boolean = false,
                       var type:Int = 0,
                       var paghOff:Boolean = false,
                       var textCount:Int = -1
) : BaseEditBean(), Serializable { // 实现序列化

    /**
     * Reports type directly, so an item built without a type reports 0.
     */
    override fun getFragmentType(): Int {
        return type
    }
}
