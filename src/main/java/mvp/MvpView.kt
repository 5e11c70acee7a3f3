package mvp

import android.content.Context
import androidx.lifecycle.LifecycleOwner

/**
 * What every MVP screen offers its presenter, beside the calls its own contract declares: its
 * context, the lifecycle that requests are bound to, and loading and message feedback; the
 * screens' one view type [mvp.base.MvpView] under the name most contracts import. Several calls
 * go by two names; the second name hands on to the first.
 */
interface MvpView : mvp.base.MvpView {
    fun provideContext(): Context

    fun provideLifecycleOwner(): LifecycleOwner

    override fun getLifecycleOwner(): LifecycleOwner = provideLifecycleOwner()

    override fun getContext2(): Context = provideContext()

    /** The owner that the presenters bind their requests to. */
    val lifecycleProvider: LifecycleOwner get() = provideLifecycleOwner()

    fun lifecycleProvider(): LifecycleOwner = provideLifecycleOwner()

    fun lifecycleOwner(): LifecycleOwner = provideLifecycleOwner()

    override fun showMessage(message: String)

    override fun showWarning(msg: String) = showMessage(msg)

    override fun showInfo(msg: String) = showLoading(msg)

    override fun showMessageDialog(msg: String, touchOutside: Boolean) = showLoading(msg, touchOutside)

    override fun dismissDialog() = hideLoading()

    fun showToast(message: String) = showMessage(message)

    fun showError(msg: String)

    /** Shows the loading popup, titled with msg (no title when it is null or empty). */
    fun showLoading(msg: String?)

    fun showLoading(msg: String, cancelable: Boolean)

    fun hideLoading()

    fun dismissLoading() = hideLoading()

    fun showProgress(msg: String) = showLoading(msg)

    fun showProgressPopup(msg: String, cancelable: Boolean) = showLoading(msg, cancelable)

    fun hideProgress() = hideLoading()
}
