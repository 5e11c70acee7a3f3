/*
 * Holds a clothing category's id and title; it always reports fragment type 1.
 */
package com.elvivan.implement_module_identification.bean

import base.BaseBean as FragmentTypeBean

data class ClothesCategoryBean(val id: Int, val title: String) : FragmentTypeBean() {
    override fun getFragmentType(): Int {
        return 1
    }
}
