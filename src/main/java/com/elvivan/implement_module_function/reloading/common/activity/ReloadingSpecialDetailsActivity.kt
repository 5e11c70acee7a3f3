/*
 * Shows one reloading special: a collapsing header with the special's cover and name, and a
 * two-column staggered list of its items that pages in through the base class. The special id
 * arrives as the "specialId" route extra and drives every presenter request. A value of -1 means
 * it was missing, and the screen closes before any loading starts. The first page is requested
 * from onResume whenever the adapter is empty, later pages through loadPage, and each page result
 * goes to showSpecialPage. Tapping an item with dataType other than -2 asks the presenter for
 * preview data, and showSpecialItems opens ReloadingPreviewActivity with it; native ads held by
 * items are released in onDestroy.
 */
package com.elvivan.implement_module_function.reloading.common.activity

import android.os.Bundle
import android.view.WindowManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import aspect.TraceAnnotation
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.gyf.immersionbar.ImmersionBar
import com.hjq.bar.TitleBar
import com.elvivan.implement_module_function.reloading.common.adapter.ReloadingAdapter
import com.elvivan.module.common.R
import com.elvivan.module.common.bean.ReloadingBean
import com.elvivan.module.common.bean.ReloadingMultitypeBean
import com.elvivan.module.common.bean.SpecialInfoBean
import com.elvivan.module.common.databinding.ActivityReloadingSpecialDetailsBinding
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import changeface.contract.SpecialInfoContract
import app.route.ext.getColorFromView
import app.route.ext.loadWebp
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import me.charity.core.base.mvp.BasePagingBean
import me.charity.core.frame.XCollapsingToolbarLayout
import me.charity.core.frame.decoration.GridSpaceItemDecoration
import app.reloading.presenter.ReloadingSpecialDetailsPresenter
import app.settings.AppSettings
import toast.ToastUtils2

/**
 * 返图专题页详情
 */
