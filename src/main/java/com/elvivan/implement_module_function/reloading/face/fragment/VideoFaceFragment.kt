/*
 * Shows a horizontal list of special items above a tab strip whose pages are list fragments hosted
 * in a ViewPager2. The presenter does the loading and reports back through onSpecialsLoaded and
 * onTabsLoaded, which fill the adapter, the pager and the tab strip. Each time the fragment
 * becomes visible, a load is requested only for a part that is still empty. Whenever tabs are
 * loaded, or already exist on a later resume, a delayed task selects the tab whose id equals
 * AppSettings.startTime, reading the list kept in tabBeans. The more button opens a popup that
 * mirrors the tab strip and switches tabs from it.
 */
package com.elvivan.implement_module_function.reloading.face.fragment

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.elvivan.implement_module_function.reloading.common.adapter.ReloadingSpecialAdapter
import com.elvivan.module.common.bean.ReloadingSpecialBean
import com.elvivan.module.common.bean.ReloadingTabBean
import com.elvivan.module.common.databinding.FragmentVideoFaceBinding
import com.elvivan.module.common.widget.dialog.MoreTabSelectXPopup
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.enums.PopupPosition
import contract.VideoFaceContract
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import mvp.VideoFacePresenter
import aspect.TraceAnnotation
import app.route.ext.navigateForFragment
import app.route.ext.navigateFragmentAndMaybeFinish
import app.settings.AppSettings
import toast.ToastUtils2
import me.charity.core.adapter.InnerPagerState2Adapter
import me.charity.core.frame.decoration.SpacesItemDecoration

