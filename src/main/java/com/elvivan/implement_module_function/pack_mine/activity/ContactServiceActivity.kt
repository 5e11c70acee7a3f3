/*
 * Shows a web page for customer service about an order (number, price, time) received through the
 * router, then hands off to the Unicorn chat SDK once the page reports a submitted form. onCreate
 * checks that the injected mWebsiteConfigBean is present, posts a tracking event, initializes the
 * SDK and calls loadServiceWebsite, which builds the page URL and registers two page-callable
 * handlers. The "submitFeedbackSuc" handler parses the page's JSON into a ContactServiceIMBean;
 * buildCustomFieldsJson combines it with stored settings, and loginUnicornAndOpenChat sets the SDK
 * user before opening the chat screen. Later methods use `!!` on mWebsiteConfigBean and rely on
 * the null check in onCreate.
 */
package com.elvivan.implement_module_function.pack_mine.activity

import app.network.ChannelConfig
import com.blankj.utilcode.util.GsonUtils
import app.route.ext.getStringFromContext
import app.common.util.navigateActivityAndFinish
import app.settings.AppSettings
import app.analytics2.AnalyticsEvents
import app.common.util.navigateFromView
import androidx.annotation.Keep
import toast.ToastUtils2
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.dylanc.tracker.Tracker
import com.elvivan.export_module_function.bean.WebsiteConfigBean
import com.elvivan.implement_module_function.databinding.ActivityContactServiceBinding
import com.elvivan.module.common.bean.ContactServiceIMBean
import com.elvivan.module.common.bean.CustomTrackNode
import com.elvivan.module.res.R
import com.qiyukf.unicorn.api.RequestCallback
import com.qiyukf.unicorn.api.Unicorn
import com.qiyukf.unicorn.api.YSFUserInfo
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ProgressBar
import androidx.core.os.bundleOf

