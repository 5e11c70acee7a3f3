/*
 * Carries a status and a video string, both nullable and null by default.
 */
package com.elvivan.module.common.bean

data class ChangeFaceSuccessBean(
    var status: String? = null,
    var video : String? = null
)
