/*
 * Holds one OCR text-mode result: image size and angle, plus recognized lines carrying text,
 * score, region and per-character data. Both classes are Serializable, so the result and its lines
 * can go through Java serialization.
 */
package com.elvivan.ocr.bean

import java.io.Serializable

class OCRTextModeWordBean : Serializable {
    var id: String? = null
    /**
     * Both selection flags start true, so a new result counts as selected until they are cleared.
     */
    var isYsSelected: Boolean = true

    var isHwSelected: Boolean = true

    var height: Int = 0
    var width: Int = 0
    var angle: Int = 0

    var lines: List<LinesBean> = ArrayList()

    class LinesBean : Serializable {
        var text: String? = null
        var type: String? = null
        var score = 0f
        var angle = 0
        var direction = 0
        var position: List<Int> = ArrayList()//文字区域位置
        var char_scores: List<Float> = ArrayList()
        var char_centers: List<List<Int>> =
            ArrayList()//字符中心
        var char_positions: List<List<Int>> =
            ArrayList()//文字位置
        var char_candidates: List<List<String>> =
            ArrayList()//候选识别结果
        var char_candidates_score: List<List<Float>> =
            ArrayList()//候选识别得分

        var handwritten: Int = 0
        // @JvmField exposes isSelected to Java as a public int field with no getter or setter.
        @JvmField
        var isSelected = 0
    }
}
