/*
 * Both callbacks do nothing by default, so subclasses override only what they need.
 */
package app.callback

import android.graphics.Bitmap

/**
 * 图片结果回调，默认实现不做任何处理
 */
abstract class ImageCallbackAdapter {
    open fun onError(errorMsg: String) {}
    open fun onBitmap(bitmap: Bitmap) {}
}
