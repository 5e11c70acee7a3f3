/*
 * Mutable holder of contact fields; the three strings start null and are optional.
 */
package com.elvivan.module.common.bean

class ContactServiceIMBean {
    var tabType = 1 //不传默认为1
    var userMobile: String? = null
    var refundReason: String? = null
    var gid: String? = null
}
