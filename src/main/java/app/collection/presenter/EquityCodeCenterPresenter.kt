/*
 * Redeems an equity code with the server and, for coupon type "3", rebuilds the app's launcher
 * shortcuts before the result is shown. Control runs from exchangeEquityCode through
 * EquityResultConsumer, updateShortcuts and addShortcuts to publishShortcuts, with each network
 * step bound to the view's lifecycle. Every success or failure branch ends with hideLoading and
 * showEquityInfo, except a failed redemption, which shows an error instead. updateUserStatus is a
 * separate fire-and-forget call.
 */
package app.collection.presenter

import rxhttp.wrapper.param.asResponseList
import android.content.pm.ShortcutInfo
import android.os.Build
import androidx.annotation.RequiresApi
import app.network.ThrowableParser
import app.http.ApiClient
import app.rx.RxUtils
import app.settings.FileStorage
import app.helper.ShortcutHelper
import app.util.FileHashUtils
import com.elvivan.export_module_function.bean.EquityInfoBean
import com.elvivan.module.common.bean.ShortCutInfoBean
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import javax.inject.Inject
import mvp.BasePresenter
import mvp.contracts.EquityCodeCenterContract
import rxhttp.wrapper.param.asResponse

class EquityCodeCenterPresenter @Inject constructor() :
    BasePresenter<EquityCodeCenterContract.View>(),
    EquityCodeCenterContract.Presenter {

    /**
     * A toast is shown rather than a loading indicator, yet every later branch still calls
     * hideLoading; couponType may be null and is passed to add unchanged.
     */
    override fun exchangeEquityCode(equityCode: String, couponType: String?) {
        view.showToast("请稍后")

        val request =
            ApiClient.postForm("/index/member/uesEquityCode")
                .add("code", equityCode)
                .add("coupon_type", couponType)
        val dataObservable = RxUtils.bindToLifecycle(
            request.asResponse<EquityInfoBean>(),
            view.lifecycleProvider
        )

        // If the redemption request fails, the error is parsed for display and no shortcut work
        // runs.
        val disconnectEvent =
            Consumer { err: Throwable ->
                view.hideLoading()
                view.showError(ThrowableParser.parse(err))
            }
        dataObservable.subscribe(
            EquityResultConsumer(couponType, this),
            disconnectEvent
        )
    }

    /**
     * Not bound to the view lifecycle, and both the response and any error are discarded, so
     * callers get no signal of the outcome.
     */
    override fun updateUserStatus(id: String?) {
        ApiClient.postForm("/index/Member/shortcutsUpUserStatus")
            .add("id", id)
            .asResponse<String>()
            .subscribe({ }, { })
    }

    private fun updateShortcuts(bean: EquityInfoBean) {
        val dataObservable = RxUtils.bindToLifecycle(
            ApiClient.get("/index/Member/updateShortcuts")
                .asResponseList(ShortCutInfoBean::class.java),
            view.lifecycleProvider
        )

        val consumer = Consumer { shortCutInfoList: List<ShortCutInfoBean> ->
            addShortcuts(shortCutInfoList, bean)
        }
        // If the shortcut list cannot be fetched, all existing shortcuts are removed rather than
        // left stale, and the redemption result is still shown.
        val disconnectEvent = Consumer { err: Throwable ->
            view.hideLoading()
            ShortcutHelper.removeAllShortcuts(view.provideContext())
            view.showEquityInfo(bean)
        }
        dataObservable.subscribe(consumer, disconnectEvent)
    }

    @RequiresApi(api = Build.VERSION_CODES.N_MR1)
    private fun addShortcuts(shortCutInfoBeanList: List<ShortCutInfoBean>, equityInfoBean: EquityInfoBean) {
        // Only entries with a non-empty image_text are downloaded, and each target file is deleted
        // first. The path is stored in imageDesPath for later shortcut creation. Entries without
        // an image are not downloaded but are still published later.
        val flowables = shortCutInfoBeanList
            .filter { shortCutInfoBean -> shortCutInfoBean.image_text.isNotEmpty() }
            .map { shortCutInfoBean ->
                val imagePath: String =
                    FileStorage.getShortCutDir() + FileStorage.getFileName(shortCutInfoBean.image_text)
                FileHashUtils.delete(imagePath)
                shortCutInfoBean.imageDesPath = imagePath
                ApiClient.get(shortCutInfoBean.image_text).asDownload(imagePath)
            }
        // merge runs the downloads concurrently, and an empty list completes at once, so shortcuts
        // are still published. One failed download errors the merge and cancels the others.
        val dataObservable = RxUtils.bindToLifecycle(
            Observable.merge<String>(flowables),
            view.lifecycleProvider
        )

        // After a failed download the result is shown, but the shortcuts stay unchanged because
        // publishShortcuts is never reached.
        val disconnectEvent = Consumer { err: Throwable ->
            view.hideLoading()
            view.showEquityInfo(equityInfoBean)
        }
        // Publishing runs only on completion, that is, after every download has finished, and it
        // receives the full unfiltered list.
        dataObservable.subscribe(
            { },
            disconnectEvent,
            { publishShortcuts(shortCutInfoBeanList, this, equityInfoBean) }
        )
    }

    /**
     * Carries the request's coupon type so the success path can branch on it once the response
     * arrives.
     */
    private class EquityResultConsumer(
        private val couponType: String?,
        private val presenter: EquityCodeCenterPresenter
    ) : Consumer<EquityInfoBean> {
        @Throws(Exception::class)
        override fun accept(bean: EquityInfoBean) {
            // coupon type "3" refreshes the shortcuts before the result is shown
            if (!couponType.isNullOrEmpty() && couponType == "3") {
                presenter.updateShortcuts(bean)
            } else {
                presenter.view.hideLoading()
                presenter.view.showEquityInfo(bean)
            }
        }
    }

    companion object {
        @RequiresApi(api = Build.VERSION_CODES.N_MR1)
        fun publishShortcuts(
            shortCutInfoBeanList: List<ShortCutInfoBean>,
            presenter: EquityCodeCenterPresenter,
            equityInfoBean: EquityInfoBean
        ) {
            // Every entry is converted before any shortcut is removed. The old set is then cleared
            // and replaced in full, and only afterwards is the result shown.
            val shortcutInfoList: MutableList<ShortcutInfo> = ArrayList()
            for (shortCutInfoBean in shortCutInfoBeanList) {
                shortcutInfoList.add(
                    ShortcutHelper.createShortcutInfo(
                        presenter.view.provideContext(), shortCutInfoBean
                    )
                )
            }
            ShortcutHelper.removeAllShortcuts(presenter.view.provideContext())
            ShortcutHelper.publishShortcuts(presenter.view.provideContext(), shortcutInfoList)
            presenter.view.hideLoading()
            presenter.view.showEquityInfo(equityInfoBean)
        }
    }
}
