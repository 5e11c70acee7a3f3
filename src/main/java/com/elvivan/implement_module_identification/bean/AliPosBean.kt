/*
 * Holds one Body, a list of Body values as head, and a face; only face can be reassigned.
 */
package com.elvivan.implement_module_identification.bean

data class AliPosBean(
    val body: Body,
    val head: List<Body>,
    var face:FaceBean,
)
