package utils

import androidx.lifecycle.LifecycleOwner
import app.rx.bindLifecycle
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

/** Runs the request on the I/O threads, answers on the main thread, and ends with the owner. */
fun <T : Any> Observable<T>.ioToMain(owner: LifecycleOwner): Observable<T> =
    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).bindLifecycle(owner)
