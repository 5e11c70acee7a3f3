/*
 * Pairs a presenter contract, which takes a captured photo file with its width, height and
 * orientation, with a view contract that receives start, failure, bitmap-result and coded-error
 * events.
 */
package app.idphoto

import android.graphics.Bitmap
import mvp.base.MvpPresenter
import mvp.base.MvpView
import java.io.File

class Callbacks {
    interface PhotoCallback : MvpPresenter<Listener> {
        fun onCaptured(photoFile: File?, width: Int, height: Int, orientation: Int)
    }

    interface Listener : MvpView {
        fun onStart()

        fun onFailure(message: String)

        fun onResult(result: Bitmap)

        fun onError(message: String?, code: Int)
    }
}
