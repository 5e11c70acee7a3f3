package com.elvivan.module.common.bean

/**
 * @Description: 高价值作品列表对应实体
 */
data class HighPriceBean(
    var id: Long,
    var image: String, //url
    var year: Long,
    var lifelong: Long
)
