/*
 * Data class of nullable strings plus pprivate_max_count, which defaults to 3.
 */
package com.elvivan.module.common.bean

data class AddPrivacyBean(
        var image: String? = null,
        var url: String? = null,
        var pprivate_max_count: Int = 3,
        var gh_id: String? = null,
        var path: String? = null,
)
