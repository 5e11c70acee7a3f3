/*
 * Holds an id, resource number and title, plus a mutable selection flag.
 */
package app.bean

data class LicenseBean(
    val id: Int,
    val res: Int,
    val title: String,
    var isSelected: Boolean
)
