/*
 * Makes implementers supply the item type that the adapter library's multi-item entity needs.
 */
package app.feed

import com.chad.library.adapter.base.entity.MultiItemEntity

interface ItemTypeProvider : MultiItemEntity {
    override val itemType: Int
}