@Route(path = "/common/reloading/face/VideoFaceFragment")
@AndroidEntryPoint
class VideoFaceFragment : Hilt_VideoFaceFragment<FragmentVideoFaceBinding, VideoFaceContract.View, VideoFacePresenter>(),
    VideoFaceContract.View {
    /**
     * Injected by Hilt and wired up in onFirstResume; its data list also acts as the flag
     * onResumeVisible checks before asking for specials again.
     */
    @Inject
    lateinit var mReloadingSpecialAdapter: ReloadingSpecialAdapter

    /**
     * Built on the first click and reused afterwards, so its tab data is copied from the tab strip
     * only once.
     */
    private var morePopup: MoreTabSelectXPopup? = null
    /**
     * Last list passed to onTabsLoaded; it stays null until then, and the delayed selection task
     * reads it.
     */
    private var tabBeans: List<ReloadingTabBean>? = null

    /**
     * One-time view setup; tabMore is the only view given a click listener here, and its clicks
     * arrive in onClick.
     */
    override fun onFirstResume() {
        // 设置点击监听器
        bindClickListeners(mBinding.tabMore)

        // 设置点击事件
        mReloadingSpecialAdapter.setOnItemClickListener { _, _, position ->
            val item = mReloadingSpecialAdapter.getItem(position)
            // The clicked position is turned into its bean, and that bean's id is passed to the
            // details screen.
            startSpecialDetailsActivity(item)
        }

        // 设置RecyclerView
        mBinding.specialRecyclerView.layoutManager = LinearLayoutManager(requireContext(),
            LinearLayoutManager.HORIZONTAL, false)

        mBinding.specialRecyclerView.adapter = mReloadingSpecialAdapter

        mBinding.specialRecyclerView.addItemDecoration(
            SpacesItemDecoration(requireContext(), LinearLayoutManager.HORIZONTAL).apply {
                configure(
                    com.elvivan.module.common.R.color.transparent, me.charity.core.R.dimen.dp_12,
                    me.charity.core.R.dimen.dp_12, me.charity.core.R.dimen.dp_12)
            })

    }

    @TraceAnnotation
    private fun startSpecialDetailsActivity(reloadingSpecialBean: ReloadingSpecialBean) {
        if (reloadingSpecialBean == null) {
            ToastUtils2.showShort("数据异常，请稍后再试")
            return
        }
        navigateFragmentAndMaybeFinish(
            "/common/reloading/ReloadingSpecialDetailsActivity",
            bundleOf(
                "specialId" to reloadingSpecialBean.id,
            ))
    }

    override fun onTabsLoaded(slidingTabBeanList: List<ReloadingTabBean>) {
        this.tabBeans = slidingTabBeanList
        // The more button appears only when there are more than four tabs: 5 tabs gives VISIBLE, 4
        // gives GONE.
        mBinding.tabMore.visibility =
            if (slidingTabBeanList.isNotEmpty() && slidingTabBeanList.size > 4) View.VISIBLE else View.GONE
        setupViewPager(slidingTabBeanList)
        scheduleTabSelection()
    }

    private fun scheduleTabSelection() {
        val delay: Long = 200

        // 延迟后切换到 id 与 AppSettings.startTime 相同的 tab
        val mainHandler: Handler = Handler(Looper.getMainLooper())
        mainHandler.postDelayed(Runnable {
            // A startTime of 0 means no tab was requested, so the current tab is left as it is.
            if (AppSettings.startTime == 0L) return@Runnable
            val tabs: List<ReloadingTabBean>? = this.tabBeans
            if (tabs == null || tabs.isEmpty()) return@Runnable
            // Example: tab ids [-1, 7, 12] with startTime 12 give idx 2, so the third tab is
            // selected.
            val idx: Int = tabs.indexOfFirst { it.id == AppSettings.startTime }
            if (idx == -1) return@Runnable
            mBinding.slidingTabLayout.setCurrentTab(idx)
            AppSettings.userId = 0
        }, delay)
    }

    private fun showMoreTabPopup() {
        if (morePopup == null) {
            morePopup = MoreTabSelectXPopup(requireActivity())
            // The popup gets the tab list once, at creation time.
            morePopup!!.setTabData(mBinding.slidingTabLayout.getTabList())
            morePopup!!.setOnTabSelectedChangedListener { position: Int ->
                mBinding.slidingTabLayout.setCurrentTab(position, false)
            }
        }
        // Each time it opens, the popup's highlight is synced to the tab that is currently shown.
        morePopup!!.setSelectedTab(mBinding.slidingTabLayout.getCurrentTab())
        XPopup.Builder(requireActivity())
            .popupPosition(PopupPosition.Bottom)
            .popupAnimation(PopupAnimation.ScrollAlphaFromTop)
            .atView(mBinding.slidingTabLayout)
            .asCustom(morePopup)
            .show()
    }

    private fun setupViewPager(list: List<ReloadingTabBean>) {
        val fragments: MutableList<Fragment> =
            ArrayList<Fragment>()
        for (bean in list) {
            // Tab id -1 gets the recommend fragment, and every other id gets a list fragment, so
            // pages line up one-to-one with tabs.
            if (bean.id == -1L) {
                fragments.add(
                    navigateForFragment(
                        "/common/reloading/ReloadingRecommendListFragment",
                        bundleOf(
                            "tabType" to 1,
                        )
                    )
                )
                continue
            }
            fragments.add(
                navigateForFragment(
                        "/common/reloading/ReloadingListFragment",
                    bundleOf(
                        "reloadingType" to 1,
                        "tabType" to if (bean.id == -2L) 1 else bean.type,
                        "tabId" to bean.id
                    )
                )
            )
        }
        val adapter = InnerPagerState2Adapter(this)
        adapter.setFragments(fragments)
        mBinding.viewPager2.setAdapter(adapter)
        // The limit equals the page count, so all pages are kept alive; coerceAtLeast(1) matters
        // because ViewPager2 rejects a limit of 0 when the list is empty.
        mBinding.viewPager2.setOffscreenPageLimit(adapter.getItemCount().coerceAtLeast(1))
        // The same list is given to the tab strip, so tab i maps to fragment i.
        mBinding.slidingTabLayout.setTabs(mBinding.viewPager2, list)
    }

    override fun onSpecialsLoaded(reloadingSpecialBeanList: List<ReloadingSpecialBean>) {
        // The strip is hidden when there are no specials, and the adapter still gets the empty
        // list.
        mBinding.specialRecyclerView.setVisibility(if (reloadingSpecialBeanList.isEmpty()) View.GONE else View.VISIBLE)
        mReloadingSpecialAdapter.setList(reloadingSpecialBeanList)
    }

    override fun onResumeVisible() {
        if (mReloadingSpecialAdapter.data.isEmpty()) {
            presenter.loadSpecialList()
        }
        // 重新加载tabs,如果已经获取不会重复获取
        if (mBinding.slidingTabLayout.getTabCount() == 0) {
            presenter.loadTabList()
        } else {
            scheduleTabSelection()
        }
    }

    @TraceAnnotation
    override fun onClick(v: View) {
        // tabMore is the only view bound to this listener here, so every click opens the popup.
        showMoreTabPopup()
    }
}
