/*
 * Describes one recognized OCR word for the selection-mode list: its text, bounding rectangle,
 * flags and the words of the previous line. The multi-item adapter takes its item type from
 * dataType, not from type, so changing dataType changes which layout the word gets.
 */
package com.elvivan.ocr.bean

import android.graphics.RectF
import com.chad.library.adapter.base.entity.MultiItemEntity as ItemTypeProvider

class OCRSelectModeWordBean : ItemTypeProvider {
    var word: String? = null//文字
    var rectF: RectF = RectF()
    var isLongText = false //是否为长文本
    /**
     * Each instance gets its own list, so adding to one word's list never affects another.
     */
    var preLineWords: ArrayList<OCRSelectModeWordBean> =
        ArrayList<OCRSelectModeWordBean>() //上一行的文字集合
    var dataType = 0 //数据类型
    var index = 0
    var type = 0 //文本类型
    var isSelected = false //选中
    var id: Int = -1
    var cid: Int = -1
    override val itemType: Int
        get() = dataType

    companion object {
        val TYPE_OTHER: Int = 0
        val TYPE_CHINESE: Int = 1 //中文
        val TYPE_EN: Int = 2
        val TYPE_NUMBER: Int = 3
        val TYPE_EMPTY: Int = 4 //空
    }
}
