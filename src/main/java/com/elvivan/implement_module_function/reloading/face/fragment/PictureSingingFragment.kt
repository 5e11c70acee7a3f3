/*
 * Shows a horizontal strip of special items above a paged set of tab fragments, with a popup for
 * picking tabs. Data is requested through the presenter when the fragment becomes visible and the
 * adapter or tab strip is still empty, and the presenter answers through showSpecialList and
 * showTabs. showTabs stores the tabs, builds one child fragment per tab into the ViewPager2 and
 * binds the sliding tab layout to it. Once tabs exist, a delayed task jumps to the tab whose id
 * matches AppConfig.cachedUserId and then resets that value to 0, so each saved value is used
 * once.
 */
package com.elvivan.implement_module_function.reloading.face.fragment

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.elvivan.implement_module_function.reloading.common.adapter.ReloadingSpecialAdapter
import com.elvivan.module.common.bean.ReloadingSpecialBean
import com.elvivan.module.common.bean.ReloadingTabBean
import com.elvivan.module.common.databinding.FragmentPictureSingingBinding
import com.elvivan.module.common.widget.dialog.MoreTabSelectXPopup
import toast.ToastUtils2
import aspect.TraceAnnotation
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.enums.PopupPosition
import face.PictureSingingPresenter
import javax.inject.Inject
import contract.PictureSingingContact
import app.helper.AppConfig
import app.route.ext.navigateForFragment
import app.route.ext.navigateFragmentAndMaybeFinish
import com.lxj.xpopup.XPopup as XPopupBuilder
import me.charity.core.adapter.InnerPagerState2Adapter
import me.charity.core.frame.decoration.SpacesItemDecoration
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@Route(path = "/common/reloading/face/PictureSingingFragment")
class PictureSingingFragment : Hilt_PictureSingingFragment<FragmentPictureSingingBinding, PictureSingingContact.View, PictureSingingPresenter>(), PictureSingingContact.View {
    /**
     * Created on the first tap and reused on every later tap.
     */
    private var tabSelectPopup: MoreTabSelectXPopup? = null
    /**
     * Last tab list passed to showTabs; the delayed tab jump reads it and does nothing while it is
     * null.
     */
    private var tabList: List<ReloadingTabBean>? = null

    @Inject
    lateinit var mReloadingSpecialAdapter: ReloadingSpecialAdapter


    @TraceAnnotation
    override fun onClick(v: View) {
        showTabSelectPopup()
    }

    private fun showTabSelectPopup() {
        // The popup gets its tab data only when it is first built. A pick in the popup moves the
        // tab layout without smooth scrolling.
        if (tabSelectPopup == null) {
            tabSelectPopup =
                MoreTabSelectXPopup(requireActivity()).apply {
                    setTabData(mBinding.slidingTabLayout.getTabList())
                    setOnTabSelectedChangedListener { index ->
                        mBinding.slidingTabLayout.setCurrentTab(index, false)
                    }
                }
        }

        // Set before every show so the popup highlights the tab currently selected in the layout.
        tabSelectPopup!!.setSelectedTab(mBinding.slidingTabLayout.getCurrentTab())

        XPopupBuilder.Builder(requireActivity())
            .popupPosition(PopupPosition.Bottom)
            .popupAnimation(PopupAnimation.ScrollAlphaFromTop)
            .atView(mBinding.slidingTabLayout)
            .asCustom(tabSelectPopup)
            .show()
    }

    /**
     * Each request is skipped when its data is already shown, so coming back to the fragment does
     * not reload; with tabs present it only retries the jump to the saved tab.
     */
    override fun onResumeVisible() {
        if (mReloadingSpecialAdapter.data.isEmpty()) {
            presenter.requestSpecialList()
        }
        if (mBinding.slidingTabLayout.getTabCount() == 0) {
            presenter.requestTabList()
        } else {
            scheduleScrollToSavedTab()
        }
    }

