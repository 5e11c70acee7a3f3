package tabs

/**
 * One tab of a SlidingTabExLayout: its title and the optional icon URLs shown left and right of it.
 */
interface TabItem {
    fun getTabTitle(): String?

    fun getTabLeftIconUrl(): String?

    fun getTabRightIconUrl(): String?
}
