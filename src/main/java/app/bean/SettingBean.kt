/*
 * Mutable resource number and title, with a selection flag defaulting to false.
 */
package app.bean

data class SettingBean(var res: Int,var title:String,var isSelected: Boolean =false)
