/*
 * Every property starts null and can be read anywhere but set only inside this class.
 */
package com.elvivan.module.common.bean

class VIPDiscountInfoBean {
    var image: String? = null
        private set
    var member: VIPPackageBean? = null
        private set
    var remind: VIPRetainBean? = null
        private set
}
