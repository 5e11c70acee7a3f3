/*
 * Shows a web page whose URL and title arrive as route extras. The page can ask the app to save a
 * QR code image to the album and then open another app, so the user can scan the saved image
 * there. onCreate runs initView, which loads the page and registers two handlers the page can
 * call. The title bar's right action copies app details to the clipboard. Back presses step back
 * through the web history before the screen closes.
 */
package com.elvivan.implement_module_function.pack_mine.activity

import app.network.ChannelConfig
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.hjq.bar.TitleBar
import com.elvivan.module.common.databinding.ActivityContractUsBinding
import app.settings.AppSettings
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.IntentUtils as LaunchIntents
import com.blankj.utilcode.util.ClipboardUtils
import toast.ToastUtils2
import com.bumptech.glide.request.target.CustomTarget as ImageTarget
import com.bumptech.glide.request.transition.Transition as ImageTransition
import com.bumptech.glide.Glide as ImageLoader
import me.charity.core.base.activity.BaseBindingActivity
import app.route.ext.getColorFromView
import app.route.ext.getDimenFloatFromView
import app.route.ext.getStringFromContext

@Route(path = "/common/WebViewActivity")
class ContractUSActivity : BaseBindingActivity<ActivityContractUsBinding>() {

    /**
     * Filled from the "url" extra. While it stays empty, initView loads no page.
     */
    @Autowired(name = "url")
    @JvmField
    var mWebUrl: String = ""

    @Autowired(name = "title")
    @JvmField
    var mWebTitle: String = ""

    override fun onRightClick(titleBar: TitleBar?) {
        // Builds a multi-line text from four parts: the value of AppSettings.getTimeValue()
        // labelled UID, the build app name, the channel and the version name. The same text is
        // copied to the clipboard and echoed in the toast.
        val appInfo = " UID：${AppSettings.getTimeValue()}\nAPP：${
            getStringFromContext(com.elvivan.module.res.R.string.build_app_name)
        }\nchannel：${ChannelConfig.getChannel()}\nversion：${AppUtils.getAppVersionName()}"
        ClipboardUtils.copyText(appInfo)
        ToastUtils2.show("已复制以下内容到剪切板\n$appInfo")
    }

    fun initView() {
        setTitleName(mWebTitle)

        titleBar?.apply {
            setRightTitleColor(getColorFromView(com.elvivan.module.common.R.color.c_333333))
            setRightTitleSize(0, getDimenFloatFromView(me.charity.core.R.dimen.dp_14))
        }

        // DOM storage is switched on before loadUrl, so the first load already has it.
        mBinding.webView.settings.domStorageEnabled = true
        if (mWebUrl.isNotEmpty())
            mBinding.webView.loadUrl(mWebUrl)
        // The page calls saveQrCode with data that Glide loads as the bitmap source. If the app
        // with package com.tencent.mm is not installed, a toast asks the user to install it, and
        // nothing is loaded.
        mBinding.webView.registerHandler("saveQrCode") { data, _ ->
            if (!AppUtils.isAppInstalled("com.tencent.mm")) {
                ToastUtils2.show("请先安装微信")
                return@registerHandler
            }
            ImageLoader.with(this@ContractUSActivity)
                .asBitmap()
                .load(data)
                .into(object : ImageTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: ImageTransition<in Bitmap>?
                    ) {
                        // The toast and the app launch happen only when the album save returns
                        // non-null. If the save returns null, nothing is shown.
                        if (ImageUtils.save2Album(resource, Bitmap.CompressFormat.PNG) != null) {
                            ToastUtils2.show("正在打开微信\n请扫描相册中二维码，添加好友")

                            // The launch intent gets an extra boolean before it is started.
                            LaunchIntents.getLaunchAppIntent("com.tencent.mm").apply {
                                putExtra("LauncherUI.From.Scaner.Shortcut", true)
                            }.apply {
                                ActivityUtils.startActivity(this)
                            }

                        }
                    }

                    override fun onLoadCleared(errorDrawable: Drawable?) {

                    }
                })
        }

        // closeQrCode ignores both arguments and closes this screen.
        mBinding.webView.registerHandler("closeQrCode") { _, function ->
            finish()
        }

    }

    /**
     * Steps back through the web history while there is any. Only when there is none does back
     * close the activity.
     */
    override fun onBackPressed() {
        if (mBinding.webView.canGoBack()) {
            mBinding.webView.goBack()
        } else {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // initView reads mWebUrl and mWebTitle, so both must already hold their extras by this
        // point.
        initView()
    }
}
