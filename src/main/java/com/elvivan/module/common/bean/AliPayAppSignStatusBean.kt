/*
 * Immutable data class holding one status, which defaults to 1.
 */
package com.elvivan.module.common.bean

data class AliPayAppSignStatusBean(val status: Int = 1)
