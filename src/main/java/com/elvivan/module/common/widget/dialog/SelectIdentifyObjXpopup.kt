/*
 * A centered popup that lets the user pick one IdentifyBean from a list shown in a routed fragment
 * inside a ViewPager, then reports the pick through OnItemSelectListener when the select button is
 * pressed. The list comes either from the caller through loadIdentifyList or, in onCreate, from a
 * JSON string in AppSettings.getCover parsed with IdentifyBeanListType. The current pick lives in
 * selectedBean, which both setSelectItem and the fragment's callback update, and each update
 * rewrites the select button label with the bean's title.
 */
package com.elvivan.module.common.widget.dialog

import com.blankj.utilcode.util.GsonUtils
import app.shared.image.getViewString as getStringFromView
import app.route.ext.navigateForFragmentFromView
import app.settings.AppSettings
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.LogUtils
import com.elvivan.module.common.R
import com.elvivan.module.common.bean.IdentifyBean
import com.elvivan.module.common.databinding.XpopupSelectIdentifyObjBinding
import com.elvivan.module.common.widget.dialog.fragment.IdentifySelectFragment
import com.lxj.xpopup.core.CenterPopupView
import com.google.gson.reflect.TypeToken
import me.charity.core.adapter.InnerPagerState2Adapter
import android.content.Context

class SelectIdentifyObjXpopup(context: Context) : CenterPopupView(context) {

    var binding: XpopupSelectIdentifyObjBinding? = null
    private var listener: OnItemSelectListener? = null
    /**
     * Filled at most once through loadIdentifyList; once it holds items, later lists are ignored.
     */
    var identifyBeans = mutableListOf<IdentifyBean>()
    /**
     * Backs the pager adapter. initViewPager appends a fragment each time it runs with a bound
     * view, and setSelectItem pushes the selection to every entry.
     */
    val fragmentList: MutableList<IdentifySelectFragment> by lazy { mutableListOf() }
    private var selectedBean: IdentifyBean? = null

    interface OnItemSelectListener {
        fun onSelected(bean: IdentifyBean?)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.xpopup_select_identify_obj
    }

    override fun onCreate() {
        super.onCreate()
        binding = XpopupSelectIdentifyObjBinding.bind(popupImplView)
        binding?.apply {
            close.setOnClickListener {
                dismiss()
            }
            // The popup is dismissed before the callback runs, and the listener gets null if
            // nothing was picked.
            selectBtn.setOnClickListener {
                dismiss()
                listener?.onSelected(selectedBean)
            }
        }

        // Covers beans loaded before onCreate: loadIdentifyList then ran initViewPager while
        // binding was still null, so no fragment was built.
        if (identifyBeans.size > 0) initViewPager()

        // 初始化数据
        val text = AppSettings.getCover()
        if (text.isNullOrEmpty()) return
        // Text that is not valid JSON makes fromJson throw, and a null parse result fails on the
        // non-null assertion.
        val bean = GsonUtils.fromJson<List<IdentifyBean>>(text, IdentifyBeanListType().type)!!
        // This is ignored when identifyBeans already has items, so a list passed in by the caller
        // wins over the stored one.
        loadIdentifyList(bean)
    }

    fun loadIdentifyList(list: List<IdentifyBean>) {
        // Keeps the first list loaded, so the clear below only ever runs on an empty list.
        if (this.identifyBeans.size > 0) return
        this.identifyBeans.clear()
        this.identifyBeans.addAll(list)
        initViewPager()
    }

    private fun initViewPager() {
        if (identifyBeans.size == 0) return
        LogUtils.dTag("这边没有进来吗", "000000", selectedBean == null)
        binding?.apply {
            // The fragment gets the whole list and the current selection as arguments under "data"
            // and "identify".
            val bundle = bundleOf("data" to identifyBeans, "identify" to selectedBean)
            val fragment: IdentifySelectFragment =
                this@SelectIdentifyObjXpopup.navigateForFragmentFromView("/commonex/IdentifySelectFragment", bundle) as IdentifySelectFragment

            // If setSelectItem ran before the view existed, the label picks up that title now; for
            // example, title "A" gives the select string followed by 【A】.
            selectedBean?.apply {
                selectBtn.text = getStringFromView(this@SelectIdentifyObjXpopup,R.string.select) + "【$title】"
            }

            fragment.listener = IdentifySelectFragment.OnIdentifySelectedListener {
                selectedBean = it
                selectedBean?.apply {
                    selectBtn.text = getStringFromView(this@SelectIdentifyObjXpopup,R.string.select) + "【$title】"
                }
            }

            fragmentList.add(fragment)

            // Throws ClassCastException if the hosting activity is not a FragmentActivity.
            val pagerAdapter = InnerPagerState2Adapter(activity as FragmentActivity)
            pagerAdapter.setFragments(fragmentList)
            viewPager.adapter = pagerAdapter
            // The limit equals the page count, so every page stays alive offscreen.
            viewPager.offscreenPageLimit = pagerAdapter.itemCount
        }
    }

    fun setListener(listener: OnItemSelectListener?) {
        this.listener = listener
    }

    // 设置默认选中值
    fun setSelectItem(mSelectBean: IdentifyBean) {
        selectedBean = mSelectBean
        // Before the pager is built, fragmentList is empty, so only selectedBean is stored and
        // initViewPager passes it on later.
        fragmentList.forEach {
            LogUtils.dTag("这边没有进来吗", "3333", mSelectBean == null)
            it.selectBean(mSelectBean)
        }
        binding?.selectBtn?.text = getStringFromView(this@SelectIdentifyObjXpopup,R.string.select) + "【${mSelectBean.title}】"
    }

    class IdentifyBeanListType : TypeToken<List<IdentifyBean>>()
}
