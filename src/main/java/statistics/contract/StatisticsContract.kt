package statistics.contract

import com.elvivan.export_module_camera.bean.FirstExperienceBean
import com.elvivan.module.common.bean.CountNumBean
import com.elvivan.module.common.bean.CountNumDemoBean
import com.elvivan.module.common.bean.CountNumSampleBean
import com.elvivan.module.common.bean.IdentifyBean
import mvp.base.MvpPresenter
import mvp.base.MvpView

/**
 * 统计页面契约接口
 *
 * 定义统计页的交互协议：
 * - [StatisticsView]：统计页请求与状态控制接口（基于 [MvpPresenter]）
 * - [StatisticsListener]：统计页数据回调接口（基于 [MvpView]）
 */
class StatisticsContract {
    /**
     * 统计页请求与状态控制接口
     *
     * 定义统计列表请求、空状态、刷新状态、Tab 与页码切换等操作。
     */
    interface StatisticsView : MvpPresenter<StatisticsListener> {
        /**
         * 请求统计列表数据
         *
         * @param isLoadMore 是否为上拉加载更多，默认为 false
         */
        fun requestStatisticalList(isLoadMore: Boolean = false)

        /**
         * 显示空状态
         */
        fun showEmptyState()

        /**
         * 设置当前 Tab
         *
         * @param tab Tab 标识
         */
        fun setCurrentTab(tab: Int)

        /**
         * 设置刷新状态
         *
         * @param enable 是否处于刷新中
         */
        fun setRefreshing(enable: Boolean)

        /**
         * 设置当前页码
         *
         * @param pageIndex 页码
         */
        fun setPageIndex(pageIndex: Int)
    }

    /**
     * 统计页数据回调接口
     *
     * 每个方法对应一类统计数据的加载完成回调。
     */
    interface StatisticsListener : MvpView {
        /**
         * 识别数据列表加载完成回调
         *
         * @param list 识别记录列表（可能为 null）
         * @param isLoadMore 是否为上拉加载更多
         */
        fun onIdentifyListLoaded(list: List<IdentifyBean>?, isLoadMore: Boolean)

        /**
         * 统计数量列表加载完成回调
         *
         * @param list 统计数量记录列表（可能为 null）
         * @param isLoadMore 是否为上拉加载更多
         */
        fun onCountNumListLoaded(list: List<CountNumBean>?, isLoadMore: Boolean)

        /**
         * 样品数量列表加载完成回调
         *
         * @param list 样品统计记录列表（可能为 null）
         */
        fun onCountNumSampleListLoaded(list: List<CountNumSampleBean>?)

        /**
         * 演示数量列表加载完成回调
         *
         * @param list 演示统计记录列表（可能为 null）
         */
        fun onCountNumDemoListLoaded(list: MutableList<CountNumDemoBean>?)

        /**
         * 首次体验统计列表加载完成回调
         *
         * @param list 首次体验统计记录列表（可能为 null）
         */
        fun onFirstExperienceListLoaded(list: MutableList<FirstExperienceBean>?)
    }
}
