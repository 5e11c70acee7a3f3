/*
 * Shows the picture being worked on, an optional feed ad, and then waits for an AI paint task.
 * When a task id is present, a CountTimer asks the presenter for the result every 5 seconds. The
 * timer pauses after each request until showPaintResult decides what happens next. Status 0 or 1
 * polls again, status 2 stores the image and starts a countdown to the success page, and a null
 * result or status -1 shows an error popup that closes the screen. Without a task id, only a 5
 * second countdown runs.
 */
package com.elvivan.implement_module_function.reloading.common.activity

import com.lxj.xpopup.XPopup as PopupLauncher
import app.ads.GromoreAdLoader
import app.helper.AppConfig
import app.reloading.presenter.ReloadingPictureMakingPresenter
import app.route.ext.getDimenPixelSize as getContextDimensionPixelSize
import app.route.ext.getColorFromView as getViewColor
import app.shared.image.loadImage
import app.shared.image.navigateActivityFinishing
import app.contract.AiPaintContract
import com.lxj.xpopup.interfaces.SimpleCallback as PopupDismissListener
import android.graphics.Color
import android.os.Bundle
import android.view.WindowManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.hjq.bar.TitleBar
import com.elvivan.module.common.bean.AIPaintTaskResultBean
import com.elvivan.module.common.bean.ReloadingBean
import com.elvivan.module.common.databinding.ActivityReloadingMakingBinding
import com.elvivan.module.common.util.timer.CountDownTimer
import com.elvivan.module.common.util.timer.CountTimer
import com.elvivan.module.common.widget.dialog.ChangeFaceErrorXPopup
import com.elvivan.module.common.widget.dialog.ChangeFaceExperienceMessageXPopup
import com.lxj.xpopup.core.BasePopupView
import dagger.hilt.android.AndroidEntryPoint

/**
 * desc   : AI画图中界面
 */
@AndroidEntryPoint
@Route(path = "/common/reloading/ReloadingEffectMakingActivity")
class ReloadingPictureMakingActivity : Hilt_ReloadingPictureMakingActivity<ActivityReloadingMakingBinding, AiPaintContract.AiPaintView, ReloadingPictureMakingPresenter>(), AiPaintContract.AiPaintView {

    /**
     * 任务id
     */
    @Autowired(name = "taskId")
    @JvmField
    var mTaskId:String? = null
    /**
     * Read with !! in initView, so the route must pass this extra or the screen crashes on start.
     */
    @Autowired(name = "changeFaceBean")
    @JvmField
    var reloadingBean:ReloadingBean? = null


    /**
     * 点击返回按钮
     */
    override fun onLeftClick(titleBar: TitleBar?) {
        onBackPressed()
    }

    /**
     * Back never leaves directly: it only opens the confirmation popup, and that popup's click is
     * what calls finish.
     */
    override fun onBackPressed() {
        triggerDownloadImage()
    }

    /**
     * 倒计时秒数
     */
    private var exportPopup = 3

    /**
     * 倒计时结束后跳转到制作成功页
     */
    private val vipRemindPopup: CountDownTimer by lazy {
        // exportPopup is read once, when the lazy value is first built. With the default 3, the
        // countdown lasts 3000 ms and ticks every 1000 ms, and later changes have no effect.
        CountDownTimer(lifecycle, exportPopup * 1000L, 1000).apply {
            setListener(object : CountDownTimer.Listener {
                override fun onFinish() {
                    navigateActivityFinishing("/common/reloading/ReloadingPictureMakeSuccessActivity", showAfterAction = true)
                }
            })
        }
    }

    /**
     * 定时查询任务结果
     */
    private val rewardArrived: CountTimer by lazy{
        CountTimer(this, 5000).apply {
            setListener(object : CountTimer.Listener {
                override fun onTick(time: Long) {
                    // Pausing right after the request means nothing more is sent until
                    // showPaintResult restarts the timer for status 0 or 1.
                    mPresenter.generatePaint(mTaskId!!)
                    rewardArrived.pause()
                }
            })
        }
    }

    /**
     * 返回时的提示弹窗
     */
    private val watermarkDesPath: ChangeFaceExperienceMessageXPopup by lazy {
        ChangeFaceExperienceMessageXPopup(this).apply {
            setCancelContent("确定")
            setOnViewClickListener {
                finish()
            }
        }
    }

    /**
     * 显示提示弹窗，已显示则不重复弹出
     */
    private fun triggerDownloadImage() {
        // The popup is a single lazy instance, so repeated back presses must not show it a second
        // time.
        if (watermarkDesPath.isShow) {
            return
        }
        PopupLauncher.Builder(this)
            .shadowBgColor(Color.parseColor("#000000"))
            .hasShadowBg(false)
            .asCustom(watermarkDesPath)
            .show()
    }

    override fun showPaintResult(chatResourceResultData: AIPaintTaskResultBean?) {

        // Both a missing result and status -1 count as failure. Dismissing the error popup,
        // including by tapping outside it, finishes the activity.
        if (chatResourceResultData == null || chatResourceResultData.status == -1) {
            PopupLauncher.Builder(this)
                .shadowBgColor(Color.parseColor("#000000"))
                .dismissOnTouchOutside(true)
                .hasShadowBg(false)
                .setPopupCallback(object : PopupDismissListener() {
                    override fun onDismiss(popupView: BasePopupView) {
                        finish()
                    }
                })
                .asCustom(ChangeFaceErrorXPopup(this))
                .show()
            return
        }

        // Any status other than 0, 1 or 2 starts no timer, so the screen just stays as it is.
        when(chatResourceResultData.status) {
            0, 1 -> {
                rewardArrived.start()
            }

            2 -> {
                // The finished image is saved through AppConfig before the countdown leads to the
                // success page, and a null image is saved as an empty string.
                AppConfig.setDeviceAlias(chatResourceResultData.image.orEmpty())
                vipRemindPopup.start()
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE blocks screenshots and screen recording, and it is set only when both config
        // checks return false.
        if (!AppConfig.isScreenCaptureAllowed() && !AppConfig.isSecureModeEnabled()) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
        ImmersionBar.with(this, false).apply {
            statusBarDarkFont(false)
            init()
        }

        titleBar?.apply {
            setBackgroundColor(getViewColor(com.elvivan.module.common.R.color.c_151516))

            // 设置标题栏图标
            setLeftIcon(me.charity.core.R.mipmap.ic_white_finish)
        }

        initView()
    }

    private fun initView() {
        //加载换脸图片
        mBinding.faceImage.loadImage(reloadingBean!!.w_file)

        //加载广告
        if (AppConfig.isAdEnabled()) {
            GromoreAdLoader.loadFeedAd(lifecycle,
                this,
                mBinding.adContainerView,
                getContextDimensionPixelSize(me.charity.core.R.dimen.dp_339))
        }


        // exportPopup must change before vipRemindPopup is first used, because the lazy timer
        // reads it when it is created. That gives 5 seconds here, against 3 after a finished task.
        if (mTaskId.isNullOrEmpty()) {
            exportPopup = 5
            vipRemindPopup.start()

        } else {
            rewardArrived.start()

        }

    }
}
