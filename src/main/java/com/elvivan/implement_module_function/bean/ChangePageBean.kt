/*
 * Data for one pager page: the conversion type, source type and file name, plus the fragment type
 * the adapter reads through getFragmentType.
 */
package com.elvivan.implement_module_function.bean

import com.smart.adapter.SmartFragmentTypeExEntity as BaseEditBean

data class ChangePageBean(
    var file_chang_type: Int,
    var file_from_type: Int,
    var fragment_type: Int,
    var fileName:String

) : BaseEditBean() {
    override fun getFragmentType(): Int {
        return fragment_type
    }
}
