/*
 * Hosts a horizontal strip of special items above a tab bar and a ViewPager2 of list pages, acting
 * as the view that the injected presenter fills through showBanners and showTabs. On each visible
 * resume, onResumeVisible asks the presenter for whichever of the two sections is still empty. Tab
 * data builds one child fragment per tab, links the pager to the sliding tab layout, then
 * schedules a delayed switch to the tab whose id matches AppSettings.startTime. The shared tabList
 * field lets that delayed switch run again later without reloading.
 */
package com.elvivan.implement_module_function.reloading.effect

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.route.ext.navigateForFragment
import app.route.ext.navigateFragmentAndMaybeFinish
import app.settings.AppSettings
import com.alibaba.android.arouter.facade.annotation.Route
import com.elvivan.implement_module_function.reloading.common.adapter.ReloadingSpecialAdapter
import com.elvivan.module.common.bean.ReloadingSpecialBean
import com.elvivan.module.common.bean.ReloadingTabBean
import com.elvivan.module.common.databinding.FragmentEffectAvatarBinding
import com.elvivan.module.common.widget.dialog.MoreTabSelectXPopup
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.enums.PopupPosition
import contract.ReloadingSpecialContract
import app.quavedex.QuaveDexPresenter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import aspect.TraceAnnotation
import toast.ToastUtils2
import me.charity.core.adapter.InnerPagerState2Adapter
import me.charity.core.frame.decoration.SpacesItemDecoration

@AndroidEntryPoint
@Route(path = "/common/reloading/effect/EffectAvatarFragment")
class EffectAvatarFragment : Hilt_EffectAvatarFragment<FragmentEffectAvatarBinding, ReloadingSpecialContract.ReloadingSpecialView, QuaveDexPresenter>(), ReloadingSpecialContract.ReloadingSpecialView {

    /**
     * Built on the first "more" click and reused, so its tab data is whatever the tab layout held
     * at that first call.
     */
    private var moreTabPopup: MoreTabSelectXPopup? = null
    /**
     * Written by showTabs and read by the delayed tab switch; it stays null until tabs first
     * arrive.
     */
    var tabList: List<ReloadingTabBean>? = null

    @Inject
    lateinit var mReloadingSpecialAdapter: ReloadingSpecialAdapter
    override fun onFirstResume() {
        bindClickListeners(mBinding.tabMore)
        // getItem may return null for the position, and startSpecialDetailsActivity shows a toast
        // in that case instead of navigating.
        mReloadingSpecialAdapter.setOnItemClickListener { _, _, position ->
            startSpecialDetailsActivity(mReloadingSpecialAdapter.getItem(position))
        }
        mBinding.specialRecyclerView.run {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            adapter = mReloadingSpecialAdapter
            addItemDecoration(SpacesItemDecoration(requireContext(), 0).apply {
                configure(
                    com.elvivan.module.common.R.color.transparent,
                    me.charity.core.R.dimen.dp_12,
                    me.charity.core.R.dimen.dp_12,
                    me.charity.core.R.dimen.dp_12
                )
            })
        }
    }

    override fun showTabs(slidingTabBeanList: List<ReloadingTabBean>) {
        this.tabList = slidingTabBeanList
        // The "more" button shows only with five or more tabs: four tabs hide it and five show it.
        mBinding.tabMore.isVisible = slidingTabBeanList.isNotEmpty() && slidingTabBeanList.size > 4
        setupViewPager(slidingTabBeanList)
        postScrollToCurrentTab()
    }

    private fun postScrollToCurrentTab() {
        // Runs on the main thread 200 ms later, so the tab switch happens after this call returns.
        Handler(Looper.getMainLooper()).postDelayed({
            // 若存在待跳转的 Tab id，则切换到该 Tab 并清除
            if (AppSettings.startTime != 0L && tabList != null && tabList!!.isNotEmpty()) {
                // Finds the first tab whose id equals the stored value; with no match the posted
                // block returns without changing the tab or AppSettings.
                val index = tabList!!.indexOfFirst { it.id == AppSettings.startTime }
                if (index == -1) return@postDelayed
                mBinding.slidingTabLayout.setCurrentTab(index)
                AppSettings.userId = 0L
            }
        }, 200L)
    }

