/*
 * Mutable cover and name pair, both null until assigned.
 */
package com.elvivan.module.common.bean

class SpecialInfoBean {
    var cover: String? = null
    var name: String? = null
}
