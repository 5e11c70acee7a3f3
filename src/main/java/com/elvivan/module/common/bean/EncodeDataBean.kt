/*
 * Mutable holder: a nullable data string and three flags defaulting false.
 */
package com.elvivan.module.common.bean

class EncodeDataBean {
    var data: String? = null
    var hasnextpage = false
    var hasprepage = false
    var nothing = false
}