    private fun showMoreTabPopup() {
        if (moreTabPopup == null) {
            moreTabPopup = MoreTabSelectXPopup(requireActivity())
            moreTabPopup!!.setTabData(mBinding.slidingTabLayout.getTabList())
            moreTabPopup!!.setOnTabSelectedChangedListener { position ->
                mBinding.slidingTabLayout.setCurrentTab(position, false)
            }
        }

        // Runs on every open, so the popup highlights the tab that is current now, not the one
        // from when it was built.
        moreTabPopup!!.setSelectedTab(mBinding.slidingTabLayout.getCurrentTab())

        XPopup.Builder(requireActivity())
            .popupPosition(PopupPosition.Bottom)
            .popupAnimation(PopupAnimation.ScrollAlphaFromTop)
            .atView(mBinding.slidingTabLayout)
            .asCustom(moreTabPopup!!)
            .show()
    }

    @TraceAnnotation
    private fun startSpecialDetailsActivity(reloadingSpecialBean: ReloadingSpecialBean?) {
        // A null item comes from the adapter click lookup; the user gets a toast instead of a
        // navigation with no id.
        if (reloadingSpecialBean == null) {
            ToastUtils2.showToast("数据异常，请稍后再试")
            return
        }
        navigateFragmentAndMaybeFinish("/common/reloading/ReloadingSpecialDetailsActivity", bundleOf("specialId" to reloadingSpecialBean.id))
    }


    /**
     * Keeps one fragment per tab in list order, so pager index i matches tab i when setTabs links
     * them. For example, ids [-1, -2, 7 with type 2] give a recommend page with tabType 4, a list
     * page with tabType 4 and tabId -2, and a list page with tabType 2 and tabId 7.
     */
    private fun setupViewPager(list: List<ReloadingTabBean>) {
        val fragmentsList = mutableListOf<Fragment>()
        for (tab in list) {
            // id 为 -1 的 Tab 使用推荐列表页
            if (tab.id == -1L) {
                val targetFragment = navigateForFragment("/common/reloading/ReloadingRecommendListFragment", bundleOf("tabType" to 4))
                fragmentsList.add(targetFragment)
                continue
            }

            // id 为 -2 的 Tab 固定使用类型 4
            val sendType = if (tab.id == -2L) 4 else tab.type

            val bundle = bundleOf(
                    "reloadingType" to 4,
                    "tabType" to sendType,
                    "tabId" to tab.id
            )
            val fragment = navigateForFragment("/common/reloading/ReloadingListFragment", bundle)
            fragmentsList.add(fragment)
        }

        val adapter = InnerPagerState2Adapter(this)
        adapter.setFragments(fragmentsList)
        mBinding.viewPager2.adapter = adapter

        // 提前创建出 ViewPager 对应的全部 Fragment
        mBinding.viewPager2.offscreenPageLimit = adapter.itemCount.coerceAtLeast(1)

        mBinding.slidingTabLayout.setTabs(mBinding.viewPager2, list)
    }

    override fun showBanners(reloadingSpecialBeanList: List<ReloadingSpecialBean>) {
        mBinding.specialRecyclerView.isGone = reloadingSpecialBeanList.isEmpty()
        mReloadingSpecialAdapter.setList(reloadingSpecialBeanList)
    }

    /**
     * Both checks run independently: specials load while the strip is empty; tabs load while
     * there are none, otherwise the pending tab switch is retried.
     */
    override fun onResumeVisible() {
        // An empty strip triggers a fresh load on every visible resume, so a load that returned
        // nothing is retried next time.
        if (mReloadingSpecialAdapter.data.isEmpty()) {
            presenter.loadSpecials()
        }
        if (mBinding.slidingTabLayout.getTabCount() == 0) {
            presenter.loadTabs()
        }else{
            postScrollToCurrentTab()
        }
    }

    @TraceAnnotation
    override fun onClick(v: View) {
        // Every click routed here opens the popup; onFirstResume binds only the "more" button to
        // this listener.
        showMoreTabPopup()
    }
}
