/*
 * Describes one identification match; every field has a default, so an empty instance can be
 * built, with score starting at 0f and isSuccess at true, the only reassignable field.
 */
package com.elvivan.module.common.bean

import java.io.Serializable

data class IdentifyResultSonBean(

	/**
	 * encyklopedie výsledků identifikace
	 */
	val baike_info: BaikeInfoBean? = null,
	/**
	 * Název
	 */
	val name: String? = null,
	val name_en: String? = null,
	/**
	 * důvěra identifikace
	 */
	val score: Float = 0f,
	var isSuccess: Boolean = true

): Serializable
