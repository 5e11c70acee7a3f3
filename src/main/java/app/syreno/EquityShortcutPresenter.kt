/*
 * Redeems an equity code and, for push channel "3", rebuilds the app's launcher shortcuts before
 * showing the result. redeemEquity opens a wait dialog. On success it either shows the equity info
 * directly or chains into updateShortcuts, which fetches the shortcut list and passes it to
 * downloadShortcutImages. That method downloads every shortcut image concurrently and republishes
 * the shortcuts once all downloads finish. Each path of the chain ends with dismissDialog, so the
 * dialog opened in redeemEquity is closed by whichever step finishes the chain.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package app.syreno

import android.content.pm.ShortcutInfo
import android.os.Build
import androidx.annotation.RequiresApi
import com.elvivan.export_module_function.bean.EquityInfoBean
import com.elvivan.module.common.bean.ShortCutInfoBean
import app.mvp.contract.EquityContract
import app.helper.ShortcutHelper
import app.helper.StoragePaths
import app.http.request.RequestBuilder
import io.reactivex.rxjava3.core.Observable
import java.util.ArrayList
import javax.inject.Inject
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import app.rx.bindLifecycle
import mvp.base.ProxyPresenter
import app.network.ResponseConverter
import network.errorMsg
import app.util.FileUtils

class EquityShortcutPresenter @Inject constructor() :
    ProxyPresenter<EquityContract.View>(),
    EquityContract.Presenter {

    /**
     * Fire-and-forget: the call is not bound to the view lifecycle, and both the result and any
     * error are ignored.
     */
    override fun loadEquity(shortCutId: String?) {
        RequestBuilder.textCall("/index/Member/shortcutsUpUserStatus")
            .add("id", shortCutId)
            .toObservable<String>(
                ResponseConverter(typeOf<String>().javaType)
            )
            .subscribe({}, {})
    }

    override fun redeemEquity(equityCode: String, pushChannel: String?) {
        view.showInfo("请稍后")
        RequestBuilder.textCall("/index/member/uesEquityCode")
            .add("code", equityCode)
            .add("coupon_type", pushChannel)
            .toObservable<EquityInfoBean>(
                ResponseConverter(typeOf<EquityInfoBean>().javaType)
            )
            .bindLifecycle(view.lifecycleProvider())
            .subscribe({
                // Only channel "3" triggers the shortcut rebuild; null, empty or any other value
                // shows the equity info right away.
                if (!pushChannel.isNullOrEmpty() && pushChannel == "3") {
                    updateShortcuts(it)
                } else {
                    view.dismissDialog()
                    view.showEquityInfo(it)
                }
            }, {
                view.dismissDialog()
                view.showMessage(it.errorMsg())
            })
    }

    fun updateShortcuts(bean: EquityInfoBean) {
        RequestBuilder.stringListCall("/index/Member/updateShortcuts")
            .listObservable(ShortCutInfoBean::class.java)
            .bindLifecycle(view.lifecycleProvider())
            .subscribe(
                { shortCutBeanList ->
                    downloadShortcutImages(shortCutBeanList, bean)
                },
                {
                    // When the shortcut list cannot be fetched, all existing shortcuts are removed
                    // and the equity info is still shown.
                    view.dismissDialog()
                    ShortcutHelper.removeAllShortcuts(view.getContext2())
                    view.showEquityInfo(bean)
                }
            )
    }

    /**
     * 下载快捷方式的图片,并创建shortcutInfo显示到上层
     */
    @RequiresApi(Build.VERSION_CODES.N_MR1)
    fun downloadShortcutImages(shortCuts: List<ShortCutInfoBean>, equityInfo: EquityInfoBean) {
        //使用rx同时下载多张图片
        val list: MutableList<Observable<String>> = ArrayList()
        for (shortCut in shortCuts) {
            // Shortcuts with empty image_text get no download and no imageDesPath, but they are
            // still turned into ShortcutInfo after the downloads.
            if (shortCut.image_text.isNotEmpty()) {
                val fileName = StoragePaths.getShortCutDir() + StoragePaths.getUrlFileName(shortCut.image_text)
                // Any file already at the target path is deleted before the download writes to it.
                FileUtils.delete(fileName)
                // The local path is stored on the bean, which is later passed to
                // createShortcutInfo.
                shortCut.imageDesPath = fileName
                val observable: Observable<String> =
                    RequestBuilder.stringListCall(shortCut.image_text).download(fileName)
                list.add(observable)
            }
        }
        // merge runs all downloads at once. An empty list completes immediately, so shortcuts are
        // published without waiting.
        Observable.merge(list)
            .bindLifecycle(view.lifecycleProvider())
            .subscribe({},
                {
                    // If any single download fails, the merged stream ends with an error. The
                    // shortcuts are left unchanged, but the equity info is still shown.
                    view.dismissDialog()
                    view.showEquityInfo(equityInfo)
                },
                {
                    val shortcuts: MutableList<ShortcutInfo> = ArrayList()
                    for (shortCut in shortCuts) {
                        shortcuts.add(ShortcutHelper.createShortcutInfo(view.getContext2(), shortCut))
                    }

                    //将之前的快捷方式都删除,再重新添加
                    ShortcutHelper.removeAllShortcuts(view.getContext2())
                    ShortcutHelper.publishShortcuts(view.getContext2(), shortcuts)
                    view.dismissDialog()
                    view.showEquityInfo(equityInfo)
                })
    }
}
