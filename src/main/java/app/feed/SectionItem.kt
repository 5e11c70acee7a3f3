/*
 * List entry flagged as section or item, with the two type constants.
 */
package app.feed

interface SectionItem:ItemTypeProvider {
    val isSection: Boolean

    companion object {
        const val SECTION: Int = -99
        const val ITEM: Int = -100

    }
}
