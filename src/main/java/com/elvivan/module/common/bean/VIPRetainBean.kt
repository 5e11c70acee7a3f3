/*
 * Holds an optional title, content text and image reference, each null by default.
 */
package com.elvivan.module.common.bean

data class VIPRetainBean(
    var title: String? = null,
    var content: String? = null,
    var image: String? = null
)
