/*
 * Shows one tab's reloading items in a two-column staggered grid and opens a preview screen when
 * an item is tapped. The router fills the reloading type, tab type and tab id. Grid paging goes
 * through presenter.loadVideoPage, and onResumeVisible starts it at page 1 when the adapter is
 * empty. A tap on a non-ad item asks the presenter for a page keyed by that item's business id,
 * and the later showItems callback launches the preview with that list. Ad items (dataType -2)
 * hold native ads that are destroyed with the view.
 */
package com.elvivan.implement_module_function.reloading.common.fragment

import androidx.annotation.Keep
import aspect.TraceAnnotation
import app.contract.ListContract
import javax.inject.Inject
import app.reloading.presenter.ReloadingListPresenter
import toast.ToastUtils2
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elvivan.implement_module_function.reloading.common.activity.ReloadingPreviewActivity
import com.elvivan.implement_module_function.reloading.common.adapter.ReloadingAdapter
import com.elvivan.module.common.bean.ReloadingBean
import com.elvivan.module.common.bean.ReloadingMultitypeBean
import com.elvivan.module.common.databinding.FragmentReloadingListBinding
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import me.charity.core.base.mvp.BasePagingBean
import me.charity.core.frame.decoration.GridSpaceItemDecoration

@Keep
@Route(path = "/common/reloading/ReloadingListFragment")
class ReloadingListFragment : Hilt_ReloadingListFragment<FragmentReloadingListBinding, ListContract.ListView, ReloadingListPresenter, ReloadingMultitypeBean>(), ListContract.ListView {
    @Inject
    lateinit var mReloadingAdapter: ReloadingAdapter

    /**
     * Filled from the "reloadingType" extra and defaults to 1. It is used for grid paging and
     * passed on to the preview.
     */
    @Autowired(name = "reloadingType")
    @JvmField
    var mReloadingType = 1

    /**
     * Sent to presenter.loadPage for item taps and forwarded to the preview as changeFaceType.
     */
    @Autowired(name = "tabType")
    @JvmField
    var  mTabType = 0

    @Autowired(name = "tabId")
    @JvmField
    var  tabId = 0L

    override val recyclerView: RecyclerView get() = this.mBinding.recyclerView

    override val refreshLayout: SmartRefreshLayout get() = this.mBinding.refreshLayout

    override val adapter: BaseQuickAdapter<ReloadingMultitypeBean, *> get() {
        return this.mReloadingAdapter
    }

    override fun onFirstResume() {
        super.onFirstResume()
        this.mBinding.recyclerView.apply {
            // 设置瀑布流布局，两列，垂直排列
            this.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            this.adapter = mReloadingAdapter
            // Each call adds another decoration, so repeating this setup would stack the spacing.
            this.addItemDecoration(
                GridSpaceItemDecoration(
                    this@ReloadingListFragment.requireContext(),
                    me.charity.core.R.dimen.dp_11
                )
            )
        }
        // The position indexes the adapter data directly, so the item is read from the same list
        // the grid shows.
        mReloadingAdapter.setOnItemClickListener { _, _, position ->
            // 广告条目不响应点击
            if (mReloadingAdapter.getItem(position).dataType == -2) {
                return@setOnItemClickListener
            }
            startFacePreviewActivity(mReloadingAdapter.getItem(position).reloadingBean)
        }
    }

    @TraceAnnotation
    private fun startFacePreviewActivity(reloadingBean: ReloadingBean?) {
        // A null bean only shows an error toast; no request is made.
        if (reloadingBean == null) {
            ToastUtils2.show("数据异常，请稍后再试")
            return
        }
        // Uses the tab type rather than mReloadingType, together with the tapped item's business
        // id.
        this.presenter.loadPage(mTabType, tabId, reloadingBean.customBusinessId)
    }

    override fun loadPage(page: Int) {
        // Later grid pages reuse the same reloading type and tab id, so every page comes from one
        // list.
        this.presenter.loadVideoPage(mReloadingType, tabId,page)
    }

    override fun showPage(bean: BasePagingBean<ReloadingMultitypeBean>?) {
        this.onPageResult(bean)
    }

    override fun showItems(
        currentPage: Int, reloadingMultitypeBeanList: List<ReloadingMultitypeBean>,
        hasPrePage: Boolean, hasNextPage: Boolean
    ) {
        // The page number from the result becomes the preview's start position.
        ReloadingPreviewActivity.startFromTab(
            activity = requireActivity(),
            reloadingType = mReloadingType,
            changeFaceType = mTabType,
            tabId = tabId,
            startPosition = currentPage,
            reloadingMultitypeBeanList = reloadingMultitypeBeanList,
            hasPrePage = hasPrePage,
            hasNextPage = hasNextPage
        )
    }

    override fun onResumeVisible() {
        // Loads only when the grid is empty, so returning to a tab keeps its items; currentPage is
        // reset so the next page after this load is 2.
        if (mReloadingAdapter.data.isEmpty()) {
            this.currentPage = 1
            presenter.loadVideoPage(mReloadingType, tabId,1)
        }
    }

    /**
     * 销毁所有广告
     */
    fun destroyNativeAds() {
        mReloadingAdapter.data.forEach {
            // Only ad items are touched, and a null nativeAd is skipped.
            if (it.dataType == -2) {
                it.nativeAd?.destroy()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this.destroyNativeAds()
    }
}
