/*
 * Groups the VIP center data (equity groups, category description and package list) with numeric
 * codes choosing layout and UI style.
 */
package com.elvivan.module.common.bean

class VipCenterBean {
  var count_down_time = ""
  var paylayout = 0       // 订阅/非订阅 布局样式，1为订阅布局样式（当按季、按年不显示时，为非订阅布局）  2：非订阅布局
  var ui_type = 2       // ui样式，1创作者权益卡ui，2基础VIP权益ui
  var is_pay_subscribe = 0  // 当前套餐是否支持订阅   1:是 2:否
  var gongneng: List<VipEquityBean>? = null
  var goods_category: VIPDescBean? = null
  var taocan: List<VIPPackageBean>? = null


}
