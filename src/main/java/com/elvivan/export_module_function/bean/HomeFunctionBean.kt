/*
 * Describes one entry of the function home list. It is Serializable, so it can be put into a
 * Bundle or Intent. Its itemType lets a multi-type list adapter pick a layout from
 * functionItemType.
 */
package com.elvivan.export_module_function.bean

import java.io.Serializable
import com.chad.library.adapter.base.entity.MultiItemEntity as ItemTypeProvider

/**
 * 功能首页列表数据
 */
data class HomeFunctionBean(
  var functionItemType: Int = 1,

  var id: Long = 0,

  /**
   * 分类id
   */
  var cid: Long = 0,

  /**
   * 类型
   */
  var type: Int = 0,

  /**
   * 列表图片
   */
  var image: String? = null,

  /**
   * cover 列表视频封面
   */
  var cover: String? = null,

  /**
   * 视频url
   */
  var video: String? = null,

  /**
   * 功能标题
   */
  var title: String? = null,

  /**
   * 跳转地址
   */
  var url: String? = null,

  /**
   * 分流广告id
   */
  var diversion_adv_id: Long = 0,

  /**
   * 挽留弹框中对应的图片
   */
  var function_retention_style_image: String? = null,

  /**
   * 跳转的路由地址
   */
  var route_path: String? = null,
) : Serializable, ItemTypeProvider {

  /**
   * Reads functionItemType on each access, so changing that field changes the layout chosen. The
   * default of 1 maps to ITEM_IMAGE_FLOAT_TITLE.
   */
  override val itemType: Int
    get() = functionItemType

  /**
   * Values for functionItemType, numbered 1 to 6. Nothing here checks the field against them, so
   * any other number is passed to the adapter unchanged.
   */
  companion object {

    /**
     * 上悬浮的标题栏
     */
    const val ITEM_IMAGE_FLOAT_TITLE: Int = 1
    /**
     * 上悬浮的标题栏
     */
    const val ITEM_IMAGE_FLOAT_TITLE_HEAD: Int = 2
    /**
     * 左文字和右图标
     */
    const val ITEM_LEFT_TITLE_RIGHT_IMAGE: Int = 3
    /**
     * 左文字、介绍和右图标
     */
    const val ITEM_LEFT_TITLE_DESC_RIGHT_IMAGE: Int = 4
    /**
     * 左文字、介绍和右图标
     */
    const val ITEM_LEFT_TITLE_DESC_RIGHT_IMAGE_DEFAULT: Int = 5
    /**
     * 上图标和下文字
     */
    const val ITEM_TOP_IMAGE_BOTTOM_TITLE: Int = 6
  }
}
