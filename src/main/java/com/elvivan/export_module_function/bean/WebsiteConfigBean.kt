/*
 * Carries site configuration and order details as nullable strings plus an is_show integer, and is
 * Serializable so it can be put into a Bundle.
 */
package com.elvivan.export_module_function.bean

import java.io.Serializable

data class WebsiteConfigBean(
  var host_number: String? = null,
  var is_show: Int = 0,
  var sub_start_time: String? = null,
  var order_no: String? = null,
  var price: String? = null,
  var createtime: String? = null,
  /** 网站的地址 */
  var url: String? = null,
) : Serializable
