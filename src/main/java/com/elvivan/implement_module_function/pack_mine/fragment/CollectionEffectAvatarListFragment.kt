/*
 * Lists collected ReloadingBean items in a two-column staggered grid with pull-to-refresh paging
 * backed by presenter.loadCollectionPage, and each returned page goes through showPage into
 * setPagingData2. Tapping an item does not navigate at once: it asks the presenter for preview
 * data with loadPreviewPage, and the answer arrives in showList, which starts
 * ReloadingPreviewActivity for a result. An OK result resets page to 1 and reloads the list.
 * onResumeVisible also reloads page 1 whenever the adapter holds no data.
 */
package com.elvivan.implement_module_function.pack_mine.fragment

import aspect.TraceAnnotation
import android.app.Activity
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.annotation.Keep
import app.collection.presenter.CollectionEffectAvatarListPresenter
import toast.ToastUtils2
import com.alibaba.android.arouter.facade.annotation.Route
import com.elvivan.implement_module_function.pack_mine.adapter.MyCollectionEffectPictureAdapter
import com.elvivan.implement_module_function.reloading.common.activity.ReloadingPreviewActivity
import com.elvivan.module.common.bean.ReloadingBean
import com.elvivan.module.common.bean.ReloadingMultitypeBean
import com.elvivan.module.common.databinding.FragmentMyCollectionListBinding
import javax.inject.Inject
import me.charity.core.base.mvp.BasePagingBean
import me.charity.core.frame.decoration.GridSpaceItemDecoration
import mvp.contracts.ReloadingMultitypeContract

@Keep
@Route(path = "/common/mine/CollectionEffectAvatarListFragment")
class CollectionEffectAvatarListFragment :
    Hilt_CollectionEffectAvatarListFragment<FragmentMyCollectionListBinding, ReloadingMultitypeContract.View2, CollectionEffectAvatarListPresenter>(),
    ReloadingMultitypeContract.View2 {

    @Inject
    lateinit var mMyCollectionEffectPictureAdapter: MyCollectionEffectPictureAdapter

    override fun onFirstResume() {
        mMyCollectionEffectPictureAdapter.setOnItemClickListener { _, _, position ->
            startFacePreviewActivity(mMyCollectionEffectPictureAdapter.getItem(position))
        }
        // Two vertical columns, spaced by the dp_11 decoration added below; the decoration is
        // added here once, since repeated calls would stack spacing.
        mBinding.recyclerView.layoutManager =
            StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        mBinding.recyclerView.adapter = mMyCollectionEffectPictureAdapter
        mBinding.recyclerView.addItemDecoration(
            GridSpaceItemDecoration(
                requireContext(),
                me.charity.core.R.dimen.dp_11
            )
        )

        // 设置下拉刷新功能
        setRefreshPaging(mBinding.refreshLayout) {
            // setRefreshPaging supplies the page number to load as it, and the presenter answers
            // through showPage.
            presenter.loadCollectionPage(it)
        }
    }

    override fun onPaused() {
        // Closes any open refresh header or loading footer, so the layout is not left stuck
        // mid-refresh while the fragment is paused.
        mBinding.refreshLayout.closeHeaderOrFooter()
    }

    override fun showPage(data: BasePagingBean<ReloadingBean>?) {
        // The refresh layout is passed along with the adapter so that one call can both fill the
        // list and end the refresh or load-more state; data may be null.
        setPagingData2(mBinding.refreshLayout, mMyCollectionEffectPictureAdapter, data)
    }

    /**
     * 布局适配器item点击回调
     */
    @TraceAnnotation
    private fun startFacePreviewActivity(effectPictureBean: ReloadingBean?) {
        // With no bean there are no ids to request, so the user gets a toast and no preview load
        // starts.
        if (effectPictureBean == null) {
            ToastUtils2.show("数据异常，请稍后再试")
            return
        }
        // Both the collection id and the item id go to the presenter, whose reply comes back in
        // showList.
        presenter.loadPreviewPage(effectPictureBean.collection_id, effectPictureBean.id)
    }

    /**
     * 获取到预览页面的数据进行页面跳转
     */
    override fun showList(
        startPosition: Int,
        reloadingMultitypeBeanList: List<ReloadingMultitypeBean>,
        hasPrePage: Boolean,
        hasNextPage: Boolean
    ) {
        // pageFrom 3 and reloadingType 4 are fixed for this screen. The start position, item list
        // and page flags are forwarded unchanged from the presenter's reply.
        getHelper().startActivityForResult(
            ReloadingPreviewActivity::class.java,
            bundleOf(
                "pageFrom" to 3,
                "reloadingType" to 4,
                "startPosition" to startPosition,
                "reloadingMultitypeBeanList" to reloadingMultitypeBeanList,
                "hasPrePage" to hasPrePage,
                "hasNextPage" to hasNextPage
            )
        ) { resultCode, data ->
            if (resultCode == Activity.RESULT_OK) {
                // Only RESULT_OK triggers a reload from page 1; any other result code leaves the
                // current list as it is.
                page = 1
                presenter.loadCollectionPage(page)
            }
        }
    }

    override fun onResumeVisible() {
        // Reloading only when empty keeps already loaded pages on return; page is reset so paging
        // restarts from 1.
        if (mMyCollectionEffectPictureAdapter.data.isEmpty()) {
            page = 1
            presenter.loadCollectionPage(1)
        }
    }
}
