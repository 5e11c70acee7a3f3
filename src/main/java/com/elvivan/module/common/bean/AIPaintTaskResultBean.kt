/*
 * Mutable task result: status starts at -1 and progress at 0.
 */
package com.elvivan.module.common.bean

class AIPaintTaskResultBean {
    var status = -1
    var image: String? = null
    var progress = 0
}
