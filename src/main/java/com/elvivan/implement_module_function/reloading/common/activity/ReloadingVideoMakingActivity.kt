/*
 * Shows a waiting screen while a face-change video task is produced, then polls the presenter
 * until the video is ready. Non-VIP users with a positive wait_time first see a countdown of
 * wait_time seconds. When it ends, or straight away for VIPs and for zero waits, a CountTimer
 * calls presenter.loadChangeFace on each tick and pauses itself until the answer arrives.
 * showChangeFaceSuccess either restarts polling or opens the success screen, while
 * showChangeFaceStatus stops polling and shows a popup that finishes the activity. countTimerMode
 * records which timer is current, so the VIP-center round trip pauses and later resumes or
 * switches the right one.
 */
package com.elvivan.implement_module_function.reloading.common.activity

import app.ads.GromoreAdLoader
import com.lxj.xpopup.interfaces.SimpleCallback as PopupCallback
import app.helper.AppConfig
import app.contract.ChangeFaceContract
import app.route.ext.getDimenPixelSize
import app.shared.image.getViewColor
import app.shared.image.loadImage
import app.shared.image.navigateActivityFinishing
import com.lxj.xpopup.XPopup as Popup
import app.reloading.presenter.ReloadingVideoMakingPresenter

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager

import androidx.core.os.bundleOf

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.dylanc.tracker.Tracker
import com.gyf.immersionbar.ImmersionBar
import com.hjq.bar.TitleBar
import com.elvivan.implement_module_function.pack_mine.activity.VIPCenterActivity
import com.elvivan.module.common.bean.ChangeFaceSuccessBean
import com.elvivan.module.common.bean.ChangeFaceTaskBean
import com.elvivan.module.common.bean.ReloadingBean
import com.elvivan.module.common.databinding.ActivityReloadingMakingBinding
import com.elvivan.module.common.util.timer.CountDownTimer
import com.elvivan.module.common.util.timer.CountTimer
import com.elvivan.module.common.widget.dialog.ChangeFaceErrorXPopup
import com.elvivan.module.common.widget.dialog.ChangeFaceExperienceMessageXPopup
import com.elvivan.module.common.widget.dialog.ChangeFaceFailedXPopup
import com.lxj.xpopup.core.BasePopupView
import dagger.hilt.android.AndroidEntryPoint

