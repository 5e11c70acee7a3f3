/*
 * Serializable data class of three nullable strings; only description is mutable.
 */
package com.elvivan.module.common.bean

import java.io.Serializable

data class BaikeInfoBean(
        val baike_url: String? = null,
        var description: String? = null,
        val image_url: String? = null,
) : Serializable
