package com.elvivan.module.common.bean

class VipCenterUserCommentBean {

  var id = 0L
  /**
   * Only image is nullable; the other text fields default to empty strings.
   */
  var image: String? = ""        //头像
  var nickname = ""     // （昵称)
  var content = ""     // （内容)
  var profession = ""     //  （职位)
  var image_text = ""     //  (图片文字)

}
