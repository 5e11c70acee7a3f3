package me.charity.core.base.activity

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import mvp.base.ProxyPresenter
import mvp.MvpView
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener as OnRefreshListener
import javax.inject.Inject
import com.scwang.smart.refresh.layout.api.RefreshLayout
import util.ArrayUtils
import toast.ToastUtils2
import me.charity.core.base.mvp.BasePagingBean

/**
 * 预加载页面基类：在 [BaseBindingActivity] 的基础上注入对应的 MVP Presenter，
 * 并提供基于 RecyclerView 滚动预加载的分页逻辑。
 *
 * 生命周期回调自动完成 Presenter.attachView(this) / detachView() 绑定，
 * 并统一管理滚动监听与分页状态。
 *
 * 使用方式：
 * 1. 继承本类并传入泛型
 * 2. 实现 refreshLayout / recyclerView / adapter 三个抽象属性
 * 3. 实现 loadPage(page) 加载指定页的数据
 * 4. 数据返回后调用 onPagingResult(bean) 自动处理翻页状态
 * 5. 下拉刷新触发 loadData(true)，上拉加载与滚动预加载触发 loadData(false)
 *
 * @param <VB> ViewBinding 类型
 * @param <V> MvpView 类型
 * @param <P> BasePresenter<V> 类型
 * @param <T> 列表数据的元素类型
 */
