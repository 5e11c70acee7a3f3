package com.elvivan.module.common.bean

/**
 * Every field is nullable, so an event may leave any of them out.
 */
data class TrackBean(
    val page_name: String?,//当前页面名称
    val page_from: String?,//上一页面，随页面跳转传递
    val page_fragment_name: String?,//其他模块名
    val event_type: String?,//事件类型
    val event_name: String?,//事件名称
)
