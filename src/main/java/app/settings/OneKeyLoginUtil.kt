/*
 * Wraps the JVerification SDK's one-tap phone-number login. warmUpPreLogin and resetPreLogin
 * pre-fetch the number in the background and record success in the shared preLoginReady flag.
 * preLogin runs the same fetch but hands the result to a listener. startLoginAuth builds the
 * dialog's custom views, installs the UI config and then opens the authorization page. Login
 * results, page events, and the synthetic codes from the close and other-number views all come
 * back through OneKeyLoginResultListener.
 */
package app.settings

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.blankj.utilcode.util.ScreenUtils
import app.network.ChannelConfig
import app.network.NetworkInit
import app.route.ext.getColorFromContext
import app.route.ext.getColorFromView
import app.route.ext.pxToDp
import cn.jiguang.verifysdk.api.AuthPageEventListener
import cn.jiguang.verifysdk.api.JVerificationInterface
import cn.jiguang.verifysdk.api.JVerifyUIConfig
import cn.jiguang.verifysdk.api.PrivacyBean
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.LogUtils
import me.charity.core.R
import org.json.JSONObject

/**
 * 一键登录工具
 */
object OneKeyLoginUtil {

    /**
     * onResult receives three kinds of result: pre-fetch results from preLogin, login outcomes,
     * and the synthetic codes sent by the close view (6002) and the other-number view (-1).
     * onAuthEvent receives the authorization page's events.
     */
    interface OneKeyLoginResultListener {
        /**
         * 一键登录结果回调
         */
        fun onResult(code: Int, data: String?)

        /**
         * 授权页事件回调
         */
        fun onAuthEvent(code: Int, data: String?)
    }

    /**
     * 登录回调
     */
    private fun onLoginAuthResult(listener: OneKeyLoginResultListener,
                                  code: Int,
                                  content: String?,
                                  token: String?,
                                  operator: JSONObject?) {
        // The log comes first, and the listener is then called on the UI thread so it can touch
        // views. Only code and content reach the listener.
        LogUtils.d(code, content)
        ThreadUtils.runOnUiThread {
            notifyResult(listener, code, content)
        }
    }

    /**
     * 预取号，超时5000毫秒，结果回调给监听器
     */
    @JvmStatic
    fun preLogin(context: Context, listener: OneKeyLoginResultListener) {
        // Uses a 5000 ms timeout. Unlike warmUpPreLogin, this does not change preLoginReady. The
        // result goes straight to the listener, without the UI-thread hop used for login results.
        JVerificationInterface.preLogin(context, 5000) { code, content, operator ->
            onPreLoginResult(listener, code, content, operator)
        }
    }

    /**
     * 预取号结果回调
     */
    private fun onPreLoginResult(listener: OneKeyLoginResultListener,
                                 code: Int,
                                 message: String?,
                                 operator: JSONObject?) {
        listener.onResult(code, message)
    }

