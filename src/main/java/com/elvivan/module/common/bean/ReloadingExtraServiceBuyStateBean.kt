/*
 * Serializable pair of an integer purchase flag and a BigDecimal sale price.
 */
package com.elvivan.module.common.bean

import java.io.Serializable
import java.math.BigDecimal

data class ReloadingExtraServiceBuyStateBean(val ispurchased: Int, val salesprice: BigDecimal) :
    Serializable
