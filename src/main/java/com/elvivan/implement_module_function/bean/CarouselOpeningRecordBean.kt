package com.elvivan.implement_module_function.bean

/** One "who just became a member" record shown in turn on the VIP centre. */
data class CarouselOpeningRecordBean(
    var userAvatar: Int,
    var userMobile: String,
    var memberName: String,
    var recordTime: String
)
