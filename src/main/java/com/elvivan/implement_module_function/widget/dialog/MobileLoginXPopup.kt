/*
 * Shows a bottom-sheet popup that collects a phone number and an SMS code to log in or bind a
 * phone. The host sets callbacks and the login type, calls startSmsCountDownTimer once a code is
 * requested, and gets the validated inputs through those callbacks. The agreement toggle is held
 * locally and passed as the first argument instead of blocking submission. onDestroy cancels the
 * timer and clears every callback.
 */
package com.elvivan.implement_module_function.widget.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.os.bundleOf
import aspect.TraceAnnotation
import com.blankj.utilcode.util.SpanUtils
import com.elvivan.implement_module_function.R
import com.elvivan.implement_module_function.databinding.XpopupMobileLoginBinding
import com.elvivan.module.common.util.timer.CountDownTimer
import com.lxj.xpopup.core.BottomPopupView
import app.route.ext.getColorFromView
import app.route.ext.navigateFromView
import app.settings.AppSettings
import toast.ToastUtils2

class MobileLoginXPopup(context: Context): BottomPopupView(context), View.OnClickListener {

    private var sendSmsCodeListener: ((String) -> Unit)? = null
    /**
     * Called with the agreement flag, the phone text and the code text, in that order; whether an
     * unchecked agreement is accepted is left to the callback.
     */
    private var mobileLoginOrBindListener: ((Boolean, String, String) -> Unit)? = null
    private var xPopupCloseListener: (() -> Unit)? = null
    private var smsCountDownTimer: CountDownTimer? = null
    private var agreementChecked = false
    /**
     * True selects login mode and false selects bind mode; updateView reads it for the title and
     * the close button.
     */
    private var loginType: Boolean = true
    /**
     * Stays null until onCreate binds the inflated layout, so every binding?. access before then
     * does nothing.
     */
    private var binding: XpopupMobileLoginBinding? = null

    override fun getImplLayoutId(): Int {
        return R.layout.xpopup_mobile_login
    }