@Route(path = "/common/reloading/ReloadingVideoMakingActivity")
@AndroidEntryPoint
class ReloadingVideoMakingActivity :
    Hilt_ReloadingVideoMakingActivity<ActivityReloadingMakingBinding, ChangeFaceContract.ChangeFaceView, ReloadingVideoMakingPresenter>(),
    ChangeFaceContract.ChangeFaceView {
    companion object {
        const val MODE_ONE = 1
        const val MODE_TWO = 2
        const val MODE_THREE = 3
    }

    /**
     * Filled from the "changeFaceBean" extra; initView dereferences it with !!, and it is handed
     * on unchanged to the success screen.
     */
    @JvmField
    @Autowired(name = "changeFaceBean")
    var reloadingBean: ReloadingBean? = null

    /**
     * Its wait_time and task_id are read with !!, so a launch without this extra throws once
     * initView or polling starts.
     */
    @JvmField
    @Autowired(name = "changeFaceTaskBean")
    var changeFaceTaskBean: ChangeFaceTaskBean? = null

    /**
     * Keeps 1 when the extra is absent, and is forwarded to the success screen.
     */
    @JvmField
    @Autowired(name = "pageStartFrom")
    var mPageStartFrom: Int = 1

    /**
     * The title-bar back arrow goes through onBackPressed, so it shows the same confirmation popup
     * instead of closing at once.
     */
    override fun onLeftClick(titleBar: TitleBar?) {
        onBackPressed()
    }

    /**
     * False while the countdown runs, true once the polling timer is the active one; onClick
     * relies on it to pick which timer to pause and resume.
     */
    private var countTimerMode = false
    /**
     * Lazy, so it reads changeFaceTaskBean only on first use, after injection; wait_time 30 gives
     * 30 * 1000 = 30000 ms, computed as Long so large waits do not overflow Int.
     */
    private val countDownTimer: CountDownTimer by lazy {
        CountDownTimer(
            lifecycle,
            changeFaceTaskBean!!.wait_time.toLong() * 1000,
            1000
        ).apply {
            setListener(object : CountDownTimer.Listener {
                // When the wait ends, the countdown hands over to polling.
                override fun onFinish() {
                    countTimerMode = true
                    countDownTimer.cancel()
                    countTimer.start()
                }
            })
        }
    }

    // -2 shows the failed popup, every other code the error popup
    override fun showChangeFaceStatus(code: Int) {
        // Stops polling so no further loadChangeFace calls are made while the popup is up.
        countTimer.stop()
        if (code == -2) {
            // Neither back nor outside touches dismiss it, so the only way out is the popup's own
            // dismissal, which finishes the activity.
            Popup.Builder(this)
                .navigationBarColor(Color.parseColor("#000000")).isDestroyOnDismiss(true)
                .dismissOnBackPressed(false).dismissOnTouchOutside(false).setPopupCallback(object : PopupCallback() {
                    override fun onDismiss(popupView: BasePopupView) {
                        finish()
                    }
                })
                .asCustom(ChangeFaceFailedXPopup(this))
                .show()
        }else{
            Popup.Builder(this)
                .navigationBarColor(Color.parseColor("#000000")).isDestroyOnDismiss(true)
                .dismissOnBackPressed(false).dismissOnTouchOutside(false).setPopupCallback(object : PopupCallback() {
                    override fun onDismiss(popupView: BasePopupView) {
                        finish()
                    }
                })
                .asCustom(ChangeFaceErrorXPopup(this))
                .show()
        }
    }

    fun initView() {
        // Only the VIP button is routed to onClick.
        setClickListeners(mBinding.startVipCenter)

        mBinding.faceImage.loadImage(reloadingBean!!.w_file)

        if (AppConfig.shouldShowAd()) {
            GromoreAdLoader.loadFeedAd(
                lifecycle,
                this,
                mBinding.adContainerView,
                getDimenPixelSize(me.charity.core.R.dimen.dp_339)
            )
        }

        // VIPs poll at once; non-VIPs with wait_time above 0 count down first and see the VIP
        // button; wait_time of 0 or less polls at once.
        if (AppConfig.isVip()) {
            countTimerMode = true
            countTimer.start()
        } else {
            if (changeFaceTaskBean!!.wait_time > 0) {
                countTimerMode = false
                mBinding.startVipCenter.visibility = View.VISIBLE
                countDownTimer.start()
            } else {
                countTimerMode = true
                countTimer.start()
            }
        }
    }

    /**
     * onTick sends one request and pauses, so requests do not pile up; showChangeFaceSuccess calls
     * start() again when the video is still missing.
     */
    private val countTimer: CountTimer by lazy {
        CountTimer(this, 5000).apply {
            setListener(object : CountTimer.Listener {
                override fun onTick(time: Long) {
                    presenter.loadChangeFace(changeFaceTaskBean!!.task_id)
                    countTimer.pause()
                }
            })
        }
    }

    /**
     * Built once and reused; showExperienceMessage checks isShow so repeated back presses do not
     * stack copies.
     */
    private val experienceMessagePopup: ChangeFaceExperienceMessageXPopup by lazy {
        ChangeFaceExperienceMessageXPopup(this).apply {
            setCancelContent("确定")
            setOnViewClickListener {
                // Tapping the popup's button is how the user actually leaves this screen.
                finish()
            }
        }
    }

    private fun showExperienceMessage() {
        if (experienceMessagePopup.isShow) {
            return
        }
        Popup.Builder(this)
            .navigationBarColor(Color.parseColor("#000000"))
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .asCustom(experienceMessagePopup)
            .show()
    }

    override fun showChangeFaceSuccess(bean: ChangeFaceSuccessBean) {
        if (bean.video.isNullOrEmpty()) {//如果视频地址为空，则继续轮询请求
            countTimer.start()
            return
        }
        // The true flag finishes this activity, and the "changeFaceBean" key matches the name this
        // screen's own field is filled from.
        navigateActivityFinishing(
            "/common/reloading/ReloadingVideoMakeSuccessActivity",
            bundleOf(
                "changeFaceBean" to reloadingBean,
                "videoUrl" to bean.video,
                "pageStartFrom" to mPageStartFrom
            ),
            true
        )
    }

    /**
     * Back never finishes directly; leaving goes through the experience popup.
     */
    override fun onBackPressed() {
        showExperienceMessage()
    }

    override fun onClick(view: View) {
        // Pauses whichever timer is active so polling or counting halts while the VIP center is
        // open.
        if (countTimerMode){
            countTimer.pause()
        }else{
            countDownTimer.pause()
        }
        mStartActivityLauncher.launchIntent(Tracker.setReferrerTrackNode(Intent(
            this,
            VIPCenterActivity::class.java
        ).apply {
            putExtra("orderFrom", "order_from_change_face")
        }, this)) { resultCode, _ ->
            if (resultCode == RESULT_OK){
                mBinding.startVipCenter.visibility = View.GONE
                if (countTimerMode){
                    countTimer.resume()
                }else{
                    countDownTimer.cancel()
                    countTimer.start()
                }
            }else{
                // Without a purchase, the paused timer resumes where it stopped.
                if (countTimerMode){
                    countTimer.resume()
                }else{
                    countDownTimer.resume()
                }
            }
        }
        overridePendingTransition(com.elvivan.module.common.R.anim.activity_anim_up_in, com.elvivan.module.common.R.anim.activity_anim_silent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE blocks screenshots and screen recording outside debug and test builds.
        if (!AppConfig.isDebugBuild() && !AppConfig.isTestBuild()) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
        ImmersionBar.with(this, false).apply {
            statusBarDarkFont(false)
            init()
        }
        titleBar?.let {
            it.setBackgroundColor(getViewColor(it, com.elvivan.module.common.R.color.c_151516))
            it.setLeftIcon(me.charity.core.R.mipmap.ic_white_finish)
        }
        // initView dereferences reloadingBean and changeFaceTaskBean with !!, so both must already
        // be set here.
        initView()
    }
}
