package com.elvivan.module.common.bean

import java.io.Serializable

/**
 * 是否已解锁全部来电秀、全部壁纸（1 为已解锁）
 */
data class ExtraServiceUnlockStateBean(val isUnlockAllCallShow: Int, val isUnlockAllWallPager: Int) :
    Serializable
