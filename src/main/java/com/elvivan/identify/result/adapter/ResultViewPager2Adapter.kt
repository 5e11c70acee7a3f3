/*
 * Feeds a ViewPager2 with one ResultListFragment per IdentifyResultSonBean in a mutable list,
 * which callers grow with the append, prepend and add methods. Item ids come from each bean's
 * hashCode, so the pager can match existing fragments to beans after the list changes.
 */
package com.elvivan.identify.result.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.elvivan.identify.result.fragment.ResultListFragment
import com.elvivan.module.common.bean.IdentifyResultSonBean

class ResultViewPager2Adapter : FragmentStateAdapter {

    val beans =  mutableListOf<IdentifyResultSonBean>()
    /**
     * Assigned only by the FragmentActivity constructor; createFragment reads it, so other
     * constructors need it set before any page is created.
     */
    lateinit var mEmptyShowImg: String
    constructor(fragment: Fragment) : super(fragment)

    constructor(
        fragmentManager: FragmentManager,
        lifecycle: Lifecycle
    ) : super(fragmentManager, lifecycle)

    constructor(
        fragmentActivity: FragmentActivity,
        mEmptyShowImg: String
    ) : super(fragmentActivity) {
        this.mEmptyShowImg = mEmptyShowImg
    }

    fun appendBeans(list:List<IdentifyResultSonBean>){
        if(list.isEmpty()){
            return
        }
        beans.addAll(list)
    }
    fun prependBeans(list:List<IdentifyResultSonBean>){
        if(list.isEmpty()){
            return
        }
        beans.addAll(0,list)
    }
    fun addBean(bean:IdentifyResultSonBean){
        beans.add(bean)
    }

    override fun createFragment(position: Int): Fragment {
        val bean = beans[position]
        return ResultListFragment.newInstance(
            bean, mEmptyShowImg
        )
    }

    override fun getItemCount(): Int {
        return beans.size
    }

    /**
     * Equal beans share a hashCode and thus an id; containsItem uses the same mapping so
     * FragmentStateAdapter keeps or drops saved fragments consistently.
     */
    override fun getItemId(position: Int): Long {
        return beans[position].hashCode().toLong()
    }

    override fun containsItem(itemId: Long): Boolean {
        return beans.any { it.hashCode().toLong() == itemId }
    }
}
