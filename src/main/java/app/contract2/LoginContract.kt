/*
 * Declares a guide-page screen's view and presenter interfaces. The presenter, bound to
 * GuidePageView, covers paging, skipping, permissions, preference updates and result handling. The
 * view shows common info, guide pages, and loading, refreshing or empty states.
 */
package app.contract2

import com.elvivan.module.common.bean.CommonInfoBean
import com.elvivan.module.common.bean.GuidePageBean
import mvp.base.MvpPresenter
import mvp.base.MvpView

class LoginContract {
    interface GuidePageView : MvpView {
        fun showCommonInfo(data: CommonInfoBean?)
        /**
         * Both the bean and the list may be null, so views must handle either being absent.
         */
        fun showGuidePages(data: List<GuidePageBean>?)
        fun showLoading()
        fun setRefreshing(isHidden: Boolean)
        fun hideLoading()
        fun showEmptyView()
    }

    interface GuidePagePresenter : MvpPresenter<GuidePageView> {
        fun loadGuidePages()
        fun loadData()
        fun startMain()
        fun finishGuide()
        fun requestPermissions()
        fun checkPermissions()
        fun onSkip()
        /**
         * The result payload is a nullable String, so implementations must accept a result with no
         * data.
         */
        fun handleResult(requestCode: Int, resultCode: Int, data: String?)
        fun updatePreference(key: String?, value: Boolean)
        fun onNextPage()
        fun onPrevPage()
    }

}
