/*
 * Wraps the JVerification one-key login SDK. showOneKeyLoginPage builds a dialog-style auth page
 * with a prompt line, a close icon, an "other number" link and a custom privacy-page back icon,
 * installs that config and calls loginAuth. Auth results and page events are logged, then handed
 * to the caller's OneKeyLoginListener on the main thread. The close icon reports code 6002 and the
 * link reports -1. A separate pre-login path stores its outcome in the object-wide preLoginSuccess
 * flag, which getPreLoginSuccess reads, while preLoginAndNotify forwards its result to a listener
 * without touching that flag.
 */
package app.helper

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import cn.jiguang.verifysdk.api.AuthPageEventListener
import cn.jiguang.verifysdk.api.JVerificationInterface
import cn.jiguang.verifysdk.api.JVerifyUIConfig
import cn.jiguang.verifysdk.api.PrivacyBean
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.LogUtils
import me.charity.core.R
import app.network.HeaderStore
import app.network.HttpClientConfig
import app.route.ext.pxToDp
import app.shared.image.getContextColor
import app.shared.image.getViewColor
import com.blankj.utilcode.util.ScreenUtils as ScreenMetrics

/**
 * 一键登录辅助类
 * 封装极光认证服务（JVerification）的一键登录功能
 */
object OneKeyLoginHelper {
    /**
     * Shared by every caller of this object. It is false until a pre-login callback returns 7000
     * or setPreLoginSuccess(true) is called, and resetPreLogin sets it back to false.
     */
    private var preLoginSuccess = false
    
    /**
     * 一键登录监听接口
     */
    interface OneKeyLoginListener {
        /**
         * 登录结果回调
         * @param code 结果码
         * @param message 结果消息
         */
        fun onLoginResult(code: Int, message: String?)
        
        /**
         * 授权页面事件回调
         * @param cmd 事件类型
         * @param message 事件消息
         */
        fun onAuthPageEvent(cmd: Int, message: String?)
    }
    
