/*
 * Serializable holder of push channel, type, link and two spare fields, each nullable and null by
 * default.
 */
package com.elvivan.module.common.bean

import java.io.Serializable

data class SchemeInfoBean(
    var pushChannel: String? = null,//推送渠道
    var pushType: String? = null,//推送自定义类型
    var pushValue: String? = null,//推送链接
    var pushExtraParam: String? = null,//推送备用字段1
    var pushExtraParam1: String? = null,//推送备用字段2
) : Serializable
