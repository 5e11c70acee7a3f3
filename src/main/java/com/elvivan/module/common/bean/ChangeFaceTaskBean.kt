/*
 * Holds a task id, queue and wait time, all zero by default, and is Serializable.
 */
package com.elvivan.module.common.bean

import java.io.Serializable

data class ChangeFaceTaskBean(
    var task_id : Long = 0,
    var queue: Int = 0,
    var wait_time : Int = 0

) : Serializable
