package app.settings

import android.graphics.Color
import android.view.Gravity
import com.blankj.utilcode.util.ToastUtils

object ToastHelper {
    @JvmStatic
    fun showToast(msg: String) {
        // Color.parseColor throws on a malformed colour string.
        ToastUtils.l11lIii1l11i().ii1lI1lIIil(Gravity.CENTER, 0, 0)
            .i1lI1I11Il1lIii(Color.parseColor("#CD000000"))
            .ii1IlIlIlll(Color.parseColor("#ffffff"))
            .iiIIiil1IIli(msg)
    }
}