    /**
     * 拉起一键登录授权界面
     */
    @JvmStatic
    fun startLoginAuth(
        context: Context,
        isPhonew: Boolean,
        listener: OneKeyLoginResultListener
    ) {
        // 用户协议及隐私协议
        // isPhonew为true时使用手机号版本的协议地址
        val phoneNumber = if (isPhonew) "_phone" else ""
        // When isPhonew is true, the URL becomes e.g. baseUrl + "/useragreement_phone?channel=X".
        // Otherwise it is baseUrl + "/useragreement?channel=X". Both URLs carry the current
        // channel.
        val userAgreementUrl = NetworkInit.baseUrl + "/useragreement$phoneNumber?channel=${ChannelConfig.getChannel()}"
        val privacyUrl = NetworkInit.baseUrl + "/privacystatement$phoneNumber?channel=${ChannelConfig.getChannel()}"
        // The list order here is the order in which the beans are handed to
        // setPrivacyNameAndUrlBeanList below.
        val privacyList = ArrayList<PrivacyBean>()
        privacyList.add(PrivacyBean("《用户协议》", userAgreementUrl, "、"))
        privacyList.add(PrivacyBean("《隐私政策》", privacyUrl, "、"))

        // 自定义view
        val clHeader = AppCompatTextView(context) // 头部标题
        clHeader.setTextColor(clHeader.getColorFromView(R.color.c_333333))
        val tvStrongTest =
            clHeader.paint
        // Fake bold is set on the paint rather than through a bold typeface.
        tvStrongTest.isFakeBoldText = true
        // The 16sp size is converted to pixels with the system display metrics and then applied in
        // PX units, so it follows the system font scale.
        clHeader.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16f, Resources.getSystem().displayMetrics)
        )
        clHeader.gravity = Gravity.CENTER
        // AppSettings.isVip is read once, when the page is built, and only changes the title text.
        if (AppSettings.isVip) {
            clHeader.text = "根据国家法律规定，请绑定手机号"
        } else {
            clHeader.text = "登录体验更多精彩"
        }
        val logParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        // The header is centred horizontally, 18dp from the top of the dialog's custom area.
        logParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
        logParams.setMargins(
            0, TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                18f,
                Resources.getSystem().displayMetrics
            ).toInt(), 0, 0
        )
        clHeader.layoutParams = logParams

        val customClose = AppCompatImageView(context) // 关闭按钮
        // The close icon comes from another module's resources.
        customClose.setImageResource(com.elvivan.module.common.R.mipmap.ic_common_close_gray)
        val closeParams = RelativeLayout.LayoutParams(
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24f, Resources.getSystem().displayMetrics).toInt(),
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24f, Resources.getSystem().displayMetrics).toInt()
        )
        // A 24dp square pinned to the right edge, with 16dp top and right margins.
        closeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        closeParams.setMargins(
            0,
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, Resources.getSystem().displayMetrics).toInt(),
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, Resources.getSystem().displayMetrics).toInt(),
            0
        )
        customClose.layoutParams = closeParams


        val customNav = AppCompatTextView(context) // 其他手机号登录
        customNav.setTextColor(customNav.getColorFromView(R.color.c_999999))
        customNav.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16f, Resources.getSystem().displayMetrics)
        )
        customNav.gravity = Gravity.CENTER
        customNav.text = "其他手机号登录"
        val navParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        navParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
        // The 152dp margin lies past the login button, which ends at 98dp offset plus 44dp height,
        // i.e. 142dp.
        navParams.setMargins(
            0,
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 152f, Resources.getSystem().displayMetrics).toInt(),
            0, 0
        )
        customNav.layoutParams = navParams

        // This view is not added with addCustomView. It is passed to setPrivacyNavReturnBtn, so it
        // appears on the privacy-page nav bar.
        val back = AppCompatImageView(context) // 顶部回退按钮
        back.setImageResource(R.mipmap.ic_black_finish)
        val backRL = RelativeLayout.LayoutParams(
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 23f, Resources.getSystem().displayMetrics).toInt(),
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 23f, Resources.getSystem().displayMetrics).toInt()
        )
        backRL.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
        backRL.setMargins(
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, Resources.getSystem().displayMetrics).toInt(),
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, Resources.getSystem().displayMetrics).toInt(),
            0, 0
        )
        back.layoutParams = backRL

        // The dialog width is the screen width in dp, with a height of 285. The login button is
        // 32dp narrower than the screen to match the 16dp privacy offset on each side, e.g. a
        // 360dp screen gives a 328dp button.
        val uiConfig = JVerifyUIConfig.Builder()
            .setDialogTheme(
                pxToDp(ScreenUtils.getScreenWidth()),
                285,
                0,
                0,
                true
            )
            .setNavHidden(true) // 授权页navigation
            .setLogoHidden(true) // logo
            .setNumberColor(context.getColorFromContext(R.color.c_333333))
            .setNumberSize(22)
            .setNumFieldOffsetY(60)
            .setSloganHidden(true) // 隐藏slogan
            .setLogBtnOffsetY(98)
            .setLogBtnTextColor(context.getColorFromContext(R.color.white))
            .setLogBtnText("一键登录")
            .setLogBtnImgPath("shape_login_btn")
            .setLogBtnTextSize(16)
            .setLogBtnWidth(pxToDp(ScreenUtils.getScreenWidth()) - 32)
            .setLogBtnHeight(44)
            .setPrivacyNameAndUrlBeanList(privacyList)
            .setVirtualButtonTransparent(false) // 授权页虚拟按键
            .setVirtualButtonColor(context.getColorFromContext(R.color.black)) // 虚拟按键颜色
            .setAppPrivacyColor(
                context.getColorFromContext(R.color.c_999999),
                context.getColorFromContext(com.elvivan.module.res.R.color.res_theme_color)) // 协议普通文字颜色、条款颜色
            .setPrivacyOffsetX(16) // 协议字体距离左右距离，单位DP
            .setPrivacyTopOffsetY(193) // 协议字体距离顶部距离 单位DP
            .setCheckedImgPath("ic_checkbox_selected")
            .setUncheckedImgPath("ic_checkbox_unselected")
            .setNavReturnBtnHeight(23)
            .setNavReturnBtnWidth(23)
            .setNavReturnBtnOffsetX(12)
            .setPrivacyTextSize(12)
            .setPrivacyCheckboxSize(24)
            .setPrivacyNavColor(context.getColorFromContext(R.color.c_666666)) // 协议页导航栏颜色
            .setPrivacyNavTitleTextColor(context.getColorFromContext(R.color.c_333333))
            .setPrivacyNavTitleTextSize(12)
            .setPrivacyNavReturnBtn(back)
            .setAppPrivacyNavTitle1("素材宝APP用户协议")
            .setAppPrivacyNavTitle2("隐私政策")
            .setPrivacyStatusBarDarkMode(true)
            .setPrivacyVirtualButtonColor(context.getColorFromContext(R.color.black))
            .enableHintToast(
                true,
                Toast.makeText(context, "请同意并勾选用户协议", Toast.LENGTH_SHORT)
            )
            // 其他自定义view
            .addCustomView(clHeader, false, null)
            .addCustomView(customClose, true) { clickContext, view ->
                onCancelClick(listener, clickContext, view)
            }
            .addCustomView(customNav, true) { clickContext, view ->
                onBackClick(listener, clickContext, view)
            }
            .build()
        // The config must be installed before loginAuth so the page opened next uses these views
        // and settings.
        JVerificationInterface.setCustomUIWithConfig(uiConfig)

        // The result callback goes through onLoginAuthResult, and page events go through the
        // anonymous listener. Both reach the listener on the UI thread.
        JVerificationInterface.loginAuth(context, false,
                { code, message, token, operator ->
                    onLoginAuthResult(listener, code, message, token, operator)
                },
                object : AuthPageEventListener() {
                    override fun onEvent(code: Int, message: String?) {
                        LogUtils.d(code, message)
                        ThreadUtils.runOnUiThread {
                            listener.onAuthEvent(code, message)
                        }
                    }
                })
    }

    /**
     * 重置预登录
     */
    @JvmStatic
    fun resetPreLogin(context: Context) {
        // Clears the SDK's cached pre-fetch and drops the ready flag before the new warm-up
        // starts, so callers never see a stale true. The flag becomes true again only if the new
        // attempt returns 7000.
        JVerificationInterface.clearPreLoginCache()
        preLoginReady = false
        warmUpPreLogin(context)
    }

    /**
     * 预登录加载完成
     */
    @JvmStatic
    var preLoginReady = false

    /**
     * 预登录回调
     */
    private fun onPreLoginCallback(code: Int, content: String?, operator: JSONObject?) {
        // Any code other than 7000 sets the flag to false, including a failure after an earlier
        // success.
        preLoginReady = code == 7000
    }

    private fun notifyResult(listener: OneKeyLoginResultListener, code: Int, content: String?) {
        listener.onResult(code, content)
    }

    private fun onCancelClick(listener: OneKeyLoginResultListener, context: Context, view: View) {
        // The close view reports 6002 and a cancel message through onResult, so callers handle it
        // like any other login outcome.
        listener.onResult(6002, "fetch loginToken canceled")
    }

    private fun onBackClick(listener: OneKeyLoginResultListener, context: Context, view: View) {
        // -1 with an empty message lets callers tell the other-number link apart from the close
        // view's 6002.
        listener.onResult(-1, "")
    }

    /**
     * 预登录，结果码为7000时标记为已就绪
     */
    @JvmStatic
    fun warmUpPreLogin(context: Context) {
        // Uses the same 5000 ms timeout as preLogin. The result only updates preLoginReady and no
        // listener is told.
        JVerificationInterface.preLogin(context, 5000) { code, content, operator -> onPreLoginCallback(code, content, operator) }
    }

}
