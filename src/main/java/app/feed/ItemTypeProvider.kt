package app.feed

/**
 * Supplies an integer view type so mixed list rows can be told apart.
 */
interface ItemTypeProvider {
    val itemType: Int
}
