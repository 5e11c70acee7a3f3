/*
 * Adds an injected presenter and SmartRefreshLayout paging on top of BaseBindingFragment. The
 * presenter is attached in onViewCreated and detached in onDestroyView. A shared page counter
 * starting at 1 is reset by refresh and advanced by load-more, then handed to a PagingCallback.
 * Results come back through setPagingData2 or setListData, which fill the adapter and finish the
 * refresh or load-more state.
 */
package me.charity.core.base.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import javax.inject.Inject
import me.charity.core.base.mvp.BasePagingBean
import mvp.base.ProxyPresenter
import mvp.MvpView
import toast.ToastUtils2

/**
 * MVP Fragment 基类，含下拉刷新与分页加载的处理
 */
abstract class BaseMvpFragment< VB:ViewBinding?, V: mvp.base.MvpView, P:ProxyPresenter<V>> : BaseBindingFragment<VB>(), MvpView
{@Inject
    // Must be injected before onViewCreated, or the attach call throws
    // UninitializedPropertyAccessException.
    lateinit var mPresenter : P
    /** The injected presenter under the name the screens read. */
    val presenter: P get() = mPresenter
    /**
     * 页码 从1开始 ，可用于设置第几页
     */
    @JvmField
    var page = 1


    fun setRefreshPaging(mSmartRefreshLayout: SmartRefreshLayout, mPagingCallback: PagingCallback) {
        // Load-more advances the page before calling back: from page 2, onLoadMore requests page
        // 3.
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                this@BaseMvpFragment.page = 1
                mPagingCallback.loadPage(page)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                this@BaseMvpFragment.page = this@BaseMvpFragment.page + 1
                mPagingCallback.loadPage(page)
            }

        });
    }

    // Refresh only; page resets to 1 and load-more is not wired.
    fun setRefreshListener(mSmartRefreshLayout: SmartRefreshLayout, mPagingCallback: PagingCallback) {
        mSmartRefreshLayout.setOnRefreshListener {
            page = 1
            mPagingCallback.loadPage(page)
        }
    }

    fun  getPageNumber(): Int {
        return page
    }

    fun setPageNumber(page: Int) {
        this.page = page
    }

    private fun<T> setPagingData(mSmartRefreshLayout: SmartRefreshLayout, baseQuickAdapter: BaseQuickAdapter<T, *>, bean: BasePagingBean<T>?) {
        if (bean != null) {
            // Page 1 replaces the list, later pages append, and each branch closes only the
            // gesture that matches it.
            if (page == 1) {
                baseQuickAdapter.setList(bean?.data)
                if (bean.hasNextPage()) {
                    //默认 加载完成时候 可以再次加载更多，这里多了一次网络请求判断
                    mSmartRefreshLayout.finishRefresh()
                } else {
                    //加载完成，没有更多数据
                    mSmartRefreshLayout.finishRefreshWithNoMoreData()
                }
            } else {
                // An empty later page appends nothing but still finishes load-more, with
                // no-more-data when the bean says so.
                if (bean.data != null && bean.data!!.isNotEmpty()) baseQuickAdapter.addData(
                    bean.data!!
                )
                if (bean.hasNextPage()) {
                    //默认 加载完成时候 可以再次加载更多，这里多了一次网络请求判断
                    mSmartRefreshLayout.finishLoadMore()
                } else {
                    //加载完成，没有更多数据
                    mSmartRefreshLayout.finishLoadMoreWithNoMoreData()
                }
            }
        }
    }

    /**
     * 当如果后台没有返回数据的话的处理
     *
     * @param mSmartRefreshLayout
     * @param baseQuickAdapter
     * @param bean
     * @param <T>
     */
    fun <T> setPagingData2(mSmartRefreshLayout: SmartRefreshLayout, baseQuickAdapter: BaseQuickAdapter<T, *>, bean: BasePagingBean<T>?) {
        if (bean == null) {
            // A null bean counts as a failed load and goes to the rollback path.
            setEmptyPaging(mSmartRefreshLayout, baseQuickAdapter)
        } else {
            setPagingData(mSmartRefreshLayout, baseQuickAdapter, bean)
        }
    }

    /**
     * 当适配器需要添加的数据集合没有分页的话可以使用这里
     *
     * @param mSmartRefreshLayout mSmartRefreshLayout
     * @param baseQuickAdapter    baseQuickAdapter
     * @param list                数据集合
     */
    fun <T> setListData(mSmartRefreshLayout: SmartRefreshLayout, baseQuickAdapter: BaseQuickAdapter<T, *>, list: List<T>?) {
        baseQuickAdapter.setList(list)
        // Ends only the refresh; page is left unchanged.
        mSmartRefreshLayout.finishRefresh()
    }

    private fun<T>  setEmptyPaging(
        mSmartRefreshLayout: SmartRefreshLayout,
        baseQuickAdapter: BaseQuickAdapter<T, *>,
    ) {
        if (page == 1) {
            // On the first page the list is cleared to an empty adapter.
            baseQuickAdapter.setList(null)
            mSmartRefreshLayout.finishRefresh()
        } else {
            mSmartRefreshLayout.finishLoadMore()
        }
        // Rolls the counter back so a retry asks for the same page: a failed load of page 3 leaves
        // page at 2, and the next load-more requests 3 again. Page never drops below 1.
        page = if (page > 1) page - 1 else 1
    }

    override fun  showMessage(msg: String) {
        ToastUtils2.showToast(msg)
    }

    override fun  showLoading(msg: String?) {
        showLoadingMessage(msg)
    }

    override fun  showLoading(msg: String, cancelable: Boolean) {
        super.showLoadingTitle(msg,cancelable)
    }

    override fun  hideLoading() {
        super.showLoading()
    }

    override fun  showError(msg: String) {
        ToastUtils2.showToast(msg)
    }

    override fun  provideContext(): Context {
        return requireContext()
    }

    // viewLifecycleOwner exists only between onCreateView and onDestroyView and throws
    // IllegalStateException outside it.
    override fun provideLifecycleOwner(): LifecycleOwner = viewLifecycleOwner

    override fun  getLifecycleOwner(): LifecycleOwner {
        return viewLifecycleOwner
    }

    override fun  onDestroyView() {
        super.onDestroyView()
        // Detaches alongside the view so the presenter does not keep driving a destroyed view.
        mPresenter.detachView()
    }

    override fun  onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attaches after super.onViewCreated has already run onViewReady, so presenter calls made
        // from onViewReady happen before attachView. The cast to V is unchecked.
        mPresenter.attachView(this as V)
    }

    // Declared as a fun interface, so callers can pass a lambda that receives the page number.
    fun interface PagingCallback {
        fun loadPage(page: Int)
    }
}
