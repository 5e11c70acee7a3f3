package com.elvivan.module.common.bean

import java.io.Serializable

/**
 * 协议文章（用户协议、隐私政策、会员服务协议、自动续费协议）
 */
data class AgreementBean(
    val title: String? = null,
    val content: String? = null
) : Serializable
