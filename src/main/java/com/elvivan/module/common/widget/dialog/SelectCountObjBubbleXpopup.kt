/*
 * Shows a popup attached to a view, with one titled tab for each CountNumBean, and reports one
 * chosen item to a listener. Each tab pages a CountSelectFragment built from that bean's items.
 * Building the tabs needs the binding, which exists only after onCreate; so setData called earlier
 * only stores the beans, and onCreate builds the tabs later. Fragments write their picks into
 * selectedItems by tab index, and page changes move selectedIndex. Both refresh the select button
 * label from the current tab's pick, and confirming dismisses the popup and passes that pick,
 * which may be null.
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
import com.lxj.xpopup.core.AttachPopupView
import me.charity.core.adapter.InnerPagerState2Adapter
import app.shared.image.navigateFromView
import app.route.ext.getStringFromView
import app.route.ext.navigateForFragmentFromView

class SelectCountObjBubbleXpopup(context: Context) : AttachPopupView(context) {

    private var binding: XpopupSelectCountObjBinding? = null
    private val data = mutableListOf<CountNumBean>()
    /**
     * Slots are addressed by tab index and filled by fragment callbacks. A slot stays null until
     * its tab reports a pick.
     */
    private val selectedItems = mutableListOf<CountNumItemBean?>(null, null, null) // Holds the selected item for each tab
    /**
     * Position of the page shown in the ViewPager2, kept in step by the page-change callback.
     */
    private var selectedIndex = 0
    private var listener: OnBubbleCountItemSelectListener? = null

    fun setupTabs() {
        val binding = binding ?: return
        val tabFragments = mutableListOf<Fragment>()
        val tabTitles = mutableListOf<String>()

        for ((index, countNumBean) in data.withIndex()) {
            // Each fragment gets its own copy of the bean's items and its tab position, which it
            // hands back as index in onSelected.
            val fragment = navigateForFragmentFromView(
                "/commonex/CountSelectFragment",
                bundleOf(
                    "data" to countNumBean.list.toMutableList(),
                    "index" to index
                )
            ) as CountSelectFragment
            fragment.listener = object : CountSelectFragment.OnCountSelectedListener {
                override fun onSelected(item: CountNumItemBean?, index: Int) {
                    // The label follows the shown tab, not the tab that reported. With tab 0
                    // shown, a pick from tab 1 fills slot 1, but the label is still read from slot
                    // 0 and stays unchanged while slot 0 is null.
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
                    // Moving to a tab with no pick keeps the previous label.
                    val item = selectedItems[selectedIndex] ?: return
                    // Update the select button text
                    binding.selectBtn.text = "${getStringFromView(R.string.select)}【${item.title}】"
                }
            })
            adapter = fragmentStateAdapter
            // ViewPager2 rejects a limit below 1, so an empty data list still gets 1. Otherwise
            // the limit keeps every tab's fragment created while another tab is shown.
            offscreenPageLimit = fragmentStateAdapter.itemCount.coerceAtLeast(1)
        }
        binding.slidingTabLayout.setViewPager(binding.viewPager2, tabTitles)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.xpopup_select_count_obj
    }

    override fun onCreate() {
        super.onCreate()
        // Until this line binding is null, so setupTabs returns early.
        binding = XpopupSelectCountObjBinding.bind(popupImplView)

        binding?.apply {
            close.setOnClickListener(this@SelectCountObjBubbleXpopup::onCloseClick)
            selectBtn.setOnClickListener(this@SelectCountObjBubbleXpopup::onConfirmClick)
            desc.setOnClickListener(this@SelectCountObjBubbleXpopup::onFeedbackClick)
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
        // Only the shown tab's pick is reported, or null if that tab has none; picks made on other
        // tabs are dropped.
        listener?.onCountItemSelected(selectedItems[selectedIndex])
    }

    fun setData(datas: List<CountNumBean>) {
        this.data.clear()
        this.data.addAll(datas)
        // Tabs are built at once only if onCreate has already run; otherwise onCreate builds them.
        setupTabs()
    }

    fun setListener(listener: OnBubbleCountItemSelectListener?) {
        this.listener = listener
    }

    interface OnBubbleCountItemSelectListener {
        fun onCountItemSelected(countNumItemBean: CountNumItemBean?)
    }
}
