/*
 * person_num is stored on its own; nothing here keeps it equal to person_info.size.
 */
package com.elvivan.implement_module_identification.bean

data class PointBean(
    val log_id: String,
    val person_info: List<PersonInfo>,
    val person_num: Int
)
