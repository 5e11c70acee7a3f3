/*
 * Bundles an optional crop, image path, OCR text and a write flag into one serializable page bean.
 */
package com.elvivan.picedit.bean

import com.elvivan.module.common.bean.PicEditCropBean
import base.BaseBean as FragmentPageBean
import java.io.Serializable

data class ViewPageBean(
    var cropBean: PicEditCropBean?,
    var imagePath:String?,
    var write:Boolean,
    var  ocrStr:String?
):FragmentPageBean(),Serializable {

    /**
     * Returns 0 for every instance, whatever its fields hold.
     */
    override fun getFragmentType(): Int {
        return 0
    }

}
