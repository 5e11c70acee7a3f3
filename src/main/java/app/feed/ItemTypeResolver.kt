/*
 * Maps an item's isSection flag to the SECTION or ITEM constant.
 */
package app.feed

object ItemTypeResolver {

    fun resolveType(item: SectionItem): Int {
        return if (item.isSection) SectionItem.SECTION else SectionItem.ITEM
    }

}
