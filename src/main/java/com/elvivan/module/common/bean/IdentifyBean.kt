/*
 * Carries one identify entry as a Serializable value, where only isSelect and logo can be
 * reassigned.
 */
package com.elvivan.module.common.bean

import java.io.Serializable

data class IdentifyBean(
	val id: Int,
	val image: String,
	val max_baike: Int,
	val max_identify: Int,
	val route: String,
	val sub_title: String,
	val title: String,
	var isSelect: Boolean,
	var logo: String
) : Serializable
