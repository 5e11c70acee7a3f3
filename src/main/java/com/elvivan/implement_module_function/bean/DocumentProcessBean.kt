package com.elvivan.implement_module_function.bean

/** A conversion task's state from /index/qingshan/get_task_info: 1 done (file is the result's URL), below 0 failed, else running. */
data class DocumentProcessBean(
    var state: Int = 0,
    var file: String = ""
)
