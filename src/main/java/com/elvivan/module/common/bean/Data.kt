/*
 * Immutable value holding a name, size and URL, each as text.
 */
package com.elvivan.module.common.bean

data class Data(
    val name: String,
    val size: String,
    val url: String
)
