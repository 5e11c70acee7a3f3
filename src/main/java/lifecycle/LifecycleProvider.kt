package lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableConverter

/**
 * Binds a request to a screen's lifecycle, for `observable.to(...)`: results arrive on the main
 * thread, and the request is disposed when the owner is destroyed, so no callback reaches a
 * closed screen. The several names are the ones the callers use for this one binding.
 */
object LifecycleProvider {
    @JvmStatic
    fun <T : Any> bindLifecycle(owner: LifecycleOwner): ObservableConverter<T, Observable<T>> =
        ObservableConverter { upstream ->
            upstream.observeOn(AndroidSchedulers.mainThread()).takeUntil(destroyed(owner))
        }

    @JvmStatic
    fun <T : Any> autoDisposable(owner: LifecycleOwner) = bindLifecycle<T>(owner)

    @JvmStatic
    fun <T : Any> autoDispose(owner: LifecycleOwner) = bindLifecycle<T>(owner)

    @JvmStatic
    fun <T : Any> bind(owner: LifecycleOwner) = bindLifecycle<T>(owner)

    @JvmStatic
    fun <T : Any> bindTo(owner: LifecycleOwner) = bindLifecycle<T>(owner)

    @JvmStatic
    fun <T : Any> scopeProvider(owner: LifecycleOwner) = bindLifecycle<T>(owner)

    @JvmStatic
    fun <T : Any> from(owner: LifecycleOwner) = bindLifecycle<T>(owner)

    /** Emits once when the owner reaches ON_DESTROY (at once if it already has). */
    private fun destroyed(owner: LifecycleOwner): Observable<Unit> = Observable.create<Unit> { emitter ->
        val lifecycle = owner.lifecycle
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
            emitter.onNext(Unit)
            return@create
        }
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) emitter.onNext(Unit)
        }
        lifecycle.addObserver(observer)
        emitter.setCancellable { AndroidSchedulers.mainThread().scheduleDirect { lifecycle.removeObserver(observer) } }
    }.subscribeOn(AndroidSchedulers.mainThread())
}
