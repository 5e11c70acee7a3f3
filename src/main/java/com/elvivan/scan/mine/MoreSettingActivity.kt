/*
 * Hosts the settings screen, where clicks on seven entries route through onClick to other screens
 * by route path, to one of two server requests, or to a confirmation popup. The contact entry
 * fetches a WebsiteConfigBean and passes it to the help page. The update entry posts the installed
 * version name and shows either a toast or an update popup. Withdrawing consent clears login state
 * and crash reporting before the splash screen is started again.
 */
package com.elvivan.scan.mine

import lifecycle.LifecycleProvider
import app.http.ApiClient
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import aspect.TraceAnnotation
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.elvivan.export_module_function.bean.WebsiteConfigBean
import com.elvivan.module.common.bean.AppVersionBean
import com.elvivan.module.common.widget.dialog.AppUpdateXPopup
import com.elvivan.module.common.widget.dialog.MessageXPopup
import com.elvivan.scan.R
import com.elvivan.scan.databinding.ActivityMoreSettingBinding
import com.elvivan.scan.entrance.SplashNewActivity
import com.qiyukf.unicorn.api.Unicorn
import app.settings.AppSettings
import me.charity.core.base.activity.BaseBindingActivity
import com.lxj.xpopup.XPopup
import com.blankj.utilcode.util.AppUtils
import rxhttp.wrapper.param.asResponse

@Route(path = "/app/mine/MoreSettingActivity")
class MoreSettingActivity : BaseBindingActivity<ActivityMoreSettingBinding>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleName("设置")
        initView()

        // The update row shows the installed version name, which is the same value checkAppVersion
        // sends to the server.
        binding.appUpdate.setRightText(AppUtils.getAppVersionName())
    }

    /**
     * 初始化视图和事件
     */
    fun initView() {
        // Each view registered here has a matching branch in onClick.
        setClickListeners(
            binding.pureMode,
            binding.contactService,
            binding.userAgreement,
            binding.privacyAgreement,
            binding.appUpdate,
            binding.layerBeian,
            binding.btnResetAgreement
        )
    }

    @TraceAnnotation
    override fun onClick(v: View) {
        when (v.id) {
            R.id.pure_mode -> {
                startActivity("/app/mine/PureModeActivity")
            }

            R.id.user_agreement -> {
                // Both agreement entries open the same page and differ only in the type extra,
                // which is 1 here and 2 for privacy.
                startActivity("/app/entrance/AgreementActivity",
                    bundleOf("type" to 1))
            }

            R.id.privacy_agreement -> {
                startActivity("/app/entrance/AgreementActivity",
                    bundleOf("type" to 2))
            }

            R.id.app_update -> {
                checkAppVersion()
            }

            R.id.layer_beian -> {
                startActivity("/app/entrance/WebViewLoveActivity", bundleOf(
                    "title" to "备案查询",
                    "url" to "https://beian.miit.gov.cn"))
            }
            R.id.contact_service -> {
                // As from the Mine tab: the contact page opens with the server's refund status.
                ApiClient.get("/index/help/getRefundStatus")
                    .asResponse(WebsiteConfigBean::class.java)
                    .to(LifecycleProvider.bindLifecycle(this))
                    .subscribe({
                        // On success the parsed bean goes into the bundle under the key bean. On
                        // failure only a toast with the error message appears and no page opens.
                        startActivity("/common/mine/HelpAndServiceActivity", bundleOf("bean" to it))
                    }, {
                        ToastUtils.showShort(it.message)
                    })
            }
            R.id.btn_reset_agreement -> {
                val dialog = MessageXPopup(this)
                dialog.setContents("提示", "请再次确认是否撤回同意隐私协议", "取消", "确认撤回")
                // This runs only when the user confirms. Login state, crash reporting and the
                // Unicorn session are all cleared before any new screen starts.
                dialog.setOnMessageClickListener {
                    AppSettings.loginStateProp(false, null)
                    AppSettings.setCrashReportEnabled(false)
                    Unicorn.logout()
                    // Sends the user to the launcher home screen, then starts SplashNewActivity.
                    ActivityUtils.startHomeActivity()
                    ActivityUtils.startActivity(SplashNewActivity::class.java)
                }
                // isDestroyOnDismiss frees the popup once it closes, and a new MessageXPopup is
                // built on every click.
                XPopup.Builder(this)
                    .isDestroyOnDismiss(true)
                    .asCustom(dialog)
                    .show()
            }
        }
    }


    /**
     * 检查APP版本
     */
    fun checkAppVersion() {
        // Both the success and the error callback hide the loading view, so every finished request
        // clears it.
        showLoading("")
        ApiClient.post("/index/version/checkVersion")
            .addParam("version", AppUtils.getAppVersionName())
            .addParam("platform", "Android")
            .asResponse(AppVersionBean::class.java)
            .to(LifecycleProvider.bindLifecycle(this))
            .subscribe({
                // A null body and isNewVersion being true both count as up to date; only in the
                // other case is the update popup built.
                if (it == null || it.isNewVersion) {
                    ToastUtils.showShort("已经是最新版本了")
                } else {
                    val updateDialog = AppUpdateXPopup(this)
                    updateDialog.setUpdateInfo(it)
                    // The update popup can't be closed by a touch outside it, has no shadow
                    // background, uses a black navigation bar and is destroyed on dismiss.
                    XPopup.Builder(this)
                        .navigationBarColor(Color.parseColor("#000000"))
                        .isDestroyOnDismiss(true)
                        .dismissOnTouchOutside(false)
                        .hasShadowBg(false)
                        .asCustom(updateDialog)
                        .show()
                }
                hideLoading()
            }, {
                ToastUtils.showShort(it.message)
                hideLoading()
            })
    }
}
