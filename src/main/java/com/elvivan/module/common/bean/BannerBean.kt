/*
 * Holds one banner record in a mutable data class; every property defaults to zero or null, so an
 * instance can be built with no arguments and filled in afterwards.
 */
package com.elvivan.module.common.bean

data class BannerBean(
    var id: Long = 0,
    var image: String? = null,
    var url: String? = null,
    var type: Int = 0,
    var name: String? = null,
    var content: String? = null,
    var action: String? = null,
    var advertise_position_id: Long = 0,
    var resources_id: Long = 0,
    var gh_id: String? = null,
    var gh_path: Int = 0,
    var need_jump: Int = 0,
    var path: String? = null,
    var image_text: String? = null,
    var value:String? = null
)