    /**
     * 配置并展示一键登录授权页面
     * @param context 上下文
     * @param displayStatus 未使用
     * @param oneKeyLoginResultListener 一键登录监听器，用于接收登录结果和授权页面事件
     */
    @JvmStatic
    fun showOneKeyLoginPage(context: Context, displayStatus: Boolean, oneKeyLoginResultListener: OneKeyLoginListener) {
        // The builder collects every setting below, and nothing takes effect until it is built and
        // installed just before loginAuth.
        val builder = JVerifyUIConfig.Builder()
        // Two agreement entries, each with a title, an address made from HttpClientConfig.tag plus
        // a path and HeaderStore.packageChannel, and "、" as the separator passed with it.
        val privacyBeanList: MutableList<PrivacyBean> = ArrayList<PrivacyBean>()
        privacyBeanList.add(
            PrivacyBean(
                "《用户协议》",
                HttpClientConfig.tag + "/useragreement?channel=" + HeaderStore.packageChannel,
                "、"
            )
        )
        privacyBeanList.add(
            PrivacyBean(
                "《隐私政策》",
                HttpClientConfig.tag + "/privacystatement?channel=" + HeaderStore.packageChannel,
                "、"
            )
        )

        // Prompt shown at the top of the dialog, drawn bold through the paint's fake-bold flag
        // rather than a bold typeface.
        val textViewPrompt = AppCompatTextView(context)
        textViewPrompt.setTextColor(getViewColor(textViewPrompt, R.color.c_333333))
        textViewPrompt.getPaint().setFakeBoldText(true)
        // 16sp is converted to pixels with the system display metrics and then set as a pixel
        // size. For example, at a scaled density of 3 this gives 48 px.
        textViewPrompt.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                16f,
                Resources.getSystem().getDisplayMetrics()
            )
        )
        textViewPrompt.setGravity(Gravity.CENTER)
        // AppConfig.needBindPhone() picks the wording: a notice that binding a phone number is
        // legally required, or a general invitation to log in.
        if (AppConfig.needBindPhone()) {
            textViewPrompt.setText("根据国家法律规定，请绑定手机号")
        } else {
            textViewPrompt.setText("登录体验更多精彩")
        }
        // Wrap-content size, centred horizontally inside the SDK's relative layout.
        val relativeLayoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        relativeLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
        // 18dp top margin, converted to whole pixels by truncation in toInt().
        relativeLayoutParams.setMargins(
            0,
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                18f,
                Resources.getSystem().getDisplayMetrics()
            ).toInt(),
            0,
            0
        )
        textViewPrompt.setLayoutParams(relativeLayoutParams)


        // 创建右上角关闭按钮
        val otherLoginPic = AppCompatImageView(context)
        // Close icon for the top-right corner, whose click is wired to notifyCancel further down.
        otherLoginPic.setImageResource(com.elvivan.module.common.R.mipmap.ic_common_close_gray)
        // 24dp by 24dp. It is aligned to the parent's right edge with 16dp top and right margins.
        val xLayoutParams = RelativeLayout.LayoutParams(
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                24f,
                Resources.getSystem().getDisplayMetrics()
            ).toInt(),
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                24f,
                Resources.getSystem().getDisplayMetrics()
            ).toInt()
        )
        xLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        xLayoutParams.setMargins(
            0,
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                16f,
                Resources.getSystem().getDisplayMetrics()
            ).toInt(),
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                16f,
                Resources.getSystem().getDisplayMetrics()
            ).toInt(),
            0
        )
        otherLoginPic.setLayoutParams(xLayoutParams)

        // Gray "log in with another number" link, sized like the prompt at 16sp.
        val textViewOtherLogin = AppCompatTextView(context)
        textViewOtherLogin.setTextColor(getViewColor(textViewOtherLogin, R.color.c_999999))

        textViewOtherLogin.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                16f,
                Resources.getSystem().getDisplayMetrics()
            )
        )
        textViewOtherLogin.setGravity(Gravity.CENTER)
        textViewOtherLogin.setText("其他手机号登录")
        val relativeLayoutParams1 = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        relativeLayoutParams1.addRule(RelativeLayout.CENTER_HORIZONTAL)
        // 152dp top margin, which places this link well below the prompt's 18dp within the same
        // layout.
        relativeLayoutParams1.setMargins(
            0,
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                152f,
                Resources.getSystem().getDisplayMetrics()
            ).toInt(),
            0,
            0
        )
        textViewOtherLogin.setLayoutParams(relativeLayoutParams1)

        //自定义返回按钮
        val ivReturn = AppCompatImageView(context)
        // Back icon used only on the privacy page (setPrivacyNavReturnBtn below), 23dp square with
        // 12dp left and top margins.
        ivReturn.setImageResource(R.mipmap.ic_black_finish)
        val layoutParamsReturn = RelativeLayout.LayoutParams(
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                23f,
                Resources.getSystem().getDisplayMetrics()
            ).toInt(),
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                23f,
                Resources.getSystem().getDisplayMetrics()
            ).toInt()
        )
        layoutParamsReturn.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
        layoutParamsReturn.setMargins(
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                12f,
                Resources.getSystem().getDisplayMetrics()
            ).toInt(), TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                12f,
                Resources.getSystem().getDisplayMetrics()
            ).toInt(),
            0, 0
        )
        ivReturn.setLayoutParams(layoutParamsReturn)

        //设置弹窗样式的授权页
        builder.setDialogTheme(pxToDp(ScreenMetrics.getScreenWidth()), 285, 0, 0, true)
        //隐藏导航栏
        builder.setNavHidden(true)
        //隐藏Logo
        builder.setLogoHidden(true)
        //设置手机号码字体颜色
        builder.setNumberColor(getContextColor(context, R.color.c_333333))
        //设置手机号码字体大小
        builder.setNumberSize(22)
        //设置手机号码字段偏移量
        builder.setNumFieldOffsetY(60)
        //设置号码下文案不显示
        builder.setSloganHidden(true)
        //设置一键登录按钮的纵向偏移
        builder.setLogBtnOffsetY(98)
        //设置登录按钮文字颜色
        builder.setLogBtnTextColor(getContextColor(context, R.color.white))
        //设置登录按钮文字
        builder.setLogBtnText("一键登录")
        //设置登录按钮文字大小
        builder.setLogBtnTextSize(16)
        //设置一键登录按钮的宽度
        builder.setLogBtnWidth(pxToDp(ScreenMetrics.getScreenWidth()) - 32)
        //设置一键登录按钮的高度
        builder.setLogBtnHeight(44)
        //设置隐私协议名称和地址
        builder.setPrivacyNameAndUrlBeanList(privacyBeanList)
        // The system navigation bar is drawn opaque black here, and the privacy page does the same
        // with setPrivacyVirtualButtonColor.
        builder.setVirtualButtonTransparent(false)
        builder.setVirtualButtonColor(getContextColor(context, R.color.black))
        //设置App隐私条款颜色
        builder.setAppPrivacyColor(
            getContextColor(context, R.color.c_999999),
            getContextColor(context, com.elvivan.module.res.R.color.res_theme_color)
        )
        // These offset and size values go straight to the SDK. The back-button size and offset
        // calls repeat the 23 and 12 used for ivReturn's layout params.
        builder.setPrivacyTopOffsetY(193)
        //设置协议左右边距
        builder.setPrivacyOffsetX(16)
        //设置勾选框选中时图片路径
        builder.setCheckedImgPath("ic_checkbox_selected")
        //设置勾选框未选中时图片路径
        builder.setUncheckedImgPath("ic_checkbox_unselected")
        //设置导航返回图标高
        builder.setNavReturnBtnHeight(23)
        //设置导航返回图标宽
        builder.setNavReturnBtnWidth(23)
        builder.setNavReturnBtnOffsetX(12)
        builder.setPrivacyTextSize(12)
        builder.setPrivacyCheckboxSize(24)
        builder.setPrivacyNavColor(getContextColor(context, R.color.c_666666))
        builder.setPrivacyNavTitleTextColor(getContextColor(context, R.color.c_333333))
        builder.setPrivacyNavTitleTextSize(12)
        // Replaces the privacy page's default back button with the ivReturn view built above.
        builder.setPrivacyNavReturnBtn(ivReturn)
        builder.setAppPrivacyNavTitle1("示例应用APP用户协议")
        builder.setAppPrivacyNavTitle2("隐私政策")
        builder.setPrivacyStatusBarDarkMode(true)
        builder.setPrivacyVirtualButtonColor(getContextColor(context, R.color.black))
        //未勾选隐私条款时点击登录按钮弹出的Toast
        builder.enableHintToast(true, Toast.makeText(context, "请同意并勾选用户协议", Toast.LENGTH_SHORT))
        //添加自定义控件
        builder.addCustomView(
            textViewPrompt,
            false,
            null
        )

        // true makes the view clickable, and its click calls notifyCancel. The lambda's context
        // and view parameters shadow the outer context and are not used by notifyCancel.
        builder.addCustomView(otherLoginPic, true) { context, view ->
            notifyCancel(
                oneKeyLoginResultListener,
                context,
                view
            )
        }

        // A click on the link sends -1 with an empty message, which lets a listener tell it apart
        // from the close icon's 6002.
        builder.addCustomView(textViewOtherLogin, true) { context, view ->
            notifyBack(
                oneKeyLoginResultListener,
                context,
                view
            )
        }
        // loginAuth takes no UI settings of its own, so the page's look depends on this call being
        // made first.
        JVerificationInterface.setCustomUIWithConfig(builder.build())
        //展示一键登录授权页面
        JVerificationInterface.loginAuth(
            context,
            false,
            { code: Int, content: String?, operator: String?, _ ->
                handleAuthResult(
                    oneKeyLoginResultListener,
                    code,
                    content,
                    operator
                )
            },
            object : AuthPageEventListener() {
                // Auth page events are logged through LogUtils and then passed to the listener
                // on the main thread through ThreadUtils.
                override fun onEvent(cmd: Int, msg: String?) {
                    // Logs every page event before forwarding it. ThreadUtils.runOnUiThread makes
                    // onAuthPageEvent run on the main thread whatever thread the SDK calls back
                    // on.
                    LogUtils.d(cmd, msg)
                    ThreadUtils.runOnUiThread { notifyAuthPageEvent(oneKeyLoginResultListener, cmd, msg) }
                }

                /**
                 * 授权页面事件回调
                 * @param listener 一键登录监听器
                 * @param cmd 事件类型
                 * @param msg 事件消息
                 */
                private fun notifyAuthPageEvent(
                    listener: OneKeyLoginListener,
                    cmd: Int,
                    msg: String?
                ) {
                    listener?.onAuthPageEvent(cmd, msg)
                }
            })

    }
    
    /**
     * 预登录并通知结果
     * @param context 上下文
     * @param oneKeyLoginResultListener 一键登录监听器，用于接收预登录结果
     */
    @JvmStatic
     fun preLoginAndNotify(context: Context, oneKeyLoginResultListener: OneKeyLoginListener) {
        // 5000 is the timeout argument. The result goes straight to the listener and
        // preLoginSuccess is left unchanged, unlike preLoginOneKey.
        JVerificationInterface.preLogin(
            context,
            5000,
            { code: Int, msg: String?, _ ->
                notifyLoginResult(
                    oneKeyLoginResultListener,
                    code,
                    msg
                )
            })
    }
    
    /**
     * 设置预登录成功状态（内部方法）
     * @param success 是否成功
     */
    @JvmStatic
    fun setPreLoginSuccess(success: Boolean) {
        // Overwrites the flag directly with no pre-login involved, so a later preLogin callback or
        // resetPreLogin can overwrite it again.
        this.preLoginSuccess = success
    }
    
    /**
     * 登录结果回调（内部方法，用于预登录结果）
     * @param listener 一键登录监听器
     * @param code 结果码
     * @param msg 结果消息
     */
    @JvmStatic
    fun notifyLoginResult(listener: OneKeyLoginListener, code: Int, msg: String?) {
        listener?.onLoginResult(code, msg)
    }
    
    /**
     * 关闭按钮回调（内部方法）
     * @param listener 一键登录监听器
     * @param context 上下文
     * @param view 视图
     */
    @JvmStatic
    fun notifyCancel(listener: OneKeyLoginListener, context: Context?, view: View?) {
        // A fixed code 6002 with a cancel message, sent whenever the custom close icon is tapped.
        listener?.onLoginResult(
            6002,
            "fetch loginToken canceled"
        )
    }
    
    /**
     * 其他手机号登录回调（内部方法）
     * @param listener 一键登录监听器
     * @param context 上下文
     * @param view 视图
     */
    @JvmStatic
    fun notifyBack(listener: OneKeyLoginListener, context: Context?, view: View?) {
        listener?.onLoginResult(-1, "")
    }
    
    /**
     * 预登录回调（内部方法），结果码 7000 表示成功
     * @param code 结果码
     * @param msg 结果消息
     */
    @JvmStatic
    fun onPreLoginResult(code: Int, msg: String?) {
        // Only an exact 7000 stores true. Any other code stores false, even right after an earlier
        // success.
        this.preLoginSuccess = code == 7000
    }
    
    /**
     * 处理一键登录授权结果（内部方法）
     * @param listener 一键登录监听器
     * @param code 结果码
     * @param content 返回内容
     * @param operator  运营商信息
     */
    @JvmStatic
    fun handleAuthResult(listener: OneKeyLoginListener, code: Int, content: String?, operator: String?) {
        // Same path as onEvent: logged through LogUtils, then dispatched on the main
        // thread through ThreadUtils.
        LogUtils.d(code, content)
        // The operator value is logged nowhere and not passed on: the listener receives only the
        // code and content, posted to the main thread.
        ThreadUtils.runOnUiThread { dispatchLoginResult(listener, code, content) }
    }
    
    /**
     * 分发登录结果（内部方法）
     * @param listener 一键登录监听器
     * @param code 结果码
     * @param msg 结果消息
     */
    fun dispatchLoginResult( listener: OneKeyLoginListener, code: Int, msg: String?) {
        listener?.onLoginResult(code, msg)
    }

    /**
     * 预登录认证
     * @param context 上下文
     */
    @JvmStatic
    fun preLoginOneKey(context: Context) {
        // Returns without waiting. preLoginSuccess changes only when the callback runs, so a read
        // before then sees the previous value, which is false straight after resetPreLogin.
        JVerificationInterface.preLogin(
            context,
            5000,
            { code: Int, msg: String?, _ ->
                onPreLoginResult(code, msg)
            })
    }

    /**
     * 检查预登录是否成功
     * @return true表示预登录成功，false表示预登录失败
     */
    @JvmStatic
    fun getPreLoginSuccess(): Boolean {
        return preLoginSuccess
    }
    
    /**
     * 清除预登录缓存并重新发起预登录
     * @param context 上下文
     */
    @JvmStatic
    fun resetPreLogin(context: Context) {
        // 清除预登录缓存
        JVerificationInterface.clearPreLoginCache()
        // 重置预登录状态
        preLoginSuccess = false
        // 重新发起预登录请求
        preLoginOneKey(context)
    }

    @JvmStatic
    fun getCurrentActivity() {
    }
}
