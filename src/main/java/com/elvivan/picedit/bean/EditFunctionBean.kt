/*
 * Holds a title, resource id, id and a pro flag defaulting to false.
 */
package com.elvivan.picedit.bean

data class EditFunctionBean(val title: String,val resId: Int, val id: Int,var isPro:Boolean = false)
