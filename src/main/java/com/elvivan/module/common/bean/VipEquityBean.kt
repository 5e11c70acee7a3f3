/*
 * Groups equity entries under a kind label; each nested ListBean carries one entry's text, image,
 * codes and ids.
 */
package com.elvivan.module.common.bean

class VipEquityBean {

  var kind: String? = "" //  （种类）
  var list: List<ListBean>? = null

  class ListBean {
    var ad_off = 0     //  关闭广告 1是 2否
    /**
     * Both ids are nullable but default to 0L rather than null.
     */
    var category_id: Long? = 0L
    var content: String? = ""     //  （描述)
    var type = 0
    var goods_id: Long? = 0L
    var image: String? = ""        //图片
    var keyword: String? = ""  // （关键词)
    var title: String? = ""     // （标题)
    var receive_materialpg_count: String? = ""
  }


}
