/*
 * Shows the user's collected media items in a two-column staggered grid with pull-to-refresh
 * paging, backed by CollectionMediaListPresenter through the ReloadingUserContract view. Page
 * requests go through presenter.loadCollectionPage and come back in showPage. A tapped item's
 * collection_id and customBusinessId go to presenter.loadPreviewPage, and showList opens the
 * preview with reloadingType 2. The inherited page counter is reset to 1 wherever the list is
 * reloaded from the start.
 */
package com.elvivan.implement_module_function.pack_mine.fragment

import android.app.Activity
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import aspect.TraceAnnotation
import com.alibaba.android.arouter.facade.annotation.Route
import com.elvivan.implement_module_function.pack_mine.adapter.MyCollectionFaceAdapter
import com.elvivan.implement_module_function.reloading.common.activity.ReloadingPreviewActivity
import com.elvivan.module.common.bean.ReloadingBean
import com.elvivan.module.common.bean.ReloadingMultitypeBean
import com.elvivan.module.common.databinding.FragmentMyCollectionListBinding
import mvp.contracts.ReloadingUserContract
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import me.charity.core.base.mvp.BasePagingBean
import me.charity.core.frame.decoration.GridSpaceItemDecoration
import app.collection.presenter.CollectionMediaListPresenter
import toast.ToastUtils2

@AndroidEntryPoint
@Route(path = "/common/mine/CollectionPictureSingingListFragment")
class CollectionPictureSingingListFragment : Hilt_CollectionPictureSingingListFragment<FragmentMyCollectionListBinding, ReloadingUserContract.View2, CollectionMediaListPresenter>(), ReloadingUserContract.View2 {

    @Inject
    lateinit var mMyCollectionFaceAdapter: MyCollectionFaceAdapter

    override fun onFirstResume() {
        // The item at the tapped position may be null, and startFacePreviewActivity handles that
        // case with a toast.
        mMyCollectionFaceAdapter.setOnItemClickListener { adapter, view, position ->
            startFacePreviewActivity(mMyCollectionFaceAdapter.getItem(position))
        }

        mBinding.recyclerView.apply {
            // Two vertical columns; items keep their own heights, so columns can end at different
            // offsets.
            layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            adapter = mMyCollectionFaceAdapter
            addItemDecoration(GridSpaceItemDecoration(requireContext(), me.charity.core.R.dimen.dp_11))
        }
        // Each pull-to-refresh or load-more passes the requested page number straight to the
        // presenter.
        setRefreshPaging(mBinding.refreshLayout) { page ->
            presenter.loadCollectionPage(page)
        }
    }

    override fun showList(
        startPosition: Int,
        reloadingMultitypeBeanList: List<ReloadingMultitypeBean>,
        hasPrePage: Boolean,
        hasNextPage: Boolean
    ) {
        // Opens the preview with the given list and paging flags, and the result's extras are
        // ignored. A RESULT_OK result resets the counter and fetches page 1 again, and any other
        // code keeps the current list.
        getHelper().startActivityForResult(
            ReloadingPreviewActivity::class.java, bundleOf(
                "pageFrom" to 3,
                "reloadingType" to 2,
                "startPosition" to startPosition,
                "reloadingMultitypeBeanList" to reloadingMultitypeBeanList,
                "hasPrePage" to hasPrePage,
                "hasNextPage" to hasNextPage
            )
        ) { resultCode, _ ->
            if (resultCode == Activity.RESULT_OK) {
                // Setting page before the request keeps the shared counter in step, so the next
                // load-more asks for page 2.
                page = 1
                presenter.loadCollectionPage(page)
            }
        }
    }

    override fun showPage(bean: BasePagingBean<ReloadingBean>?) {
        // Hands the page, null included, to setPagingData2 together with the refresh layout and
        // adapter it updates.
        setPagingData2(mBinding.refreshLayout, mMyCollectionFaceAdapter, bean)
    }

    override fun onPaused() {
        // Closes a refresh header or loading footer that is still open when the fragment pauses.
        mBinding.refreshLayout.closeHeaderOrFooter()
    }

    //如果没有数据就加载一遍
    override fun onResumeVisible() {
        // Skips the request when items are already loaded, so resuming does not reset the list or
        // the counter.
        if (mMyCollectionFaceAdapter.data.isEmpty()) {
            page = 1
            presenter.loadCollectionPage(1)
        }
    }

    //跳转预览界面
    @TraceAnnotation
    private fun startFacePreviewActivity(reloadingBean: ReloadingBean?) {
        if (reloadingBean == null) {
            ToastUtils2.showToast("数据异常，请稍后再试")
            return
        }

        // The presenter receives only the item's collection_id and customBusinessId.
        presenter.loadPreviewPage(reloadingBean.collection_id, reloadingBean.customBusinessId)
    }

}
