package app.rx

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import lifecycle.LifecycleProvider
import me.charity.core.R

/** Results arrive on the main thread, and the request is dropped when the owner is destroyed. */
fun <T : Any> Observable<T>.bindLifecycle(owner: LifecycleOwner): Observable<T> =
    to(LifecycleProvider.bindLifecycle(owner))

fun <T : Any> Observable<T>.bindLifecycle(lifecycle: Lifecycle): Observable<T> =
    bindLifecycle(object : LifecycleOwner {
        override val lifecycle = lifecycle
    })

fun <T : Any> Observable<T>.bindToLifecycle(owner: LifecycleOwner): Observable<T> = bindLifecycle(owner)

/** A loading popup over the view's screen while the request runs, results on the main thread; isCancel lets a tap outside close it. */
fun <T : Any> Observable<T>.bindLoading(view: View, isCancel: Boolean = false): Observable<T> {
    var popup: LoadingPopupView? = null
    return observeOn(AndroidSchedulers.mainThread()).doOnSubscribe {
        popup = XPopup.Builder(view.context).dismissOnTouchOutside(isCancel).dismissOnBackPressed(isCancel)
            .asLoading("请稍后", R.layout.xpopup_custom_center_loading, LoadingPopupView.Style.Spinner).apply { show() }
    }.doFinally { popup?.dismiss() }
}

object RxUtils {
    @JvmStatic
    fun <T : Any> bindLifecycle(observable: Observable<T>, owner: LifecycleOwner): Observable<T> = observable.bindLifecycle(owner)

    @JvmStatic
    fun <T : Any> bindToLifecycle(observable: Observable<T>, owner: LifecycleOwner): Observable<T> = observable.bindLifecycle(owner)
}
