/*
 * Shows a centered popup asking the user to accept the user agreement and privacy policy before
 * logging in. onCreate binds the layout, builds the agreement sentence with two clickable titles
 * that open the agreement screen, and wires the close and start-login buttons. The caller
 * registers OnStartLoginClickListener before the popup is shown. The start button dismisses the
 * popup and then notifies the listener, and onDestroy clears the listener.
 */
package com.elvivan.module.common.widget.dialog

import android.content.Context
import androidx.core.os.bundleOf
import app.helper.ARouterUtil
import app.route.ext.getColorFromView as getViewColor
import com.blankj.utilcode.util.SpanUtils
import com.elvivan.module.common.R
import com.elvivan.module.common.databinding.XpopupLoginUserAgreementBinding
import com.lxj.xpopup.core.CenterPopupView
import aspect.TraceAnnotation
import util.ColorResolver

class LoginUserAgreementXPopup(context: Context) : CenterPopupView(context) {

    private var binding: XpopupLoginUserAgreementBinding? = null        // ViewBinding
    private var startLoginListener: OnStartLoginClickListener? = null    // 开始登录点击回调监听


    interface OnStartLoginClickListener {
        fun onStartLogin()
    }

    fun setOnStartLoginClickListener(listener: OnStartLoginClickListener?) {
        startLoginListener = listener

    }

    override fun getImplLayoutId(): Int {
        return R.layout.xpopup_login_user_agreement
    }

    override fun onCreate() {
        super.onCreate()

        val bind = XpopupLoginUserAgreementBinding.bind(popupImplView)
        binding = bind

        // Each setClickSpan styles only the text appended just before it, so only the two
        // bracketed titles are clickable. The false argument turns off their underline.
        SpanUtils.with(bind.agreementContent)
            .append("您在登录之前，请阅读并同意")
            .append("全能扫描王CS")
            .append("《用户协议》")
            .setClickSpan(
                ColorResolver.getColor(com.elvivan.module.res.R.color.theme_color),
                false
            ) {
                startAgreementActivity(true)
            }
            .append("和")
            .append("《隐私政策》")
            .setClickSpan(
                ColorResolver.getColor(com.elvivan.module.res.R.color.theme_color),
                false
            ) {
                startAgreementActivity(false)
            }
            .create()

        // A transparent highlight hides the background the TextView would otherwise paint over a
        // pressed clickable span.
        bind.agreementContent.highlightColor = this.getViewColor(R.color.transparent)


        bind.xpopupClose.setOnClickListener {
            dismiss()
        }

        // The popup is dismissed first, so the listener runs while it is already closing.
        bind.startLogin.setOnClickListener {
            dismiss()
            startLoginListener?.onStartLogin()
        }


    }


    /**
     * 跳转到用户协议界面
     */
    @TraceAnnotation
    private fun startAgreementActivity(isAgreement: Boolean) {

        // The user agreement title passes true and routes with type 1. The privacy policy title
        // passes false and routes with type 2. Both go to the same route and differ only in the
        // bundle.
        if (isAgreement) {
            ARouterUtil.startActivity(
                "/app/entrance/AgreementActivity",
                bundleOf(
                    "type" to 1,
                )
            )
            return
        }
        ARouterUtil.startActivity(
            "/app/entrance/AgreementActivity",
            bundleOf(
                "type" to 2,
            )
        )

    }


    override fun onDestroy() {
        super.onDestroy()
        // Dropping the listener keeps the destroyed popup from holding a reference to the caller's
        // handler.
        setOnStartLoginClickListener(null)
    }

    override fun getMaxHeight(): Int {
        return 0

    }

    override fun getMaxWidth(): Int {
        return 0
    }
}