abstract class BasePreloadActivity<VB : ViewBinding, V : mvp.base.MvpView, P : ProxyPresenter<V>, T> :
    BaseBindingActivity<VB>(),
    MvpView {


    @Inject
    lateinit var mPresenter: P
    /** The injected presenter under the name the screens read. */
    val presenter: P get() = mPresenter

    var page = 1
        private set

    /** 当前已加载到的页码，用于防重复加载 */
    private var loadedPage = 0

    /** 下拉刷新前的页码，刷新失败时恢复 */
    private var pageBeforeRefresh = 1

    /** 请求未返回时收到的下拉刷新，待该请求返回后执行 */
    private var refreshWaiting = false

    /** RecyclerView 最后一个可见 item 的位置，用于滚动预加载去重 */
    private var lastVisiblePosition = 0

    /** 是否已加载完全部数据（服务端无更多页） */
    private var noMoreData = false

    /** 预加载触发阈值：当剩余 item 数小于该值时触发加载，默认 10 */
    open val preloadDistance: Int get() = 10

    override fun provideContext(): Context {
        return this
    }

    override fun provideLifecycleOwner(): LifecycleOwner {
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Unchecked cast: the subclass must itself implement V.
        mPresenter.attachView(this as V)
        // setupListeners reads refreshLayout and recyclerView, so the subclass must have them
        // ready once super.onCreate returns.
        setupListeners()
    }

    override fun showError(msg: String) = ToastUtils2.show(msg)

    override fun showLoading(msg: String, cancelable: Boolean) = showLoadingPopup(msg, cancelable)

    override fun showToast(message: String) {
        ToastUtils2.show(message)
    }

    override fun showMessage(message: String) {
        ToastUtils2.show(message)
    }

    override fun showProgress(msg: String) {
        showLoading(msg)
    }

    override fun showProgressPopup(msg: String, cancelable: Boolean) {
        showLoadingPopup(msg, cancelable)
    }

    override fun hideProgress() {
        hideLoading()
    }

    override fun onPause() {
        super.onPause()
        refreshLayout.closeHeaderOrFooter()
    }

    override fun onDestroy() {
        super.onDestroy()
        mPresenter.detachView()
        // Pairs with addOnScrollListener in setupListeners.
        recyclerView.removeOnScrollListener(preloadScrollListener)
    }

    // ================================ 抽象属性 ================================

    /** 返回 SmartRefreshLayout 实例，由子类在布局 Binding 中获取 */
    abstract val refreshLayout: SmartRefreshLayout

    /** 返回 RecyclerView 实例，由子类在布局 Binding 中获取 */
    abstract val recyclerView: RecyclerView

    /** 返回 BaseQuickAdapter 实例 */
    abstract val adapter: BaseQuickAdapter<T, *>

    // ================================ 抽象方法 ================================

    /** 加载指定页码的数据，由子类实现 */
    abstract fun loadPage(page: Int)

    // ================================ 公开辅助方法 ================================

    /**
     * 统一分页结果处理方法。
     * 根据 [BasePagingBean] 中的分页信息自动更新 RecyclerView 数据和刷新状态：
     * - bean == null → 回滚页码
     * - page == 1 → 替换全部数据 + hasNextPage 判断
     * - page > 1 → 追加数据 + hasNextPage 判断
     *
     * @param bean 解析后的分页数据，null 表示请求异常
     */
    fun onPagingResult(bean: BasePagingBean<T>?) {
        if (bean == null) {
            // 请求异常：回滚页码
            rollbackPage()
        } else {
            applyPagingData(bean)
        }
        if (refreshWaiting) {
            refreshWaiting = false
            loadData(true)
        }
    }

    /**
     * 加载数据：refresh 为 true 时从第 1 页重新加载，否则加载下一页。
     * 当前页码与已加载页码相同时不重复加载。
     */
    fun loadData(refresh: Boolean) {
        LogUtils.d(page, loadedPage)
        // Blocks duplicate requests. Load more sets loadedPage equal to page, so further calls
        // return here until applyPagingData or rollbackPage lowers loadedPage. From page 1 with
        // loadedPage 0, load more requests page 2 and leaves both at 2. A refresh while that
        // request is pending runs once onPagingResult has handled it.
        if (page == loadedPage) {
            if (refresh) refreshWaiting = true
            return
        }
        if (refresh) {
            pageBeforeRefresh = page
            page = 1
            // loadedPage 1 equals page 1, so a pending first page holds back load more and a further
            // refresh until applyPagingData or rollbackPage releases it.
            loadedPage = 1
        } else {
            page += 1
            loadedPage = page
        }
        loadPage(page)
    }

    /**
     * 手动设置当前页码，并将已加载页码设为其前一页。
     */
    fun setPageState(page: Int) {
        this.page = page
        // Keeps loadedPage one below page so the guard in loadData lets the next call through.
        // setPageState(3) gives loadedPage 2.
        loadedPage = page - 1
    }

    // ================================ 内部实现 ================================

    /**
     * 请求失败时回滚页码：
     * - page = page > 1 ? page - 1 : 刷新前的页码
     */
    fun rollbackPage() {
        // Clears noMoreData so scroll preloading resumes after a failure.
        noMoreData = false
        page = if (page > 1) page - 1 else pageBeforeRefresh
        // Page 3 becomes 2 with loadedPage 1, so the next load more requests page 3 again. A failed
        // refresh returns to the page held before it.
        loadedPage = page - 1
        refreshLayout.closeHeaderOrFooter()
    }

    /**
     * 应用分页数据到 RecyclerView 并刷新加载状态：
     * - page == 1 → 替换全部数据，根据 hasNextPage 决定刷新控件状态
     * - page > 1 → 追加数据，根据 hasNextPage 决定刷新控件状态
     */
    fun applyPagingData(bean: BasePagingBean<T>?) {
        // Releases the guard in loadData. With page 2 this sets loadedPage to 1, so the next load
        // more asks for page 3.
        loadedPage = page - 1
        if (bean != null) {
            if (page == 1) {
                adapter.setList(bean.data)
                if (bean.hasNextPage()) {
                    noMoreData = false
                    refreshLayout.finishRefresh()
                } else {
                    // While set, the scroll listener stops calling loadData(false) until a later
                    // result or rollbackPage clears it. Pull-to-refresh and load more still call
                    // loadData.
                    noMoreData = true
                    refreshLayout.finishRefreshWithNoMoreData()
                }
            } else {
                // An empty later page leaves the list as it is, but the footer state is still
                // updated from hasNextPage.
                if (!bean.data.isNullOrEmpty()) {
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
     * 滚动监听，实现预加载逻辑：
     * 当剩余 item 数小于 preloadDistance 时自动触发 loadData(false)
     */
    private val preloadScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val lm = recyclerView.layoutManager
            if (lm is LinearLayoutManager) {
                // Only re-checks when the last visible position changes, so repeated scroll events
                // over the same item do not request again.
                if (lastVisiblePosition != lm.findLastVisibleItemPosition()) {
                    if (!noMoreData) {
                        lastVisiblePosition = lm.findLastVisibleItemPosition()
                        val count = adapter.getItemCount()
                        // With 30 items and last visible position 21, 30 - 21 = 9 is below the
                        // default 10, so the next page is requested.
                        if (count - lastVisiblePosition < preloadDistance) {
                            loadData(false)
                        }
                    }
                }
            } else if (lm is GridLayoutManager) {
                if (lastVisiblePosition != lm.findLastVisibleItemPosition()) {
                    lastVisiblePosition = lm.findLastVisibleItemPosition()
                    if (adapter.getItemCount() - lastVisiblePosition < preloadDistance) {
                        if (!noMoreData) {
                            loadData(false)
                        }
                    }
                }
            } else if (lm is StaggeredGridLayoutManager) {
                val currentLastItem = lm.findLastCompletelyVisibleItemPositions(null)
                val positions = ArrayUtils.lastPositionOrNull(currentLastItem)
                // A null position skips the check for this scroll event.
                if (positions != null && lastVisiblePosition != positions) {
                    if (!noMoreData) {
                        lastVisiblePosition = positions
                        val count = adapter.getItemCount()
                        if (count - lastVisiblePosition < preloadDistance) {
                            loadData(false)
                        }
                    }
                }
            }
        }
    }

    /**
     * 绑定下拉刷新 / 上拉加载回调和预加载滚动监听。
     */
    fun setupListeners() {
        refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                loadData(true)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadData(false)
            }
        })
        recyclerView.addOnScrollListener(preloadScrollListener)
    }

}
