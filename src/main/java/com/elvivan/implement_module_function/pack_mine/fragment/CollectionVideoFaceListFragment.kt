/*
 * Shows the user's collected face items in a two-column staggered grid, paged through the refresh
 * layout and the presenter's loadCollectionPage. Tapping an item sends its collection_id and
 * customBusinessId to the presenter's loadPreviewPage. showList opens the preview screen with the
 * list it is given, and an OK result reloads from page 1. Data loads on first visible resume and
 * again whenever the adapter becomes empty.
 */
package com.elvivan.implement_module_function.pack_mine.fragment

import android.app.Activity
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.collection.presenter.CollectionVideoFaceListPresenter
import aspect.TraceAnnotation
import com.alibaba.android.arouter.facade.annotation.Route
import com.elvivan.implement_module_function.pack_mine.adapter.MyCollectionFaceAdapter
import com.elvivan.implement_module_function.reloading.common.activity.ReloadingPreviewActivity
import com.elvivan.module.common.bean.ReloadingBean
import com.elvivan.module.common.bean.ReloadingMultitypeBean
import com.elvivan.module.common.databinding.FragmentMyCollectionListBinding
import javax.inject.Inject
import androidx.annotation.Keep
import toast.ToastUtils2
import me.charity.core.R
import me.charity.core.base.mvp.BasePagingBean
import me.charity.core.frame.decoration.GridSpaceItemDecoration
import mvp.contracts.ReloadingUserListContract

@Keep
@Route(path = "/common/mine/CollectionVideoFaceListFragment")
class CollectionVideoFaceListFragment : Hilt_CollectionVideoFaceListFragment<FragmentMyCollectionListBinding, ReloadingUserListContract.View2, CollectionVideoFaceListPresenter>(), ReloadingUserListContract.View2 {
    /**
     * Injected adapter shared by the click handler, setPagingData2 and the empty check in
     * onResumeVisible.
     */
    @Inject
    lateinit var mMyCollectionFaceAdapter: MyCollectionFaceAdapter

    override fun onFirstResume() {
        // getItem can yield null for the position; startFacePreviewActivity handles that case.
        mMyCollectionFaceAdapter.setOnItemClickListener { _, _, position-> startFacePreviewActivity(mMyCollectionFaceAdapter.getItem(position)) }
        mBinding.recyclerView.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        mBinding.recyclerView.adapter = mMyCollectionFaceAdapter
        mBinding.recyclerView.addItemDecoration(GridSpaceItemDecoration(requireContext(), R.dimen.dp_11))

        // Each page number the refresh layout asks for goes straight to the presenter; results
        // come back through showPage.
        setRefreshPaging(mBinding.refreshLayout) { nextPage-> presenter.loadCollectionPage(nextPage) }
    }

    override fun onPaused() {
        // Closes any open refresh header or footer so the indicator is not left showing while the
        // fragment is paused.
        mBinding.refreshLayout.closeHeaderOrFooter()
    }

    override fun showList(startPosition: Int, reloadingMultitypeBeanList: List<ReloadingMultitypeBean>, hasPrePage: Boolean, hasNextPage: Boolean) {
        // The list, start position and the two paging flags are forwarded as given; pageFrom and
        // reloadingType are fixed values.
        getHelper().startActivityForResult(ReloadingPreviewActivity::class.java, bundleOf(
            "pageFrom" to 3,
            "reloadingType" to 1,
            "startPosition" to startPosition,
            "reloadingMultitypeBeanList" to reloadingMultitypeBeanList,
            "hasPrePage" to hasPrePage,
            "hasNextPage" to hasNextPage,
        )) { result, _-> if (result == Activity.RESULT_OK) {
            // the preview may have changed the collection, so reload from the first page
            page = 1
            presenter.loadCollectionPage(page)
        } }
    }

    @TraceAnnotation
    private fun startFacePreviewActivity(reloadingBean: ReloadingBean?) {
        // A null item skips the presenter call and shows a toast message instead.
        reloadingBean?.let {
            presenter.loadPreviewPage(it.collection_id, it.customBusinessId)
        } ?: "数据异常，请稍后再试".let(ToastUtils2::showToast)
    }

    override fun onResumeVisible() {
        // Only an empty list triggers a load, so returning to a filled grid keeps its items; page
        // is reset to 1 so later paging continues from the first page.
        if (mMyCollectionFaceAdapter.data.isEmpty()) {
            page = 1
            presenter.loadCollectionPage(1)
        }
    }

    override fun showPage(bean: BasePagingBean<ReloadingBean>?) {
        // setPagingData2 gets both the refresh layout and the adapter, so it can fill the list and
        // settle the refresh state in one call.
        setPagingData2(mBinding.refreshLayout, mMyCollectionFaceAdapter, bean)
    }
}
