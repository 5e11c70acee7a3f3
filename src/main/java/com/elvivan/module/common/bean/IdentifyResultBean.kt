/*
 * Wraps identification results; log_id defaults to 0 and result to null when omitted.
 */
package com.elvivan.module.common.bean

import java.io.Serializable

data class IdentifyResultBean(

	val log_id: Long = 0,
	/**
	 * Výsledky identifikace
	 */
	val result: List<IdentifyResultSonBean>? = null,

	) : Serializable
