package com.elvivan.module.common.bean

/**
 * Flags in this class use 1 for yes and 2 for no, so the default 0 matches neither; test for 1
 * instead of treating non-zero as true.
 */
class VIPPackageBean {

  var id = 0L
  var agreement_type = 0    // 是否展示自动续费协议和服务条款,1 展示 2不展示
  var agreement_url //服务条款 URL
      : String? = null
  var automatic_renewal_format //自动续费协议 文案
      : String? = null
  var current_time_format //单位 在 ${time} 前付款
      : String? = null
  var description //描述
      : String? = null
  var display = 0
  var display_text: String? = null    //展示
  var extended_text // 项目表单信息
      : VIPExtendedBean? = null
  var goods_category_id = 0L   //所属分类
  var is_check = 0
  var is_count_down = 0 //是否开启倒计时 1是 2否
  var is_high = 0   // 是否推荐1是2否
  var is_service_front = 0
  var is_show_salesprice = 0 //  是否显示原价,1显示，2不显示
  var is_strong_display = 0 //  是否强制显示，1是 2否
  var is_subscribe = 0 //  是否支持订阅 1是2否
  var is_visible = 0

  var is_visible_text: String? = ""
  var keywords: String? = ""
  var name: String? = ""
  var original_price: String? = ""
  var posId = 0

  var renewal_desc_format //每月可推项目 <br>${exprefat}个
      : String? = null
  var renewal_remind_format //下期付款 将 ${number} 开始
      : String? = null
  var renewal_time_format //下期付款 ${time}
      : String? = null
  var salesprice: String? = ""
  var spec_dx = 0
  var spec_type_text: String? = ""
  var start_on_trial_format //立即开启 ${pricefat}/月
      : String? = null

  var status = 0 //商品状态(1上架，2下架)
  var status_text: String? = ""
  var tag: String? = ""

  var agreement_text = ""   //开启会员权益 代表您阅读并同意
  var agreement_service_text = "《会员服务协议》"
  /**
   * Defaults to 1, the ordinary level, not VIP.
   */
  var grade = 1 // 等级 1普通 2vip 3超级VIP
  var goods_category_text: String? = ""     //分类名称
  var goods_type_text: String? = ""   //产品类型
  var index_recom_text: String? = ""   //推荐位置
  var is_hot_text: String? = ""     //商品热销
  var is_top_text: String? = ""     //商品置项
  var subscribe_agreement_popup = 1     // 是否开启协议视框 1开启 2没开
  var subscribe_rule_explain = 1       //使用规则 1展示
  var discount: String? = ""     //折扣
  /**
   * These three are val, so unlike the fields above, Kotlin code cannot reassign them after
   * construction.
   */
  val pay_ways = ""
  val button_text = ""
  /**
   * Starts at -1, below any real millisecond count, until a value is assigned.
   */
  var custom_millisInFuture = -1L   // 自定义 倒计时毫秒数
  val subscribe_mode = 1      //订阅模式 购买类型;1:自动订阅；2官网单次订阅

}
