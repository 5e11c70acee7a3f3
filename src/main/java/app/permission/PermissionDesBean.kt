/*
 * Pairs a permission string with a title, subtitle and resource id, all mutable.
 */
package app.permission

data class PermissionDesBean(
    var permission: String, var title: String, var sub_title: String, var resId: Int
)