@Route(path = "/common/reloading/ReloadingSpecialDetailsActivity")
@AndroidEntryPoint
class ReloadingSpecialDetailsActivity : Hilt_ReloadingSpecialDetailsActivity<ActivityReloadingSpecialDetailsBinding, SpecialInfoContract.View2, ReloadingSpecialDetailsPresenter, ReloadingMultitypeBean>(),
    SpecialInfoContract.View2 {

    /**
     * Stays -1 unless the route injector finds a "specialId" extra; onCreate treats -1 as invalid
     * and finishes.
     */
    @Autowired(name = "specialId")
    @JvmField
    var mSpecialId: Long = -1

    /** 适配器 */
    @Inject
    lateinit var mReloadingAdapter: ReloadingAdapter

    /**
     * 专题详情
     */
    override fun showSpecialInfo(specialInfoBean: SpecialInfoBean) {
        mBinding.titleBar.setTitle(specialInfoBean.name)

        mBinding.specialCover.loadWebp(specialInfoBean.cover)
    }

    override fun shouldShowTitleBar(): Boolean {
        // Inverts whatever the base class returns, so this screen always takes the opposite of the
        // default choice.
        return !super.shouldShowTitleBar()
    }

    /**
     * 标题栏左边的点击事件
     */
    override fun onLeftClick(titleBar: TitleBar?) {
        finish()
    }

    override val refreshLayout: SmartRefreshLayout get() = mBinding.smartRefreshLayout

    override val recyclerView: RecyclerView get() = mBinding.recyclerView

    /**
     * The same injected instance is set on the RecyclerView in initView, so the paging base class
     * and the list work on one adapter.
     */
    override val adapter: BaseQuickAdapter<ReloadingMultitypeBean, *> get() = mReloadingAdapter

    /** 做一些初始化操作 */
    fun initView() {

        //加载专题详情
        presenter.loadSpecialList(mSpecialId)

        // The scrim callback fires as the header collapses or expands; shown=true switches the
        // title bar to the opaque style.
        mBinding.collapsingToolbarLayout.setOnScrimsListener { _: XCollapsingToolbarLayout, shown: Boolean ->
            onScrimsStateChange(shown)
        }

        //初始化列表
        mBinding.recyclerView.run {
            // Two vertical staggered columns, so items of different heights are laid out in
            // whichever column is shorter.
            layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            adapter = mReloadingAdapter
            addItemDecoration(GridSpaceItemDecoration(this@ReloadingSpecialDetailsActivity, me.charity.core.R.dimen.dp_11))
        }

        // The position indexes the adapter data directly; items with dataType -2 are ignored and
        // every other item goes to the preview request.
        mReloadingAdapter.setOnItemClickListener { _, _, position ->
            //判断是不是广告（dataType 为 -2）
            if (mReloadingAdapter.getItem(position).dataType == -2) return@setOnItemClickListener

            //开始对图片进行预览
            startFacePreviewActivity(mReloadingAdapter.getItem(position).reloadingBean)
        }

    }

    /**
     * 根据折叠状态切换标题栏颜色和状态栏
     */
    fun onScrimsStateChange(shown: Boolean) {
        if (shown) {
            // Collapsed header: solid c_181818 background with a white title, and the status-bar
            // padding is applied to the toolbar.
            mBinding.titleBar.setBackgroundColor(mBinding.titleBar.getColorFromView(R.color.c_181818))
            mBinding.titleBar.setTitleColor(mBinding.titleBar.getColorFromView(R.color.white))

            ImmersionBar.with(this@ReloadingSpecialDetailsActivity, false).run {
                titleBar(mBinding.toolbar)
                statusBarDarkFont(false)
                init()
            }
        } else {
            // Expanded header: background and title are both transparent so the cover shows
            // through, and the padding moves to the title bar. In both states the status-bar icons
            // stay light.
            mBinding.titleBar.setBackgroundColor(mBinding.titleBar.getColorFromView(R.color.transparent))
            mBinding.titleBar.setTitleColor(mBinding.titleBar.getColorFromView(R.color.transparent))

            ImmersionBar.with(this@ReloadingSpecialDetailsActivity, false).run {
                titleBar(mBinding.titleBar)
                statusBarDarkFont(false)
                init()
            }
        }
    }

    /**
     * 开始对图片进行预览
     */
    @TraceAnnotation
    private fun startFacePreviewActivity(reloadingBean: ReloadingBean?) {

        // A null bean only shows the error toast and sends no request.
        if (reloadingBean == null) {
            ToastUtils2.show("数据异常，请稍后再试")
            return
        }

        // The request carries the special id plus the tapped item's customBusinessId and weigh;
        // the preview itself is opened later, in showSpecialItems.
        presenter.loadSpecialInfo(mSpecialId, reloadingBean.customBusinessId, reloadingBean.weigh)
    }

    override fun showSpecialItems(startingPosition: Int, specialId: Long, reloadingBeanList: MutableList<ReloadingMultitypeBean>, shouldShowMoreButton: Boolean, shouldOpenMemberInfo: Boolean
    ) {

        //进行预览
        ReloadingPreviewActivity.startFromSpecial(activity = this,
            specialId,
            startPosition = startingPosition,
            reloadingBeanList,
            shouldShowMoreButton,
            shouldOpenMemberInfo)
    }

    /**
     * 加载更多的数据
     */
    override fun loadPage(page: Int) {
        // Page numbers come from the paging base class, while onResume asks for page 1 directly.
        presenter.loadSpecialDetail(mSpecialId, page)
    }

    override fun showSpecialPage(pagingBean: BasePagingBean<ReloadingMultitypeBean>?) {
        // 加载数据
        onPagingResult(pagingBean)
    }

    /**
     * 销毁广告对象
     */
    fun destroyAd() {
        for (multitypeBean in mReloadingAdapter.data) {
            // Only items with dataType -2 that actually hold a nativeAd are destroyed; all others
            // are skipped.
            if (multitypeBean.dataType == -2) if (multitypeBean.nativeAd != null) {
                multitypeBean.nativeAd!!.destroy()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 防止截屏
        if (!AppSettings.isPictureEnhanceOn() && !AppSettings.isAnalyticsOptIn()) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }

        // The status bar is set up here once with light icons; onScrimsStateChange redoes it on
        // each collapse change.
        ImmersionBar.setTitleBar(this, mBinding.titleBar)

        ImmersionBar.with(this, false).run {
            statusBarDarkFont(false)
            init()
        }

        //代表参数出现错误
        if (mSpecialId == -1L) {
            ToastUtils2.show("数据异常，请稍后再试")
            finish()
            return
        }

        /** 初始化标题栏 */
        mBinding.titleBar.setOnTitleBarListener(this)

        // 做一些初始化操作
        this.initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ads are destroyed after super.onDestroy, over whatever data the adapter still holds.
        destroyAd()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // An empty adapter means nothing has loaded yet or the last load produced nothing, so each
        // resume resets the page state and retries page 1.
        if (mReloadingAdapter.data.isEmpty()) {
            setPageState(page = 1)
            presenter.loadSpecialDetail(mSpecialId, 1)
        }
    }

}
