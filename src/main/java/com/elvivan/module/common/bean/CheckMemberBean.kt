package com.elvivan.module.common.bean

/**
 * @property isMember 会员判断 0，普通用户 1，会员
 * @property recall_member 召回会员 0，不是召回会员，1是召回会员
 * @property share_member 分享会员 0，不是分享会员，1是分享会员
 * @property free_wait_time 非会员免费等待时长
 * @property face_wait_time 等待生成最多等待时长
 */
data class CheckMemberBean(
    var isMember: Int = 0,
    var content: String? = null,
    var face_wait_time: Long = 0,
    var free_wait_time: Long = 0,
    var is_shareable: Boolean = false,
    var recall_member: Int = 0,
    var share_member: Int = 0
) {



    /**
     * Only exactly 1 counts, so any other value reads as not a member.
     */
    fun isVIP() = isMember == 1

    fun isRecallVIP() = recall_member == 1
    fun isShareVIP() = share_member == 1

    /**
     * True if any one of the three flags equals 1, whereas isVIP checks only isMember.
     */
    fun isNormalVIP() = (isMember == 1 || recall_member == 1 || share_member==1)


}
