/*
 * Holds one image paired with its tag; both must be non-null strings.
 */
package com.elvivan.module.common.bean

data class TxImage(
    val ImageTag: String,
    val Image: String
)
