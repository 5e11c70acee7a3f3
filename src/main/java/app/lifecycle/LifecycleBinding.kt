/*
 * Ties a disposable to an Android lifecycle by adding an observer that disposes it on ON_DESTROY
 * and ignores every other event.
 */
package app.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import io.reactivex.rxjava3.disposables.Disposable

/**
 * 自动生命周期管理：在 ON_DESTROY 时释放
 */
fun Disposable.bindToLifecycle(lifecycle: Lifecycle) {
    lifecycle.addObserver(LifecycleEventObserver { source, event ->
        when (event) {
            Lifecycle.Event.ON_DESTROY -> dispose()
            else -> Unit
        }

    })
}
