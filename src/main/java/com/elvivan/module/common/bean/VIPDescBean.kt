/*
 * A mutable record whose id starts at zero and whose nullable strings start empty.
 */
package com.elvivan.module.common.bean

class VIPDescBean {
    var id: Long = 0
    var name: String? = ""
    var keyword: String? = ""
    var description: String? = ""
    var pay_ways: String? = ""
}
