package app.helper

import popup.PopupFactory.XPopupBuilder
import callback.PopupCallback

import android.content.Context
import android.graphics.Color

import com.lxj.xpopup.core.BasePopupView

object PopupHelper {

    /**
     * 弹出一个焦点弹窗
     * @param context Context
     * @param xpopup BasePopupView
     * @param dismissOnTouchOutside Boolean
     * @param popupCallback PopupCallback?
     */
    @JvmStatic
    fun showPopup(context: Context, xpopup: BasePopupView, dismissOnTouchOutside: Boolean, hasShadowBg: Boolean, popupCallback: PopupCallback? = null) {
        // The black color and the flags are set before asCustom, so the builder applies them to
        // this popup.
        XPopupBuilder(context)
            .color(Color.parseColor("#000000"))
            .dismissOnTouchOutside(dismissOnTouchOutside)
            .hasShadowBg(hasShadowBg)
            .setPopupCallback(popupCallback)
            .asCustom(xpopup)
            .show()
    }

    /**
     * 弹出一个焦点弹窗
     * @param context Context
     * @param xpopup BasePopupView
     */
    @JvmStatic
    fun showDefaultPopup(context: Context, xpopup: BasePopupView) {
        // Both touch-outside dismissal and the shadow background are on, with no callback.
        showPopup(context, xpopup, true, true)
    }

    /**
     * 弹出一个焦点弹窗
     * @param context Context  上下文
     * @param xpopup BasePopupView 弹窗实例
     * @param dismissOnTouchOutside Boolean 是否支持点击外部取消弹窗
     * @param hasShadowBg Boolean 是否启用背景遮罩
     * @param popupCallback PopupCallback? 弹窗回调
     */
    @JvmStatic
    fun showSlidePopup(context: Context,
                       xpopup: BasePopupView,
                       dismissOnTouchOutside: Boolean = true,
                       hasShadowBg: Boolean = true,
                       popupCallback: PopupCallback? = null,
    ) {
        // Same as showPopup except for the slide animator; the animator must be set before
        // asCustom so it takes effect.
        XPopupBuilder(context)
            .color(Color.parseColor("#000000"))
            .customAnimator(SlideTransition())
            .dismissOnTouchOutside(dismissOnTouchOutside)
            .hasShadowBg(hasShadowBg)
            .setPopupCallback(popupCallback)
            .asCustom(xpopup)
            .show()
    }

}
