/*
 * Holds one immutable key/value entry with its description, confidence and Int position list.
 */
package com.elvivan.module.common.bean

data class Item(
	val confidence: Double,
	val description: String,
	val key: String,
	val position: List<Int>,
	val value: String
)
