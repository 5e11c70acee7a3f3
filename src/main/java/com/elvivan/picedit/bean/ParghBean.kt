package com.elvivan.picedit.bean

/**
 * One recognised paragraph of the paragraph-copy list and whether it is picked for copying.
 */
data class ParghBean(var content: String, var isSelect: Boolean)
