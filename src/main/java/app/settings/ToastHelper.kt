/*
 * Shows a message as a centred toast with white text on a mostly opaque black background.
 */
package app.settings

import android.graphics.Color
import android.view.Gravity
import com.blankj.utilcode.util.ToastUtils

object ToastHelper {
    @JvmStatic
    fun showToast(msg: String) {
        ToastUtils.make().setGravity(Gravity.CENTER, 0, 0)
            .setBgColor(Color.parseColor("#CD000000"))
            .setTextColor(Color.parseColor("#ffffff"))
            .show(msg)
    }
}
