package com.elvivan.module.common.bean

import androidx.annotation.Keep

/** The free high-definition scans of the user: how many there are in all, and how many are used. */
@Keep
class GaoQingFreeBean {
    var total_count = 0
    var count = 0
}
