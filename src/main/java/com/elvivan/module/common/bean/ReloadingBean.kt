package com.elvivan.module.common.bean

import java.io.Serializable

/**
 * Serializable, so any new field type must be Serializable too; MultipleChangeFaceBean already is.
 */
class ReloadingBean : Serializable {
    //收藏表主键id 0表示未收藏
    var collection: Int = 0

    //收藏表ID
    var collection_id: Long = 0

    //收藏图片
    var cover: String? = null

    //风格id
    var ctype: Int = 0

    //时长
    var duration: Long = 0

    //高度
    var height: Int = 0

    //风格id
    var id: Long = 0

    //预览图地址
    var image: String? = null

    //视频地址
    var video: String? = null

    //视频封面
    var video_image: String? = null

    //权重
    var weigh: Int = 0

    //宽度
    var width: Int = 0

    var is_call_show_can_custom = 0 //0:不可定制 1:可定制

    var is_free = false


    //搜索结果 作者信息，返回为空
    var author: String? = null
    var avatar: String? = null

    //是否是实时换脸 1为实时换脸
    var api_type: Int = 1
    var title: String? = null

    //项目ID--换脸详情接口需要传的字段
    var project_id: String? = null
    var model_id: String? = null

    //表只用来自定义风格，这里的交换脸部视频是自己的视频，没有templateList
    var template_face_array: List<MultipleChangeFaceBean>? = null

    //透明视频的地址
    var w_file: String? = null

    //自定义列表类型
    //1：图片，视频，音频，可作为封面； 4：作为自定义视频或者音频
    var data_type: Int = 1


    /**
     * A video_id of 0 means there is no link row, so id is used instead. With id 5, video_id 0
     * gives 5; video_id 9 gives 9.
     */
    val customBusinessId: Long
        get() = if (video_id == 0L) {
            id
        } else {
            video_id
        }

    var video_id: Long = 0 //该风格与视频的关联表主键id
}
