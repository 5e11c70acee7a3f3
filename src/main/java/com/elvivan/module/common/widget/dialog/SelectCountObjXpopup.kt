/*
 * Shows a centered popup with one titled tab for each CountNumBean, and reports the chosen item to
 * a listener. Each tab pages a CountSelectFragment of that bean's items. setData accepts only the
 * first non-empty list; tab building needs the binding from onCreate, so data set before creation
 * is built there. Fragment callbacks fill selectedItems by tab index, and page changes update
 * selectedIndex. Both refresh the select button label from the current tab's pick, and confirming
 * dismisses the popup and passes that pick, possibly null.
 */
package com.elvivan.module.common.widget.dialog

import android.content.Context
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.elvivan.module.common.R
import com.elvivan.module.common.bean.CountNumBean
import com.elvivan.module.common.bean.CountNumItemBean
import com.elvivan.module.common.databinding.XpopupSelectCountObjBinding
import com.elvivan.module.common.widget.dialog.fragment.CountSelectFragment
import com.lxj.xpopup.core.CenterPopupView
import me.charity.core.adapter.InnerPagerState2Adapter
import app.shared.image.navigateFromView
import app.route.ext.getStringFromView
import app.route.ext.navigateForFragmentFromView

class SelectCountObjXpopup(context: Context) : CenterPopupView(context) {

    private var binding: XpopupSelectCountObjBinding? = null
    private val datas = mutableListOf<CountNumBean>()
    /**
     * Slots are indexed by tab position; a slot is null until that tab's fragment reports a pick.
     */
    private val selectedItems = mutableListOf<CountNumItemBean?>(null, null, null) // Holds the selected item for each tab
    private var selectedIndex = 0
    private var listener: OnCountItemSelectListener? = null

    override fun getImplLayoutId(): Int {
        return R.layout.xpopup_select_count_obj
    }

    override fun onCreate() {
        super.onCreate()
        binding = XpopupSelectCountObjBinding.bind(popupImplView)

        binding?.apply {
            close.setOnClickListener(this@SelectCountObjXpopup::onCloseClick)
            selectBtn.setOnClickListener(this@SelectCountObjXpopup::onConfirmClick)
            desc.setOnClickListener(this@SelectCountObjXpopup::onFeedbackClick)
        }

        setupTabs()
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onFeedbackClick(view: View) {
        dismiss()
        navigateFromView(
            "/commonex/FeedbackActivity",
            bundleOf("tabType" to 2)
        )
    }

    private fun onConfirmClick(view: View) {
        dismiss()
        // Sends the shown tab's pick, or null if nothing was picked there; picks on other tabs are
        // not reported.
        listener?.onCountItemSelected(selectedItems[selectedIndex])
    }

    fun setupTabs() {
        // With no data nothing is built. This also keeps offscreenPageLimit below from being set
        // to 0, which ViewPager2 rejects.
        if (datas.size == 0) return
        val binding = binding ?: return
        val tabFragments = mutableListOf<Fragment>()
        val tabTitles = mutableListOf<String>()

        for ((index, countNumBean) in datas.withIndex()) {
            // Each fragment receives a copy of its bean's items plus its tab position, returned
            // later as index in onSelected.
            val fragment = navigateForFragmentFromView(
                "/commonex/CountSelectFragment",
                bundleOf(
                    "data" to countNumBean.list.toMutableList(),
                    "index" to index
                )
            ) as CountSelectFragment
            fragment.listener = object : CountSelectFragment.OnCountSelectedListener {
                override fun onSelected(item: CountNumItemBean?, index: Int) {
                    // The label reads the shown tab's slot, not the reporting one. On tab 0, a
                    // pick from tab 1 is stored in slot 1, and the label changes only once slot 0
                    // holds an item.
                    selectedItems[index] = item

                    val it = selectedItems[selectedIndex] ?: return
                    // Update the select button text
                    binding.selectBtn.text = "${getStringFromView(R.string.select)}【${it.title}】"
                }
            }
            tabFragments.add(fragment)
            tabTitles.add(countNumBean.name)
        }

        var fragmentStateAdapter = InnerPagerState2Adapter(activity as FragmentActivity)
        fragmentStateAdapter.setFragments(tabFragments)
        binding.viewPager2.apply {
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    selectedIndex = position
                    // Switching to a tab without a pick leaves the label from before.
                    val item = selectedItems[selectedIndex] ?: return
                    // Update the select button text
                    binding.selectBtn.text = "${getStringFromView(R.string.select)}【${item.title}】"
                }
            })
            adapter = fragmentStateAdapter
            // Keeps every tab's fragment created while another tab is shown.
            offscreenPageLimit = fragmentStateAdapter.itemCount
        }
        binding.slidingTabLayout.setViewPager(binding.viewPager2, tabTitles)
    }

    fun setData(datas: List<CountNumBean>) {
        // Once beans are stored, later calls are ignored, so the tabs always reflect the first
        // non-empty list. An empty list leaves room for a later call.
        if (this.datas.size > 0) return

        this.datas.clear()
        this.datas.addAll(datas)

        setupTabs()
    }

    fun setIndexTab(index: Int) {
        // Requires onCreate to have run, since binding is null before that and !! would throw.
        // Both the tab strip and the pager are moved to index.
        binding!!.slidingTabLayout.setCurrentTab(index)
        binding!!.viewPager2.currentItem = index
    }

    fun setListener(listener: OnCountItemSelectListener?) {
        this.listener = listener
    }

    interface OnCountItemSelectListener {
        fun onCountItemSelected(countNumItemBean: CountNumItemBean?)
    }
}
