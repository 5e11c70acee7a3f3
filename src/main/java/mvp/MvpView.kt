package mvp

import android.content.Context
import androidx.lifecycle.LifecycleOwner

/**
 * What every MVP screen offers its presenter, beside the calls its own contract declares: its
 * context, the lifecycle that requests are bound to, and loading and message feedback. Several
 * calls go by two names; the second name hands on to the first.
 */
interface MvpView {
    fun provideContext(): Context

    fun provideLifecycleOwner(): LifecycleOwner

    fun getLifecycleOwner(): LifecycleOwner = provideLifecycleOwner()

    /** The owner that the presenters bind their requests to. */
    val lifecycleProvider: LifecycleOwner get() = provideLifecycleOwner()

    fun lifecycleProvider(): LifecycleOwner = provideLifecycleOwner()

    fun showMessage(message: String)

    fun showToast(message: String) = showMessage(message)

    fun showError(msg: String)

    /** Shows the loading popup, titled with msg (no title when it is null or empty). */
    fun showLoading(msg: String?)

    fun showLoading(msg: String, cancelable: Boolean)

    fun hideLoading()

    fun showProgress(msg: String) = showLoading(msg)

    fun showProgressPopup(msg: String, cancelable: Boolean) = showLoading(msg, cancelable)

    fun hideProgress() = hideLoading()
}
