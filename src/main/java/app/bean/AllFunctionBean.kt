/*
 * Immutable holder pairing an id and resource number with a title.
 */
package app.bean

data class AllFunctionBean(val id: Int, val res: Int, val title: String)
