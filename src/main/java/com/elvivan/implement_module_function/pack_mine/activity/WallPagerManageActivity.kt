/*
 * Shows a two-column staggered grid of ReloadingBean items that WallPagerManagePresenter loads
 * page by page, and sends a tapped item to one of two screens. onCreate styles the window and the
 * title bar, then calls initView. initView wires up the adapter, the list and the load listener,
 * then asks for page 1. The presenter answers through showPage, which passes each page to
 * updateAdapter along with the refresh layout and the injected adapter.
 */
package com.elvivan.implement_module_function.pack_mine.activity

import android.os.Bundle
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import aspect.TraceAnnotation
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.elvivan.implement_module_function.pack_mine.adapter.WallPagerManageAdapter
import com.elvivan.module.common.bean.ReloadingBean
import com.elvivan.module.common.databinding.ActivityWallPagerManageBinding
import mvp.contracts.ReloadingContract
import dagger.hilt.android.AndroidEntryPoint
import app.route.ext.getColorFromView
import app.route.ext.getDrawableFromView
import app.route.ext.navigateFromActivity
import javax.inject.Inject
import androidx.annotation.Keep
import me.charity.core.base.mvp.BasePagingBean
import me.charity.core.frame.decoration.GridSpaceItemDecoration
import app.collection.presenter.WallPagerManagePresenter
import app.settings.AppSettings
import app.settings.FileStorage
import app.util.FileHashUtils

@Keep
@Route(path = "/common/mine/WallPagerManageActivity")
@AndroidEntryPoint
class WallPagerManageActivity :
    Hilt_WallPagerManageActivity<ActivityWallPagerManageBinding, ReloadingContract.View2, WallPagerManagePresenter>(),
    ReloadingContract.View2 {

    /**
     * Hilt fills this during super.onCreate, so it can only be used after that call; initView and
     * showPage both read it.
     */
    @Inject
    lateinit var mWallPagerManageAdapter: WallPagerManageAdapter


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The secure flag is added only when both settings are off. If either setting is on, the
        // window can be captured in screenshots.
        if (!AppSettings.isPictureEnhanceOn() && !AppSettings.isAnalyticsOptIn()) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
        // statusBarDarkFont(false) asks for light status-bar text and icons; init() must come last
        // so the settings above are applied.
        ImmersionBar.with(this, false).apply {
            statusBarDarkFont(false)
            init()
        }
        // If titleBar is null, the icon, background and title setup is skipped.
        titleBar?.apply {
            setLeftIcon(getDrawableFromView(me.charity.core.R.mipmap.ic_white_finish))
            setBackgroundColor(getColorFromView(com.elvivan.module.common.R.color.c_181818))
            setTitle("壁纸秀管理")
            setTitleColor(getColorFromView(com.elvivan.module.common.R.color.white))
        }
        initView()
    }

    fun initView() {
        // The clicked position goes straight into getItem, so it must match the adapter's current
        // list.
        mWallPagerManageAdapter.setOnItemClickListener { _, _, position ->
            val reloadingBean = mWallPagerManageAdapter.getItem(position)
            startWallPagerDetailsActivity(reloadingBean)
        }
        mBinding.recyclerView.apply {
            // Two vertical columns whose items can differ in height.
            layoutManager = StaggeredGridLayoutManager(2, RecyclerView.VERTICAL)
            adapter = mWallPagerManageAdapter
            addItemDecoration(GridSpaceItemDecoration(this@WallPagerManageActivity, me.charity.core.R.dimen.dp_11))
        }
        // Later pages come through this callback with the page number it receives, using the same
        // presenter method as the first load.
        bindLoadListener(mBinding.refreshLayout) { pageNo: Int ->
            mPresenter.loadPurchasedVideos(pageNo)
        }
        // Starts the first load directly instead of waiting for the refresh layout to trigger it.
        mPresenter.loadPurchasedVideos(1)
    }

    @TraceAnnotation
    private fun startWallPagerDetailsActivity(reloadingBean: ReloadingBean) {
        // Whether a local file exists at the path derived from customBusinessId decides the route:
        // preview if it exists, remake otherwise. Both screens get the same bean under the key
        // "bean".
        if (FileHashUtils.isExists(FileStorage.getVideoFilePath(reloadingBean.customBusinessId))) {
            navigateFromActivity("/common/mine/MyWallPagerPreviewActivity", bundleOf("bean" to reloadingBean))
        } else {
            navigateFromActivity("/common/mine/RemakeWallPagerActivity", bundleOf("bean" to reloadingBean))
        }
    }

    /**
     * Data may be null and is passed through unchanged to updateAdapter.
     */
    override fun showPage(data: BasePagingBean<ReloadingBean>?) {
        updateAdapter(mBinding.refreshLayout, mWallPagerManageAdapter, data)
    }

}
