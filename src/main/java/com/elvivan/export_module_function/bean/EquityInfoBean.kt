/*
 * Holds equity or discount details, with every field defaulting to zero or null so an empty
 * instance can be built.
 */
package com.elvivan.export_module_function.bean

import java.math.BigDecimal

data class EquityInfoBean(
  var spec_dx: Int = 0,
  var discount_price: BigDecimal? = null,
  var discount_rate: Double = 0.0,
  var title: String? = null,
  var message: String? = null,
  var remark: String? = null,
)
