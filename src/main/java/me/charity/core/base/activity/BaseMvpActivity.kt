/*
 * Binds an injected presenter to the screen for the activity's lifetime and offers paging helpers
 * for a SmartRefreshLayout and a BaseQuickAdapter. onCreate attaches the presenter, with the
 * activity cast to V, and onDestroy detaches it. The shared page counter is set to 1 by refresh
 * listeners and raised by load-more. fillAdapter and finishEmptyLoad read it to decide between
 * replacing and appending the list. View callbacks send messages to ToastUtils2 and progress to
 * the loading popup.
 */
package me.charity.core.base.activity

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import mvp.base.ProxyPresenter
import mvp.MvpView
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener as OnRefreshListener
import javax.inject.Inject
import com.scwang.smart.refresh.layout.api.RefreshLayout
import toast.ToastUtils2
import me.charity.core.base.mvp.BasePagingBean

/**
 * MVP 页面基类：在 [BaseBindingActivity] 的基础上注入对应的 MVP Presenter。
 *
 * 生命周期回调自动完成 Presenter.attachView(this) / detachView() 绑定，
 * 并统一提供分页（上拉加载 & 下拉刷新）的辅助处理方法。
 *
 * @param <VB> ViewBinding 类型
 * @param <V> MvpView 类型
 * @param <P> BasePresenter<V> 类型
 */
abstract class BaseMvpActivity<VB : ViewBinding, V : mvp.base.MvpView, P : ProxyPresenter<V>> : BaseBindingActivity<VB>(),
    MvpView {


    /**
     * Must be injected before onCreate reaches attachView, or reading this lateinit property
     * throws.
     */
    @Inject
    lateinit var mPresenter: P
    /** The injected presenter under the name the screens read. */
    val presenter: P get() = mPresenter


    fun interface PagingCallback {

        fun requestPage(page: Int)

    }


    /**
     * One-based page shared by the listeners and the fill methods; it is raised before the request
     * is sent, so it holds the page being loaded.
     */
    var page = 1

    fun <T> updateAdapter(
        mSmartRefreshLayout: SmartRefreshLayout,
        baseQuickAdapter: BaseQuickAdapter<T, *>,
        bean: BasePagingBean<T>?
    ) {
        // A null bean is treated as a failed request, so the layout is still closed and the page
        // is stepped back.
        if (bean == null) {
            finishEmptyLoad(mSmartRefreshLayout, baseQuickAdapter)
        } else {
            fillAdapter(mSmartRefreshLayout, baseQuickAdapter, bean)
        }
    }

    override fun provideContext(): Context {
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mPresenter.attachView(this as V)
    }

    /**
     * Installs only the pull-to-refresh handler, so load-more never changes page here.
     */
    fun bindRefreshListener(
        mSmartRefreshLayout: SmartRefreshLayout, mPagingCallback: PagingCallback
    ) {
        mSmartRefreshLayout.setOnRefreshListener {
            page = 1
            mPagingCallback.requestPage(page)
        }
    }

    fun bindLoadListener(
        mSmartRefreshLayout: SmartRefreshLayout, mPagingCallback: PagingCallback
    ) {
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                mPagingCallback.requestPage(page)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // From page 1 this requests page 2; if that result is null, finishEmptyLoad
                // returns page to 1.
                page++
                mPagingCallback.requestPage(page)
            }
        })
    }

    fun <T> fillAdapter(
        layout: SmartRefreshLayout, adapter: BaseQuickAdapter<T, *>, bean: BasePagingBean<T>?
    ) {
        if (bean != null) {
            // Page 1 replaces the whole list and closes the header; later pages append and close
            // the footer, marking no more data when hasNextPage is false.
            if (page == 1) {
                adapter.setList(bean.data)
                if (bean.hasNextPage()) {
                    layout.finishRefresh()
                } else {
                    layout.finishRefreshWithNoMoreData()
                }
            } else {
                // An empty later page adds nothing but still finishes the load.
                if (!bean.data.isNullOrEmpty()) {
                    adapter.addData(bean.data!!)
                }
                if (bean.hasNextPage()) {
                    layout.finishLoadMore()
                } else {
                    layout.finishLoadMoreWithNoMoreData()
                }
            }
        }
    }

    override fun showProgress(msg: String) {
        showLoading(msg)
    }

    override fun provideLifecycleOwner(): LifecycleOwner {
        return this
    }

    override fun showError(msg: String) = ToastUtils2.show(msg)

    override fun showLoading(msg: String, cancelable: Boolean) = showLoadingPopup(msg, cancelable)

    override fun showToast(message: String) {
        ToastUtils2.show(message)
    }

    override fun showMessage(message: String) {
        ToastUtils2.show(message)
    }

    override fun onDestroy() {
        super.onDestroy()
        mPresenter.detachView()
    }

    fun <T> finishEmptyLoad(
        layout: SmartRefreshLayout, adapter: BaseQuickAdapter<T, *>
    ) {
        if (page == 1) {
            // A failed first page clears the list rather than keeping stale rows.
            adapter.setList(null)
            layout.finishRefresh()
        } else {
            layout.finishLoadMore()
        }
        // Undoes the load-more increment: page 3 becomes 2, so the next load-more requests 3
        // again; page 1 stays 1.
        page = if (page > 1) page - 1 else 1
    }

    fun <T> setAdapterList(
        mSmartRefreshLayout: SmartRefreshLayout, baseQuickAdapter: BaseQuickAdapter<T, *>, list: List<T>?
    ) {
        baseQuickAdapter.setList(list)
        // Sets the list without reading page and closes only the refresh header.
        mSmartRefreshLayout.finishRefresh()
    }

    override fun showProgressPopup(msg: String, cancelable: Boolean) {
        showLoadingPopup(msg, cancelable)
    }

    override fun hideProgress() {
        hideLoading()
    }
}
