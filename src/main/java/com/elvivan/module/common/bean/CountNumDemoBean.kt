/*
 * Serializable record of ids, a mark count, and paired true and false image paths.
 */
package com.elvivan.module.common.bean

import java.io.Serializable

class CountNumDemoBean : Serializable {
    val id: Int = 0
    val true_image: String? = null
    val mark_num: Int = 0
    val cid: Int = 0
    val false_image: String? = null
}
