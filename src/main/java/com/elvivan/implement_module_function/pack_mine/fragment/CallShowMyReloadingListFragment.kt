/*
 * Loads pages of ReloadingBean items through the presenter's loadPurchasedVideos and shows them in
 * a two-column staggered grid. Each page comes back through showPage and is handed to the base
 * class's onPageResult, which reaches the list through the adapter, refreshLayout and recyclerView
 * overrides. List setup happens in onFirstResume. A tapped item opens either a preview screen or a
 * remake screen, depending on whether its video file is on disk.
 */
package com.elvivan.implement_module_function.pack_mine.fragment

import aspect.TraceAnnotation
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.annotation.Keep
import app.collection.presenter.CallShowMyReloadingListPresenter
import app.route.ext.navigateFragmentAndMaybeFinish
import app.settings.FileStorage
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elvivan.implement_module_function.pack_mine.adapter.CallShowManageAdapter
import com.elvivan.module.common.bean.ReloadingBean
import com.elvivan.module.common.databinding.FragmentCallShowManageListBinding
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import javax.inject.Inject
import me.charity.core.base.mvp.BasePagingBean
import me.charity.core.frame.decoration.GridSpaceItemDecoration
import mvp.contracts.ReloadingPagingContract
import app.util.FileHashUtils

@Keep
@Route(path = "/common/mine/CallShowMyReloadingListFragment")
class CallShowMyReloadingListFragment :
    Hilt_CallShowMyReloadingListFragment<FragmentCallShowManageListBinding, ReloadingPagingContract.View2, CallShowMyReloadingListPresenter, ReloadingBean>(),
    ReloadingPagingContract.View2 {

    @Inject
    lateinit var mCallShowManageAdapter: CallShowManageAdapter

    /**
     * addItemDecoration appends rather than replaces, so repeating this setup would stack spacing
     * decorations; it belongs in a first-resume hook, not a per-resume one.
     */
    override fun onFirstResume() {
        super.onFirstResume()
        mCallShowManageAdapter.setOnItemClickListener { _, _, position ->
            startCallShowDetailsActivity(mCallShowManageAdapter.getItem(position))
        }

        // Two columns, scrolling vertically, with items of uneven height packed into the shorter
        // column.
        mBinding.recyclerView.layoutManager =
            StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        mBinding.recyclerView.adapter = mCallShowManageAdapter
        mBinding.recyclerView.addItemDecoration(
            GridSpaceItemDecoration(
                requireContext(),
                me.charity.core.R.dimen.dp_11
            )
        )
    }

    /**
     * The page number goes to the presenter unchanged; the result arrives asynchronously through
     * showPage.
     */
    override fun loadPage(pageNumber: Int) {
        presenter.loadPurchasedVideos(pageNumber)
    }

    override val adapter: BaseQuickAdapter<ReloadingBean, *>
        get() = mCallShowManageAdapter

    /**
     * A null page is passed on as is, so onPageResult decides how a failed load is shown.
     */
    override fun showPage(data: BasePagingBean<ReloadingBean>?) {
        onPageResult(data)
    }

    /**
     * 布局适配器item点击回调
     */
    @TraceAnnotation
    private fun startCallShowDetailsActivity(reloadingBean: ReloadingBean) {
        // The route is chosen only by whether a ringtone video file exists at the path built from
        // customBusinessId: if it exists, the preview screen opens; otherwise the remake screen
        // opens. Both receive the same bean under the key "bean".
        if (FileHashUtils.isFileExists(FileStorage.getRingtoneVideoPath(reloadingBean.customBusinessId))) {
            navigateFragmentAndMaybeFinish(
                "/common/mine/MyCallShowPreviewActivity",
                bundleOf("bean" to reloadingBean)
            )
        } else {
            navigateFragmentAndMaybeFinish(
                "/common/mine/RemakeCallShowActivity",
                bundleOf("bean" to reloadingBean)
            )
        }
    }

    override fun onResumeVisible() {
        super.onResumeVisible()
        // Page 1 is reloaded only when nothing is loaded, so returning to a filled list keeps its
        // scroll position and its pages. currentPage is reset first so that later paging continues
        // from page 1.
        if (mCallShowManageAdapter.data.isEmpty()) {
            currentPage = 1
            presenter.loadPurchasedVideos(1)
        }
    }

    /**
     * The base paging class drives refresh and load-more through these two views.
     */
    override val refreshLayout: SmartRefreshLayout get() = mBinding.refreshLayout

    override val recyclerView: RecyclerView get() = mBinding.recyclerView

}
