/*
 * Pairs an optional OCR result with a write flag and a type that getFragmentType returns
 * unchanged; Serializable allows Java serialization.
 */
package com.elvivan.picedit.bean

import base.BaseBean as BaseFragmentBean

import java.io.Serializable

data class DetailViewBean(var ocrBean: OcrResultBean?, var write:Boolean = false, var localType : Int):
    BaseFragmentBean(), Serializable {
    override fun getFragmentType(): Int {
        return localType;
    }
}
