package util

/**
 * Small array helpers for the lists, tabs and scroll positions of the screens.
 */
object ArrayUtils {
    /** The largest of the positions, or null when there are none. */
    @JvmStatic
    fun maxOrNull(positions: IntArray?): Int? = positions?.maxOrNull()

    /** The last (largest) of the positions that a staggered grid reports, one per span. */
    @JvmStatic
    fun lastPositionOrNull(positions: IntArray?): Int? = maxOrNull(positions)

    @JvmStatic
    fun <T> toList(items: Array<T>): List<T> = items.toList()

    @JvmStatic
    fun <T> toList(item: T): List<T> = listOf(item)

    @JvmStatic
    fun asArray(vararg items: String): Array<String> = arrayOf(*items)
}
