package mvp

import android.content.Context
import androidx.lifecycle.LifecycleOwner

/**
 * What every MVP screen offers its presenter, beside the calls its own contract declares: its
 * context, the lifecycle that requests are bound to, and loading and message feedback.
 */
interface MvpView {
    fun provideContext(): Context

    fun provideLifecycleOwner(): LifecycleOwner

    /** The same owner under the name the presenters' request bindings read. */
    val lifecycleProvider: LifecycleOwner get() = provideLifecycleOwner()

    fun showMessage(message: String)

    fun showToast(message: String)

    fun showProgress(msg: String)

    fun showProgressPopup(msg: String, cancelable: Boolean)

    fun hideProgress()
}