@Keep
@Route(path = "/common/mine/HelpAndServiceActivity")
class ContactServiceActivity :
    Hilt_ContactServiceActivity<ActivityContactServiceBinding>() {
    /**
     * Filled from the intent extra "bean" by the ARouter injector; onCreate finishes the activity
     * if it is still null.
     */
    @JvmField
    @Autowired(name = "bean")
    var mWebsiteConfigBean: WebsiteConfigBean? = null

    /**
     * Back steps through the WebView's history first, so the activity closes only from the page's
     * first entry.
     */
    override fun onBackPressed() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleName("联系客服")
        // 禁止截屏录屏
        if (!AppSettings.isPictureEnhanceOn() && !AppSettings.isAnalyticsOptIn()) {
            // The flag is added only when both settings are off; turning either one on leaves
            // screen capture allowed.
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
        // Returning here skips tracking, SDK init and page load, which lets the later `!!` uses of
        // the field hold.
        if (mWebsiteConfigBean == null) {
            ToastUtils2.show("数据异常，请稍后再试")
            finish()
            return
        }
        Tracker.setTrackNode(
            this, com.dylanc.tracker.PageTrackNode(
                this, AnalyticsEvents.pageParams, "page_name" to "customer_service"
            )
        )
        // The node is put first because the update below and postTrack both look it up by its
        // class.
        Tracker.putThreadTrackNode(this, CustomTrackNode())
        Tracker.updateThreadTrackNode(
            this, CustomTrackNode::class.java
        ) {
            val bean = mWebsiteConfigBean!!
            // is_refund is "1" only when is_show is exactly 1. Any other value, such as 0
            // or 2, reports "0".
            val map = mutableMapOf(
                "is_refund" to (if (bean.is_show == 1) "1" else "0")
            )
            paramsMap = map
        }
        Tracker.postTrack(this, "customer_service_show", CustomTrackNode::class.java)
        // Runs before the page loads, so it comes before any setUserInfo call triggered from the
        // page.
        Unicorn.initSdk()
        loadServiceWebsite()
    }

    /**
     * 客服显示数据
     */
    fun buildCustomFieldsJson(bean: ContactServiceIMBean?): String {
        // Builds the SDK's field array by string concatenation; the last ten entries carry a label
        // and isCustomField. escapeJson replaces backslashes before quotes so the added escapes
        // are not doubled: a"b becomes a\"b. A null value goes through Kotlin's toString and
        // becomes the text null, so a missing refundReason gives "value":"null". The three order
        // fields use `!!` and throw if the bean is null.
        return "[{\"key\":\"real_name\", \"value\":\"" + escapeJson(AppSettings.getMemberVideo()) +
                "\"},{\"key\":\"mobile_phone\", \"hidden\":false, \"value\":\"" + escapeJson(AppSettings.getCdnHost()) +
                "\"},{\"key\":\"avatar\", \"value\": \"" + escapeJson(AppSettings.getLastError()) +
                "\"},{\"key\":\"APP名称\", \"label\":\"APP名称\", \"value\":\"" + escapeJson(getStringFromContext(R.string.build_app_name)) +
                "\", \"isCustomField\":true},{\"key\":\"用户id\", \"label\":\"用户id\", \"value\":\"" + AppSettings.getTimeValue() +
                "\", \"isCustomField\":true},{\"key\":\"注册时间\", \"label\":\"注册时间\", \"value\":\"" + escapeJson(AppSettings.getChannelName()) +
                "\", \"isCustomField\":true},{\"key\":\"会员开始时间\", \"label\":\"会员开始时间\", \"value\":\"" + escapeJson(AppSettings.getTemplateUrl()) +
                "\", \"isCustomField\":true},{\"key\":\"版本号\", \"label\":\"版本号\", \"value\":\"" + escapeJson(AppUtils.getAppVersionName()) +
                "\", \"isCustomField\":true},{\"key\":\"归因渠道\", \"label\":\"归因渠道\", \"value\":\"" + escapeJson(AppSettings.getLanguageTag()) +
                "\", \"isCustomField\":true},{\"key\":\"退款原因\", \"label\":\"退款原因\", \"value\":\"" + escapeJson(bean?.refundReason) +
                "\", \"isCustomField\":true},{\"key\":\"联系电话\", \"label\":\"联系电话\", \"value\":\"" + escapeJson(bean?.userMobile) +
                "\", \"isCustomField\":true},{\"key\":\"扣款订单号\", \"label\":\"扣款订单号\", \"value\":\"" + escapeJson(mWebsiteConfigBean!!.order_no) +
                "\", \"isCustomField\":true},{\"key\":\"扣款金额\", \"label\":\"扣款金额\", \"value\":\"" + escapeJson(mWebsiteConfigBean!!.price) +
                "\", \"isCustomField\":true},{\"key\":\"扣款时间\", \"label\":\"扣款时间\", \"value\":\"" + escapeJson(mWebsiteConfigBean!!.createtime) +
                "\", \"isCustomField\":true}]"
    }

    /**
     * 转义 JSON 字符串中的特殊字符
     */
    private fun escapeJson(value: Any?): String =
        value.toString().replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n").replace("\r", "\\r")

    fun loadServiceWebsite() {
        val bean = mWebsiteConfigBean
        bean?.let {
            // A Boolean, so the URL carries refund=true only when is_show is 1 and refund=false
            // otherwise.
            val isRefund = it.is_show == 1
            val hostNumber = it.host_number
            val token = ChannelConfig.getToken()
            val phone  = AppSettings.getCdnHost()
            val versionCode = AppUtils.getAppVersionCode()
            val timestamp = System.currentTimeMillis()
            val serviceUrl = it.url
            // Parameters follow "/#/" and are appended without URL encoding. With is_show 1 and
            // host_number 5, the query starts refund=true&host=5.
            val url = "$serviceUrl/#/?refund=$isRefund&host=$hostNumber&token=$token&phone=$phone&version_code=$versionCode&timestamp=$timestamp"
            LogUtils.dTag("没走吗啊111","===当前信息----")

            // 配置 WebView
            val webView = binding.webView
            // The bar stays visible and tracks progress below 100, then is set to 100 and hidden.
            webView.webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    val progressBar: ProgressBar = binding.progressBar
                    if (newProgress < 100) {
                        progressBar.visibility = View.VISIBLE
                        progressBar.progress = newProgress
                    } else {
                        progressBar.progress = 100
                        progressBar.visibility = View.GONE
                    }
                }
            }
            // Set before loadUrl so that the first load already has DOM storage.
            webView.settings.setDomStorageEnabled(true)
            webView.loadUrl(url)

            // Both arguments are ignored; the page call always opens the agreement screen with
            // type 3.
            webView.registerHandler("handleJumpAgreement") { _, _ ->
                webView.navigateFromView("/app/entrance/AgreementActivity", bundleOf("type" to 3))
            }
            webView.registerHandler("submitFeedbackSuc") {data, _ ->
                if (data.isNullOrEmpty()) {
                    // Null or empty data stops here, so no SDK login happens.
                    ToastUtils2.show("数据异常，请稍后再试")
                    return@registerHandler
                }
                LogUtils.dTag("没走吗啊111","===当前信息", data)
                // The parsed gid becomes the chat's service group, and the bean supplies refund
                // reason and phone to the field array.
                val bean = GsonUtils.fromJson(data, ContactServiceIMBean::class.java)
                loginUnicornAndOpenChat(buildCustomFieldsJson(bean), bean.gid)
            }
        }
    }

    /**
     * 登陆本地客服
     */
    fun loginUnicornAndOpenChat(data: String, serviceGroup: String?) {
        val info =  YSFUserInfo()
        // The same getTimeValue result is also sent as the 用户id field in the JSON.
        info.userId = AppSettings.getTimeValue().toString() //用户Id
        info.data = data

        LogUtils.dTag("没走吗啊111","======1111111111111=====");
        // 调用登录方法
        Unicorn.setUserInfo(info, object : RequestCallback<Void> {
            // On success this activity opens the chat screen with serviceGroup and is finished.
            override fun onSuccess(patient: Void?) {
                LogUtils.dTag("没走吗啊111","======onSuccess=====");
                // 登录成功后打开客服聊天页面
                this@ContactServiceActivity.navigateActivityAndFinish(
                    "/scanner/mine/ServiceIMActivity",
                    bundleOf("serviceGroup" to serviceGroup)
                )
                com.blankj.utilcode.util.ActivityUtils.finishActivity(this@ContactServiceActivity)
            }

            // Like onException, this shows the same toast and finishes the activity, so each of
            // the three callbacks leaves this screen.
            override fun onFailed(code: Int) {
                LogUtils.dTag("没走吗啊111","======onFailed=====${code}")
                LogUtils.d(code)
                ToastUtils2.show("退款申请提交成功，我们将在1-3个工作日处理退款，节假日期间顺延，感谢您的理解和支持！")
                com.blankj.utilcode.util.ActivityUtils.finishActivity(this@ContactServiceActivity)

            }

            override fun onException(t: Throwable?) {
                LogUtils.dTag("没走吗啊111","======onException=====");
                LogUtils.d(t.toString())
                ToastUtils2.show("退款申请提交成功，我们将在1-3个工作日处理退款，节假日期间顺延，感谢您的理解和支持！")
                com.blankj.utilcode.util.ActivityUtils.finishActivity(this@ContactServiceActivity)
            }
        })
    }
}