    /**
     * Runs once, so the listeners, layout manager and item decoration are not added twice.
     */
    override fun onFirstResume() {
        bindClickListeners(mBinding.tabMore)

        mReloadingSpecialAdapter.setOnItemClickListener { _, _, position ->
            startSpecialDetailsActivity(mReloadingSpecialAdapter.getItem(position))
        }
        mBinding.specialRecyclerView.apply {
            layoutManager =
                LinearLayoutManager(
                    requireContext(),
                    LinearLayoutManager.HORIZONTAL,
                    false
                )
            adapter = mReloadingSpecialAdapter
            // Spaces the items with a transparent color and 12dp on the three configured sides.
            SpacesItemDecoration(requireContext(), 0).apply {
                configure(
                    com.elvivan.module.common.R.color.transparent,
                    me.charity.core.R.dimen.dp_12,
                    me.charity.core.R.dimen.dp_12,
                    me.charity.core.R.dimen.dp_12
                )
            }.also {
                addItemDecoration(it)
            }

        }
    }


    @TraceAnnotation
    private fun startSpecialDetailsActivity(reloadingSpecialBean: ReloadingSpecialBean?) {
        // A null item at the tapped position shows a toast instead of navigating.
        if (reloadingSpecialBean == null) {
            ToastUtils2.show("数据异常，请稍后再试")
            return
        }
        navigateFragmentAndMaybeFinish(
            "/common/reloading/ReloadingSpecialDetailsActivity",
            bundleOf("specialId" to reloadingSpecialBean.id)
        )
    }

    override fun showSpecialList(reloadingSpecialBeanList: List<ReloadingSpecialBean>) {
        // An empty list hides the whole strip rather than leaving blank space.
        mBinding.specialRecyclerView.visibility =
            if (reloadingSpecialBeanList.isEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }
        mReloadingSpecialAdapter.setList(reloadingSpecialBeanList)
    }

    override fun showTabs(slidingTabBeanList: List<ReloadingTabBean>) {
        tabList = slidingTabBeanList
        // The more-tabs button appears only with more than four tabs: five tabs show it, four hide
        // it.
        mBinding.tabMore.visibility = if (slidingTabBeanList.isNotEmpty() && slidingTabBeanList.size > 4) View.VISIBLE else View.GONE
        setupViewPager(slidingTabBeanList)
        scheduleScrollToSavedTab()
    }

    private fun setupViewPager(list: List<ReloadingTabBean>) {
        val fragmentList =
            list.map { bean ->
                if (bean.id == -1L) {
                    navigateForFragment(
                        "/common/reloading/ReloadingRecommendListFragment",
                        bundleOf("tabType" to 2)
                    )
                } else {
                    navigateForFragment(
                        "/common/reloading/ReloadingListFragment",
                        bundleOf(
                            "reloadingType" to 2,
                            "tabType" to (if (bean.id == -2L) 2 else bean.type),
                            "tabId" to bean.id
                        )
                    )
                }
            }

        val fragmentAdapter = InnerPagerState2Adapter(this).apply { setFragments(fragmentList) }
        mBinding.viewPager2.apply {
            adapter = fragmentAdapter
            // Keeps every tab page alive off screen. ViewPager2 rejects a limit of 0, so an empty
            // tab list still gets 1.
            offscreenPageLimit = fragmentAdapter.itemCount.coerceAtLeast(1)
        }

        // Bound after the adapter is set, so the layout sees the same pages in the same order as
        // list.
        mBinding.slidingTabLayout.setTabs(mBinding.viewPager2, list)
    }

    private fun scheduleScrollToSavedTab() {
        // Each call posts a new task that runs 200 ms later on the main thread.
        Handler(Looper.getMainLooper()).postDelayed({
            val tabId = AppConfig.cachedUserId
            // A value of 0 means no saved id, so nothing moves. An id not found among the tabs
            // also leaves the selection unchanged and keeps the saved value.
            if (tabId == 0L) return@postDelayed
            val tabList = tabList ?: return@postDelayed
            if (tabList.isEmpty()) return@postDelayed
            val targetIndex = tabList.indexOfFirst { it.id == tabId }
            if (targetIndex == -1) return@postDelayed
            mBinding.slidingTabLayout.setCurrentTab(targetIndex)
            // 定位完成后清除记录
            AppConfig.cachedUserId = 0L
        }, 200)
    }
}
