/*
 * Shows a screen with a horizontal strip of special banners above a tab bar whose pages are list
 * fragments resolved by route path. When the fragment becomes visible, onResumeVisible asks the
 * presenter for banners and tabs only if none are shown yet. The data comes back through the
 * ReloadingSpecialView overrides showBanners and showTabs, which fill the adapter and build the
 * pager. Building the tabs, and every later visible resume, schedules a delayed jump to the tab
 * whose id matches AppSettings.firstLaunch. The tabMore button opens a popup listing all tabs and
 * keeps its selection in step with the tab layout.
 */
package com.elvivan.implement_module_function.reloading.face.fragment

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import aspect.TraceAnnotation
import com.alibaba.android.arouter.facade.annotation.Route
import com.elvivan.implement_module_function.reloading.common.adapter.ReloadingSpecialAdapter
import com.elvivan.module.common.bean.ReloadingSpecialBean
import com.elvivan.module.common.bean.ReloadingTabBean
import com.elvivan.module.common.databinding.FragmentPictureFaceBinding
import com.elvivan.module.common.widget.dialog.MoreTabSelectXPopup
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.enums.PopupPosition
import contract.ReloadingSpecialContract.ReloadingSpecialView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import me.charity.core.adapter.InnerPagerState2Adapter
import me.charity.core.frame.decoration.SpacesItemDecoration
import app.provider.ReloadingSpecialPresenter
import app.route.ext.navigateForFragment
import app.route.ext.navigateFragmentAndMaybeFinish
import app.settings.AppSettings
import toast.ToastUtils2
import com.elvivan.module.common.R as CommonR
import me.charity.core.R as CoreR

