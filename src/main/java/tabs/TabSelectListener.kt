package tabs

/**
 * Told when the user taps a tab: another one than the current, or the current one again.
 */
interface TabSelectListener {
    fun onTabSelect(position: Int)

    fun onTabReselect(position: Int)
}
