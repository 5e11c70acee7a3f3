package lifecycle

import androidx.lifecycle.LifecycleOwner

/**
 * The lifecycle binding of LifecycleProvider under the names the download and request callers
 * use.
 */
object DownloadTarget {
    @JvmStatic
    fun <T : Any> DownloadTarget(owner: LifecycleOwner) = LifecycleProvider.bindLifecycle<T>(owner)

    @JvmStatic
    fun <T : Any> bindLifecycle(owner: LifecycleOwner) = LifecycleProvider.bindLifecycle<T>(owner)

    @JvmStatic
    fun <T : Any> bindTo(owner: LifecycleOwner) = LifecycleProvider.bindLifecycle<T>(owner)

    @JvmStatic
    fun <T : Any> forActivity(owner: LifecycleOwner) = LifecycleProvider.bindLifecycle<T>(owner)

    @JvmStatic
    fun <T : Any> converterFor(owner: LifecycleOwner) = LifecycleProvider.bindLifecycle<T>(owner)
}
