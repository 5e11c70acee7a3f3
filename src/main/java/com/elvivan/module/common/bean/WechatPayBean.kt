package com.elvivan.module.common.bean

import com.google.gson.annotations.SerializedName

/**
 * The server's WeChat Pay order: the fields a WeChat PayReq is filled from.
 */
data class WechatPayBean(
    var appid: String? = null,
    var partnerid: String? = null,
    var prepayid: String? = null,
    @SerializedName("package") var wxPackage: String? = null,
    var noncestr: String? = null,
    var timestamp: String? = null,
    var sign: String? = null
)
