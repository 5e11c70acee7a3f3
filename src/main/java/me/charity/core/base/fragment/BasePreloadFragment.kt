/*
 * Loads a paged list into a RecyclerView inside a SmartRefreshLayout, with an injected presenter
 * attached to the fragment for the life of its view. Pull-to-refresh, the footer's load-more and a
 * scroll listener all go through updatePageAndLoad. That method picks the page and calls the
 * subclass's loadPage. The scroll listener fires when fewer than pageSize items remain after the
 * last visible one. The subclass passes each response back through onPageResult: a bean replaces
 * or appends adapter data and sets the no-more-data flag, while null rolls the page back. While
 * currentPage equals lastRequestJobNumber a request is in flight, so further loads are dropped and
 * a refresh waits for the result.
 */
package me.charity.core.base.fragment

import javax.inject.Inject
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener as OnRefreshListener
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewbinding.ViewBinding
import util.ArrayUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import toast.ToastUtils2
import com.scwang.smart.refresh.layout.api.RefreshLayout
import me.charity.core.base.mvp.BasePagingBean
import mvp.base.MvpView
import mvp.base.MvpPresenter

/**
 * 通用带预加载功能的Fragment
 */
abstract class BasePreloadFragment<VB : ViewBinding, V : MvpView, P : MvpPresenter<V>, T>() :
    BaseBindingFragment<VB>(), MvpView {
    /** 当前页数 */
    var currentPage = 1
        set(value) {
            // Assigning a page marks it as not in flight, because lastRequestJobNumber lands one
            // below it. Every assignment to currentPage inside the class goes through this setter,
            // including those in updatePageAndLoad and resetPageOnError.
            field = value
            lastRequestJobNumber = value - 1
        }

    @Inject
    lateinit var mPresenter: P
    /** The injected presenter under the name the screens read. */
    val presenter: P get() = mPresenter

    // 最后一个可见item的位置
    private var lastVisiblePosition = 0

    // 上一个请求的页码
    private var lastRequestJobNumber = 0

    // 没有更多数据
    private var noMoreData = false

    // 下拉刷新前的页码，刷新失败时恢复
    private var pageBeforeRefresh = 1

    // 上一个Job未返回时收到的下拉刷新，等它返回后再执行
    private var refreshWaiting = false

    // RecyclerView的滚动监听
    private val preloadScrollListener = object : RecyclerView.OnScrollListener() {
        // Runs on every scroll delta, but the position comparison limits the work to one check per
        // change of the last visible item. Example with pageSize 10: 25 items and last visible
        // position 17 leave 8, which is below 10, so the next page is requested.
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val layoutManager = recyclerView.layoutManager
            if (layoutManager is LinearLayoutManager) {
                // 线性布局
                if (lastVisiblePosition != layoutManager.findLastVisibleItemPosition()) {
                    // Returning before lastVisiblePosition is stored means the same position is
                    // checked again once a refresh or an error clears noMoreData.
                    if (noMoreData) return
                    lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
                    // 剩余条目少于pageSize时加载下一页
                    if (adapter.itemCount - lastVisiblePosition < pageSize) {
                        updatePageAndLoad(false)
                    }
                }
            } else if (layoutManager is GridLayoutManager) {
                // 网格布局
                if (lastVisiblePosition != layoutManager.findLastVisibleItemPosition()) {
                    lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
                    if (adapter.itemCount - lastVisiblePosition < pageSize) {
                        if (noMoreData) return
                        updatePageAndLoad(false)
                    }
                }
            } else if (layoutManager is StaggeredGridLayoutManager) {
                // 瀑布流布局
                val findLastCompletelyVisibleItemPositions =
                    layoutManager.findLastCompletelyVisibleItemPositions(null)
                // The largest of the per-span last completely visible positions stands for the end
                // of the list; a null result skips the check.
                val lastPosition =
                    ArrayUtils.maxOrNull(findLastCompletelyVisibleItemPositions)
                if (lastPosition != null && lastVisiblePosition != lastPosition) {
                    if (noMoreData) return
                    lastVisiblePosition = lastPosition
                    if (adapter.itemCount - lastVisiblePosition < pageSize) {
                        updatePageAndLoad(false)
                    }
                }
            }
        }
    }

    /**
     * 请求失败处理
     */
    private fun resetPageOnError() {
        noMoreData = false
        // Rolls back the page that failed; a failed refresh returns to the page held before it. If
        // page 3 fails, currentPage becomes 2 and lastRequestJobNumber becomes 1, so scrolling can
        // request page 3 again.
        currentPage = if (currentPage > 1) currentPage - 1 else pageBeforeRefresh
        lastRequestJobNumber = currentPage - 1
        refreshLayout.closeHeaderOrFooter()
    }

    /**
     * 处理数据
     */
    private fun handlePageData(bean: BasePagingBean<T>) {
        // Clears the in-flight mark for the page just answered, so the next scroll or footer load
        // can go ahead.
        lastRequestJobNumber = currentPage - 1
        bean?.let {
            // 第一页
            if (currentPage == 1) {
                // Page 1 replaces the whole list, which is how a refresh drops the pages loaded
                // before it.
                adapter.setList(bean.data)
                if (bean.hasNextPage()) {
                    noMoreData = false
                    refreshLayout.finishRefresh()
                } else {
                    noMoreData = true
                    refreshLayout.finishRefreshWithNoMoreData()
                }
            } else {
                // 需要上拉加载更多的页面
                if (!it.data.isNullOrEmpty()) {
                    // Later pages append. An empty or null page adds nothing but still sets the
                    // footer state from hasNextPage.
                    adapter.addData(bean.data!!)
                }
                if (bean.hasNextPage()) {
                    noMoreData = false
                    refreshLayout.finishLoadMore()
                } else {
                    noMoreData = true
                    refreshLayout.finishLoadMoreWithNoMoreData()
                }
            }
        }
    }

    /**
     * 更新页码且加载数据
     * @param refresh 下拉刷新还是上拉加载
     */
    private fun updatePageAndLoad(refresh: Boolean) {
        // 在上一个Job未完成的情况下，再次进入onScroll的时候，不能继续触发加载更多
        // 下拉刷新则等该Job返回后执行
        if (currentPage == lastRequestJobNumber) {
            // A refresh that arrives while a job is pending is remembered and run by onPageResult.
            // A load-more is dropped, and the scroll listener fires again on the next position
            // change.
            if (refresh) refreshWaiting = true
            return
        }
        if (refresh) {
            // Refresh always restarts from page 1 and marks it as in flight, so load more waits
            // for the first page.
            pageBeforeRefresh = currentPage
            currentPage = 1
            lastRequestJobNumber = 1
        } else {
            // The increment goes through the setter; the next line then marks the new page as in
            // flight.
            currentPage++
            lastRequestJobNumber = currentPage
        }
        loadPage(currentPage)
    }

    /**
     * 加载页面
     * @param page 加载页面的页码
     */
    abstract fun loadPage(page: Int)

    /**
     * 当页面请求回调
     */
    fun onPageResult(bean: BasePagingBean<T>?) {
        // A null bean is how the subclass reports a failed request.
        if (bean == null) {
            resetPageOnError()
        } else {
            // 处理数据
            handlePageData(bean)
        }
        // Checked after the result is applied, so the in-flight mark is already cleared and the
        // queued refresh is not blocked again.
        if (refreshWaiting) {
            refreshWaiting = false
            updatePageAndLoad(true)
        }
    }

    /**
     * 刷新栏
     */
    abstract val refreshLayout: SmartRefreshLayout

    /**
     * adapter
     */
    abstract val adapter: BaseQuickAdapter<T, *>

    /**
     * RecyclerView
     * 示例: binding.recyclerView
     */
    abstract val recyclerView: RecyclerView

    /**
     * 页面显示的条目数量
     * 当滑动的条目达到的是剩余条目 < 页面数量则触发加载更多
     */
    open val pageSize: Int
        get() = 10

    override fun onPaused() {
        super.onPaused()
        // Closes any open header or footer when the fragment pauses, so no loading indicator is
        // left showing.
        refreshLayout.closeHeaderOrFooter()
    }

    override fun showMessageDialog(msg: String, cancelable: Boolean) = showLoadingTitle(msg, cancelable)

    override fun showWarning(message: String) {
        ToastUtils2.show(message)
    }

    override fun showMessage(msg: String) {
        ToastUtils2.show(msg)
    }

    fun showError(message: String) {
        ToastUtils2.show(message)
    }

    override fun showInfo(msg: String) {
        showLoadingMessage(msg)
    }

    /**
     * requireContext throws if the fragment is not attached, so this is only valid while it is.
     */
    override fun getContext2(): Context = requireContext()

    override fun getLifecycleOwner(): LifecycleOwner = viewLifecycleOwner

    override fun dismissDialog() {
        showLoading()
    }

    override fun onFirstResume() {
        // Footer load-more and pull refresh are wired here, on first resume, and share the same
        // paging guards as the scroll listener.
        refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
               updatePageAndLoad(false)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                updatePageAndLoad(true)
            }
        })
        recyclerView.addOnScrollListener(preloadScrollListener)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the presenter and removes the scroll listener together with the view, so that
        // neither keeps calling into a destroyed view.
        mPresenter.detachView()
        recyclerView.removeOnScrollListener(preloadScrollListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fragment itself is handed to the presenter as its view type V, so a subclass must
        // implement V.
        mPresenter.attachView(this as V)
    }
}