@AndroidEntryPoint
@Route(path = "/common/reloading/face/PictureFaceFragment")
class PictureFaceFragment
    : Hilt_PictureFaceFragment<FragmentPictureFaceBinding, ReloadingSpecialView, ReloadingSpecialPresenter>(),
    ReloadingSpecialView {

    // Injected by Hilt; it backs the banner strip, and a tap on one of its items opens the detail
    // screen.
    @Inject
    lateinit var mReloadingSpecialAdapter: ReloadingSpecialAdapter
    private var morePopup: MoreTabSelectXPopup? = null
    // Holds the last tab list passed to showTabs so scrollToSavedTab can search it; it stays null
    // until the first tab load.
    private var tabList: List<ReloadingTabBean>? = null

    // Does the one-time view wiring: the more button routes to onClick, banner taps route by
    // position, and the recycler scrolls horizontally with 12dp spacing.
    override fun onFirstResume() {
        bindClickListeners(
            mBinding.tabMore,
        )
        mReloadingSpecialAdapter.setOnItemClickListener { _, _, position ->
            startSpecialDetailsActivity(mReloadingSpecialAdapter.getItem(position))
        }
        mBinding.specialRecyclerView.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        mBinding.specialRecyclerView.adapter = mReloadingSpecialAdapter
        mBinding.specialRecyclerView.addItemDecoration(
            SpacesItemDecoration(requireContext(), 0).apply {
                configure(
                    CommonR.color.transparent,
                    CoreR.dimen.dp_12,
                    CoreR.dimen.dp_12,
                    CoreR.dimen.dp_12
                )
            }
        )
    }

    override fun showTabs(slidingTabBeanList: List<ReloadingTabBean>) {
        tabList = slidingTabBeanList
        // The more button appears only with five or more tabs: 4 tabs hide it and 5 show it. The
        // empty check is already covered by size <= 4.
        mBinding.tabMore.visibility =
            if (slidingTabBeanList.isEmpty() || slidingTabBeanList.size <= 4) View.GONE else View.VISIBLE
        setupViewPager(slidingTabBeanList)
        postScrollToSavedTab()
    }

    override fun showBanners(reloadingSpecialBeanList: List<ReloadingSpecialBean>) {
        // An empty list hides the strip but still empties the adapter, so the next onResumeVisible
        // sees no data and requests banners again.
        mBinding.specialRecyclerView.visibility =
            if (reloadingSpecialBeanList.isEmpty()) View.GONE else View.VISIBLE
        mReloadingSpecialAdapter.setList(reloadingSpecialBeanList)
    }

    override fun onResumeVisible() {
        // The adapter's data doubles as the loaded flag, so banners are requested only while none
        // are held.
        if (mReloadingSpecialAdapter.data.isEmpty()) {
            presenter.loadSpecials()
        }
        // Tabs that already exist are not reloaded; only the delayed saved-tab jump is repeated.
        if (mBinding.slidingTabLayout.getTabCount() == 0) {
            presenter.loadTabs()
        } else {
            postScrollToSavedTab()
        }
    }

    @TraceAnnotation
    override fun onClick(v: View) {
        showMoreTabPopup()
    }

    @TraceAnnotation
    fun startSpecialDetailsActivity(reloadingSpecialBean: ReloadingSpecialBean?) {
        if (reloadingSpecialBean == null) {
            ToastUtils2.showToast("数据异常，请稍后再试")
        } else {
            navigateFragmentAndMaybeFinish(
                "/common/reloading/ReloadingSpecialDetailsActivity",
                bundleOf("specialId" to reloadingSpecialBean.id)
            )
        }
    }

    fun postScrollToSavedTab() {
        // Posts on the main looper with a 200 ms delay, so the jump runs after the current call,
        // including setupViewPager, has returned.
        Handler(Looper.getMainLooper()).postDelayed({
            scrollToSavedTab()
        }, 200)
    }

    private fun scrollToSavedTab() {
        // Does nothing when firstLaunch is 0 or when no tabs have been loaded yet.
        if (AppSettings.firstLaunch != 0L && !tabList.isNullOrEmpty()) {
            // 找到目标 tab 在列表中的位置
            val index = tabList!!.indexOfFirst { it.id == AppSettings.firstLaunch }
            // A saved id that matches none of the current tabs leaves the selection unchanged.
            if (index == -1) return

            // 切换 Tab
            mBinding.slidingTabLayout.setCurrentTab(index)

            // 清空标记
            AppSettings.userId = 0L
        }
    }


    private fun setupViewPager(list: List<ReloadingTabBean>) {
        // Builds one page per tab in list order, so tab index i maps to fragment i.
        val fragments = mutableListOf<Fragment>()

        for (tab in list) {
            // Tab id -1 gets the recommend list page. Any other id gets the general list page,
            // where id -2 forces tabType 3 and other ids pass their own type: id 7 with type 2
            // gives tabType 2 and tabId 7.
            fragments += when (tab.id) {
                -1L -> {
                    navigateForFragment(
                        "/common/reloading/ReloadingRecommendListFragment",
                        bundleOf("tabType" to 3)
                    )
                }

                else -> {
                    navigateForFragment(
                        "/common/reloading/ReloadingListFragment",
                        bundleOf(
                            "reloadingType" to 3,
                            "tabType" to if (tab.id == -2L) 3 else tab.type,
                            "tabId" to tab.id
                        )
                    )
                }
            }
        }

        val pagerAdapter = InnerPagerState2Adapter(this)
        pagerAdapter.setFragments(fragments)

        mBinding.viewPager2.apply {
            adapter = pagerAdapter
            // Keeps every tab page alive, so switching tabs never rebuilds a page. ViewPager2
            // rejects a limit of 0, so the limit is kept at 1 or more.
            offscreenPageLimit = pagerAdapter.itemCount.coerceAtLeast(1)
        }
        // Binds the tab titles to the pager after its adapter and pages are in place.
        mBinding.slidingTabLayout.setTabs(mBinding.viewPager2, list)

    }

    private fun showMoreTabPopup() {
        // The popup is built once and then reused, and its tab data is read only at this point.
        if (morePopup == null) {
            morePopup = MoreTabSelectXPopup(requireActivity()).apply {
                setTabData(mBinding.slidingTabLayout.getTabList())
                setOnTabSelectedChangedListener { index ->
                    mBinding.slidingTabLayout.setCurrentTab(index, false)
                }
            }
        }
        // The highlighted entry is refreshed from the tab layout on every open, so it matches the
        // current tab.
        morePopup!!.setSelectedTab(mBinding.slidingTabLayout.getCurrentTab())
        // Anchors the popup to the tab layout and shows it below it.
        XPopup.Builder(requireActivity())
            .popupPosition(PopupPosition.Bottom)
            .popupAnimation(PopupAnimation.ScrollAlphaFromTop)
            .atView(mBinding.slidingTabLayout)
            .asCustom(morePopup)
            .show()
    }

}