    override fun onCreate() {
        super.onCreate()
        binding = XpopupMobileLoginBinding.bind(popupImplView)
        // Applies a loginType set through setLoginType before creation, when updateView could not
        // yet reach the views.
        updateView()
        binding!!.apply {
            // Builds one line with two clickable spans; the user-agreement span opens the
            // agreement screen with type 1 and the privacy span with type 2.
            SpanUtils.with(userAgreementContent)
                .append("《用户协议》")
                .setClickSpan(
                    getColorFromView(com.elvivan.module.res.R.color.theme_color),
                    false
                ) { startAgreementActivity(1) }
                .append("、").setForegroundColor(
                    getColorFromView(me.charity.core.R.color.c_666666)
                )
                .append("《隐私政策》")
                .setClickSpan(
                    getColorFromView(com.elvivan.module.res.R.color.theme_color),
                    false
                ) { startAgreementActivity(2) }
                .create()
            // Makes a tapped span show no highlight background.
            userAgreementContent.highlightColor =
                getColorFromView(me.charity.core.R.color.transparent)
            userAgreement.isSelected = agreementChecked
            xpopupClose.setOnClickListener(this@MobileLoginXPopup)
            userAgreement.setOnClickListener(this@MobileLoginXPopup)
            mobileLogin.setOnClickListener(this@MobileLoginXPopup)
            sendSmsCode.setOnClickListener(this@MobileLoginXPopup)
            // The keyboard Done action repeats the mobile_login checks: phone first, then code,
            // with one toast per missing field.
            smsCodeInput.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (binding?.mobileInput?.text.isNullOrEmpty()) {
                        ToastUtils2.show("请输入手机号码")
                        return@setOnEditorActionListener true
                    }

                    if (binding?.smsCodeInput?.text.isNullOrEmpty()) {
                        ToastUtils2.show("请输入验证码")
                        return@setOnEditorActionListener true
                    }

                    mobileLoginOrBindListener?.invoke(
                        agreementChecked, binding?.mobileInput?.text.toString(),
                        binding?.smsCodeInput?.text.toString()
                    )
                }
                // Returns true for every action ID, so the event is consumed even when it is not
                // Done.
                true
            }
        }
    }

    @TraceAnnotation
    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.xpopup_close -> {
                // The close callback is handed to dismissWith rather than called before dismissal
                // starts.
                dismissWith {
                    onCloseClick()
                }
            }
            R.id.send_sms_code -> {
                if(binding?.mobileInput?.text.isNullOrEmpty()) {
                    ToastUtils2.show("请输入手机号码")
                    return
                }
                // Only emptiness is checked; the number's format is left to the listener.
                sendSmsCodeListener?.invoke(binding?.mobileInput?.text.toString())
            }
            R.id.mobile_login -> {
                if(binding?.mobileInput?.text.isNullOrEmpty()) {
                    ToastUtils2.show("请输入手机号码")
                    return
                }

                if(binding?.smsCodeInput?.text.isNullOrEmpty()) {
                    ToastUtils2.show("请输入验证码")
                    return
                }
                mobileLoginOrBindListener?.invoke(
                    agreementChecked, binding?.mobileInput?.text.toString(),
                    binding?.smsCodeInput?.text.toString()
                )
            }
            R.id.user_agreement -> {
                agreementChecked = !agreementChecked
                binding?.userAgreement?.isSelected = agreementChecked
            }
        }
    }

    private fun onCloseClick() {
        xPopupCloseListener?.invoke()
    }

    private fun updateView() {
        binding?.apply {
            loginTitle.text = if(loginType) "登录体验更多精彩视频" else "为防止账号丢失，请绑定手机"
            // In bind mode the close button is hidden when the setting returns 1
            xpopupClose.visibility =  if(!loginType && AppSettings.getCacheVersion() == 1) View.GONE else View.VISIBLE
        }
    }

    @TraceAnnotation
    private fun startAgreementActivity(type: Int) {
        navigateFromView(
            routePath = "/app/entrance/AgreementActivity",
            data = bundleOf("type" to type)
        )
    }

    @TraceAnnotation
    fun startSmsCountDownTimer() {
        // The button is disabled on each call, even when the timer is already running; only
        // SmsCountDownListener.onFinish enables it again.
        binding?.sendSmsCode?.isEnabled = false
        if(smsCountDownTimer == null) {
            // Created once and reused: 60 000 ms in total with a tick every 1 000 ms.
            smsCountDownTimer = CountDownTimer(null, 60 * 1000L, 1000L).apply {
                setListener(SmsCountDownListener(this@MobileLoginXPopup))
            }
        }

        // 1 means the countdown is already running
        if(smsCountDownTimer!!.getState() == 1) {
            // Returning here keeps a repeated call from restarting the countdown midway.
            return
        }

        smsCountDownTimer!!.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops further ticks from writing to this popup's views, and the nulled callbacks release
        // the caller's lambdas.
        smsCountDownTimer?.cancel()
        xPopupCloseListener = null
        sendSmsCodeListener = null
        mobileLoginOrBindListener = null
    }

    fun setLoginType(isLoginType: Boolean) {
        // Before onCreate this only stores the flag, since updateView finds no binding; onCreate
        // applies it later.
        loginType = isLoginType
        updateView()
    }

    fun setMobileLoginOrBindClickListener(listener: ((Boolean, String, String) -> Unit)? = null) {
        mobileLoginOrBindListener = listener
    }

    fun setSendSmsCodeClickListener(listener: ((String) -> Unit)? = null) {
        sendSmsCodeListener = listener
    }

    fun setXPopupCloseClickListener(listener: (() -> Unit)? = null) {
        xPopupCloseListener = listener
    }

    override fun getMaxWidth(): Int {
        return 0
    }

    override fun getMaxHeight(): Int {
        return 0
    }

    /**
     * A nested class can read the private binding of the popup it holds.
     */
    class SmsCountDownListener(private val popup: MobileLoginXPopup) :  CountDownTimer.Listener {
        @SuppressLint("SetTextI18n")
        override fun onTick(millisUntilFinished: Long) {
            // Integer division truncates the seconds: 59 999 ms gives "重新获取59s".
            popup.binding?.sendSmsCode?.text = "重新获取" + millisUntilFinished / 1000 + "s"
        }

        override fun onFinish() {
            // Enables the button and restores its label so the user can request a new code.
            popup.binding?.sendSmsCode?.isEnabled = true
            popup.binding?.sendSmsCode?.text = "获取验证码"
        }
    }
}
