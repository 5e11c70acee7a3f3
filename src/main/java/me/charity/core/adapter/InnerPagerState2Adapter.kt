/*
 * Feeds a ViewPager2 from a fragment list supplied by the caller; createFragment and getFragment
 * both hand back the stored instance at a position, and the page count is the list's size.
 */
package me.charity.core.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * 由外部传入Fragment列表的FragmentStateAdapter
 */
class InnerPagerState2Adapter : FragmentStateAdapter {
    /**
     * Filled only by setFragments, which copies the caller's elements, so later edits to the
     * caller's list are not seen until it is passed again.
     */
    private val fragments: MutableList<Fragment> = mutableListOf()

    constructor(fragmentActivity: FragmentActivity) : super(fragmentActivity)

    fun setFragments(list: List<Fragment>) {
        fragments.clear()
        fragments.addAll(list)
        notifyDataSetChanged()
    }

    fun getFragment(position: Int): Fragment {
        return fragments[position]
    }

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    override fun getItemCount(): Int {
        return fragments.size
    }

    constructor(fragment: Fragment) : super(fragment)

    constructor(fragmentManager: FragmentManager, lifecycle: Lifecycle) : super(fragmentManager, lifecycle)

}
