/*
 * Bitmap and error callbacks with empty bodies, so subclasses override only what they need.
 */
package app.callback

import android.graphics.Bitmap

abstract class ImageCallback {

    open fun onImage(bitmap: Bitmap) {}

    open fun onError(errorMsg:String){}

}
