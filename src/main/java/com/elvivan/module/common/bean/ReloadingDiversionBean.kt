/*
 * Serializable record of an entry's name, image, image size and linked diversion ad id and URL.
 */
package com.elvivan.module.common.bean

import java.io.Serializable

data class ReloadingDiversionBean (
    var id:Long,
    var name:String,
    var image:String,
    var image_text:String,
    var width:Int,
    var height:Int,
    var diversion_adv_id:Long,
    var diversion_adv_url:String,
    var isPostTrack :Boolean =false
) : Serializable
