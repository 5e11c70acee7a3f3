package mvp

import android.content.Context
import androidx.lifecycle.LifecycleOwner

/**
 * What every MVP screen offers its presenter, beside the calls its own contract declares: its
 * context, the lifecycle that requests are bound to, and loading and message feedback. Several
 * calls go by two names; the second name hands on to the first. It is a mvp.base.MvpView, so the
 * screens serve the presenters of both kinds; that view's calls hand on to these.
 */
interface MvpView : mvp.base.MvpView {
    fun provideContext(): Context

    fun provideLifecycleOwner(): LifecycleOwner

    override fun getLifecycleOwner(): LifecycleOwner = provideLifecycleOwner()

    /** The owner that the presenters bind their requests to. */
    val lifecycleProvider: LifecycleOwner get() = provideLifecycleOwner()

    fun lifecycleProvider(): LifecycleOwner = provideLifecycleOwner()

    override fun showMessage(message: String)

    fun showToast(message: String) = showMessage(message)

    fun showError(msg: String)

    /** Shows the loading popup, titled with msg (no title when it is null or empty). */
    fun showLoading(msg: String?)

    fun showLoading(msg: String, cancelable: Boolean)

    fun hideLoading()

    fun showProgress(msg: String) = showLoading(msg)

    fun showProgressPopup(msg: String, cancelable: Boolean) = showLoading(msg, cancelable)

    fun hideProgress() = hideLoading()

    override fun getContext2(): Context = provideContext()

    override fun dismissDialog() = hideLoading()

    override fun showMessageDialog(msg: String, touchOutside: Boolean) = showLoading(msg, touchOutside)

    override fun showWarning(msg: String) = showMessage(msg)

    override fun showInfo(msg: String) = showLoading(msg)
}
