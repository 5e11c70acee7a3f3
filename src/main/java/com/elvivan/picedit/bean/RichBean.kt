/*
 * Wraps a nullable region list with int mode and type, defaulting to 2 and 1, and is not
 * Serializable.
 */
package com.elvivan.picedit.bean

data class RichBean(
    var mode:Int=2,
    val data: List<RegionX>?,
    var type:Int=1
){

}
