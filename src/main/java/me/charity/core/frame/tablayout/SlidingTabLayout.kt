/*
 * Lets callers build the tabs from plain strings. Each title is wrapped in a tab item, and the
 * pager and these items go to the parent's setTabs. The array overload copies the array to a list
 * and takes the list path.
 */
package me.charity.core.frame.tablayout

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager2.widget.ViewPager2
import tabs.TabItem

/**
 * A SlidingTabExLayout whose tabs are plain titles, one for each page of the ViewPager2.
 */
class SlidingTabLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : SlidingTabExLayout(context, attrs, defStyleAttr) {

    /**
     * Both icon URLs are null, so each tab shows only its title.
     */
    private class TitleTab(private val title: String) : TabItem {
        override fun getTabTitle(): String = title
        override fun getTabLeftIconUrl(): String? = null
        override fun getTabRightIconUrl(): String? = null
    }

    fun setViewPager(viewPager2: ViewPager2, titles: List<String>) {
        setTabs(viewPager2, titles.map { TitleTab(it) })
    }

    fun setViewPager2(viewPager2: ViewPager2, titles: Array<String>) {
        setViewPager(viewPager2, titles.toList())
    }
}
