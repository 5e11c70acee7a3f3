/*
 * Screen contract a presenter calls: supplies a Context and LifecycleOwner, and shows or dismisses
 * dialogs and messages.
 */
package mvp.base

import android.content.Context
import androidx.lifecycle.LifecycleOwner

interface MvpView {

    fun getContext2(): Context

    fun getLifecycleOwner(): LifecycleOwner
    fun dismissDialog()
    fun showMessageDialog(msg: String, touchOutside: Boolean)
    fun showMessage(msg: String)
    fun showWarning(msg: String)
    fun showInfo(msg: String)
}
