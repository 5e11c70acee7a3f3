/*
 * Shows one tab of recommended reloading items in a two-column staggered grid and pages through
 * them via the presenter, keyed by mTabType. The paging base calls loadPage, and the presenter
 * answers through showRecommendPage, which hands the page to onPageResult and then flags diversion
 * items as tracked. A click on a reloading item asks the presenter for a recommendation page. Its
 * answer arrives in showItems, which opens the preview activity. An emptied list reloads page 1 on
 * becoming visible, and native ads held by items are destroyed with the view.
 */
package com.elvivan.implement_module_function.reloading.common.fragment

import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import aspect.TraceAnnotation
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elvivan.implement_module_function.reloading.common.activity.ReloadingPreviewActivity
import com.elvivan.implement_module_function.reloading.common.adapter.ReloadingRecommendAdapter
import com.elvivan.module.common.bean.ReloadingBean
import com.elvivan.module.common.bean.ReloadingDiversionBean
import com.elvivan.module.common.bean.ReloadingMultitypeBean
import com.elvivan.module.common.bean.ReloadingRecommendMultitypeBean
import com.elvivan.module.common.bean.ReloadingSpecialBean
import com.elvivan.module.common.databinding.FragmentReloadingListBinding
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import changeface.contract.RecommendPagingContract
import javax.inject.Inject
import androidx.annotation.Keep
import me.charity.core.base.mvp.BasePagingBean
import me.charity.core.frame.decoration.GridSpaceItemDecoration
import presenter.ReloadingRecommendListPresenter
import app.route.ext.navigateFragmentAndMaybeFinish
import toast.ToastUtils2

@Keep
@Route(path = "/common/reloading/ReloadingRecommendListFragment")
class ReloadingRecommendListFragment : Hilt_ReloadingRecommendListFragment<FragmentReloadingListBinding, RecommendPagingContract.View2, ReloadingRecommendListPresenter, ReloadingRecommendMultitypeBean>(), RecommendPagingContract.View2 {

    /**
     * This one instance is also returned as the paging adapter, so paging, clicks, ad cleanup and
     * tracking all read the same data list.
     */
    @Inject
    lateinit var mReloadingRecommendAdapter: ReloadingRecommendAdapter

    /**
     * Passes the presenter's list, index and scroll flags straight to the preview activity, tagged
     * with the current tab type.
     */
    override fun showItems(
        index: Int,
        reloadingMultitypeBeanList: MutableList<ReloadingMultitypeBean>,
        canScroll: Boolean,
        needRemoveFirst: Boolean
    ) {
        ReloadingPreviewActivity.startFromTab(
            requireActivity(),
            this.mTabType,
            1,
            -1L,
            index,
            reloadingMultitypeBeanList,
            canScroll,
            needRemoveFirst
        )
    }

    /**
     * Stays 0 unless the injector finds a "tabType" argument, and every load request sends this
     * value.
     */
    @Autowired(name = "tabType")
    @JvmField
    var mTabType: Int = 0

    /**
     * Grid, decoration and click listener are wired here, so they are set up once rather than on
     * each resume.
     */
    override fun onFirstResume() {
        super.onFirstResume()
        mBinding.recyclerView.apply {
            layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            adapter = mReloadingRecommendAdapter
            addItemDecoration(GridSpaceItemDecoration(requireContext(), me.charity.core.R.dimen.dp_11))
            // Any other dataType, including the -2 items that carry nativeAd, does nothing when
            // tapped.
            mReloadingRecommendAdapter.setOnItemClickListener { _, _, position ->
                val type: Int = mReloadingRecommendAdapter.getItem(position).dataType
                // -5/-4: reloading item, -3: special, -6: diversion
                when (type) {
                    -5, -4 ->{
                        startFacePreviewActivity(mReloadingRecommendAdapter.getItem(position).reloadingBean)
                    }
                    -3 -> {
                        startSpecialDetailsActivity(mReloadingRecommendAdapter.getItem(position).reloadingSpecialBean)
                    }
                    -6 -> {
                        startDiversionDetailsActivity(mReloadingRecommendAdapter.getItem(position).reloadingDiversionBean)
                    }
                }
            }
        }
    }

    /**
     * The paging base supplies the page number, and the tab type scopes the request.
     */
    override fun loadPage(pageNum: Int) {
        presenter.loadRecommendByType(mTabType, pageNum)
    }

    override val adapter: BaseQuickAdapter<ReloadingRecommendMultitypeBean, *> get() {
        return mReloadingRecommendAdapter
    }

    /**
     * A null bean shows an error toast and stops; otherwise the presenter is asked for the page
     * built around this item's customBusinessId within the current tab.
     */
    @TraceAnnotation
    fun startFacePreviewActivity(reloadingBean: ReloadingBean?) {

        if (reloadingBean == null) {
            ToastUtils2.showToast("数据异常，请稍后再试")
            return
        }

        presenter.loadRecommendPage(mTabType, reloadingBean.customBusinessId)
    }

    @TraceAnnotation
    fun startSpecialDetailsActivity(reloadingSpecialBean: ReloadingSpecialBean?) {
        if (reloadingSpecialBean == null) {
            ToastUtils2.showToast("数据异常，请稍后再试")
            return
        }
        // The detail screen receives the special's id under the "specialId" key.
        navigateFragmentAndMaybeFinish("/common/reloading/ReloadingSpecialDetailsActivity", bundleOf("specialId" to reloadingSpecialBean.id))
    }


    @TraceAnnotation
    fun startDiversionDetailsActivity(reloadingDiversionBean: ReloadingDiversionBean?) {
    }


    /**
     * Only -2 items with a non-null nativeAd are destroyed. Items with any other dataType keep
     * their ads.
     */
    fun destroyNativeAds() {
        mReloadingRecommendAdapter.data.filter { -2 == it.dataType }.forEach {
            if (it.nativeAd != null) {
                it.nativeAd!!.destroy()
            }
        }
    }


    /**
     * Sets isPostTrack on every -6 item that has a diversion bean. Items that are already set stay
     * true, and items without a bean are skipped.
     */
    fun unPostTrackToPostTrack() {
        mReloadingRecommendAdapter.data.filter { -6 == it.dataType }.filter { it -> it.reloadingDiversionBean != null }.forEach {
            if(! it.reloadingDiversionBean!!.isPostTrack){
                it.reloadingDiversionBean!!.isPostTrack = true
            }
        }
    }


    /**
     * A non-empty list is left untouched; an empty one resets the paging to page 1 and reloads it.
     */
    override fun onResumeVisible() {
        if (mReloadingRecommendAdapter.data.isEmpty()) {
            currentPage = 1
            presenter.loadRecommendByType(mTabType, 1)
        }
    }

    /**
     * onPageResult runs first so the items it adds are already in the adapter data when the
     * tracking flags are set.
     */
    override fun showRecommendPage(pageBean: BasePagingBean<ReloadingRecommendMultitypeBean>?) {
        onPageResult(pageBean)
        unPostTrackToPostTrack()
    }

    override val refreshLayout: SmartRefreshLayout get() {
        return mBinding.refreshLayout
    }

    override val recyclerView: RecyclerView get() {
        return mBinding.recyclerView
    }

    /**
     * Runs after super, and the adapter still holds its data then, so every loaded ad can be
     * reached and freed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        destroyNativeAds()
    }
}
