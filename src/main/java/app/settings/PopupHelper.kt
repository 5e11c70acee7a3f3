/*
 * Wraps XPopup.Builder so callers can show a BasePopupView with a black navigation bar and a
 * chosen mix of shadow background, touch-outside dismissal and back-key dismissal. showPopup goes
 * through showPopupWithOptions, while the other methods build their own Builder chains. Every
 * method calls show() at once, so nothing is kept between calls.
 */
package app.settings

import android.content.Context
import android.graphics.Color
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.XPopupCallback as PopupListener
import com.lxj.xpopup.interfaces.SimpleCallback
import com.lxj.xpopup.XPopup

object PopupHelper {
    /**
     * 通用的弹窗展示
     */
    @JvmStatic
    fun showPopup(context: Context, xpopup: BasePopupView) {
        showPopupWithOptions(context, xpopup, true, true, null)
    }

    /**
     * 设置固定背景色为#000000
     */
    @JvmStatic
    fun showPopupWithOptions(context: Context, xpopup: BasePopupView, hasShadowBg: Boolean, dismissOnTouchOutside: Boolean, listener: PopupListener? = null
    ) {
        // 创建默认构建器
        val builder = XPopup.Builder(context).navigationBarColor(Color.parseColor("#000000"))
            .hasShadowBg(hasShadowBg).dismissOnTouchOutside(dismissOnTouchOutside)
            .setPopupCallback(listener)
            .asCustom(xpopup)

        // 显示弹窗
        builder.show()
    }

    /**
     * 黑色背景弹窗
     */
    @JvmStatic
    fun showPopupBlackBg(context: Context, xpopup: BasePopupView) {
        // Unlike showPopup, this popup ignores the back key, and a touch outside still closes it.
        XPopup.Builder(context).navigationBarColor(Color.parseColor("#000000"))
            .hasShadowBg(true).dismissOnTouchOutside(true).dismissOnBackPressed(false)
            .asCustom(xpopup).show()
    }

    /**
     * 透明背景弹窗（完全透明）
     */
    @JvmStatic
    fun showTransparentPopup(context: Context, xpopup: BasePopupView) {
        // Uses the same dismissal rules as showPopupBlackBg, but turns the shadow background off
        // after setting its colour.
        XPopup.Builder(context).navigationBarColor(Color.parseColor("#000000"))
            .shadowBgColor(Color.parseColor("#99000000")) // 半透明黑色叠加层
            .hasShadowBg(false)   // 不显示阴影背景
            .dismissOnTouchOutside(true)  // 点击外部可关闭
            .dismissOnBackPressed(false)
            .asCustom(xpopup).show()
    }

    // 带回调与默认参数的弹窗展示
    @JvmStatic
    fun showPopupWithCallback(context: Context, xpopup: BasePopupView, hasShadowBg: Boolean = true, dismissOnTouchOutside: Boolean = true, listener: PopupListener? = null
    ) {
        // The two setPopupCallback calls run in order, and the caller's listener, which may be
        // null, comes last. The default values let a Kotlin caller pass only the context and the
        // view.
        XPopup.Builder(context).navigationBarColor(Color.parseColor("#000000"))
            .setPopupCallback(SimpleCallback())
            .hasShadowBg(hasShadowBg)
            .dismissOnTouchOutside(dismissOnTouchOutside)
            .setPopupCallback(listener)
            .asCustom(xpopup).show()
    }
}
