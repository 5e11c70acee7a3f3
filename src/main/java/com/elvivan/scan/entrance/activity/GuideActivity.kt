/*
 * Shows an onboarding pager of picture and video pages taken from the list held by
 * SplashNewActivity, and then hands off to the next screen. onCreate reads that list and goes
 * straight to the main screen when it is empty; otherwise initView fills the adapter and adds a
 * page callback that restarts a countdown on every page except the last. When the countdown
 * finishes it calls onNextClicked, which moves to the next page or calls exitGuide on the last
 * one. onCreate also asks the presenter for common info and requests first-cashier info, which is
 * stored as a JSON string.
 */
package com.elvivan.scan.entrance.activity

import app.analytics2.AnalyticsEvents
import android.os.Bundle
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.LogUtils
import com.dylanc.tracker.Tracker
import com.dylanc.tracker.PageTrackNode
import com.gyf.immersionbar.ktx.immersionBar
import com.elvivan.module.common.R
import com.elvivan.module.common.bean.CommonInfoBean
import com.elvivan.module.common.bean.CustomTrackNode
import com.elvivan.module.common.bean.FirstCenterInfo
import com.elvivan.module.common.bean.GuidePageBean
import com.elvivan.module.common.util.timer.CountDownTimer
import com.elvivan.scan.databinding.ActivityGuidePageBinding
import com.elvivan.scan.entrance.SplashNewActivity
import com.elvivan.scan.entrance.fragment.GuidePagePictureFragment
import com.elvivan.scan.entrance.fragment.GuidePageVideoFragment
import com.smart.adapter.SmartViewPager2Adapter
import app.guide2.CommonInfoContract.CommonInfoView
import dagger.hilt.android.AndroidEntryPoint
import app.routes.FeatureKeys
import io.reactivex.rxjava3.functions.Consumer
import com.blankj.utilcode.util.GsonUtils
import app.common.util.navigateActivityAndFinish
import app.http.ApiClient
import app.index.IndexPresenter
import app.settings.AppSettings
import app.track.reportActivity
import app.track.trackActivityEvent
import app.analytics.EventTracker

/**
 * 引导页界面：
 * 1、可能显示图片和视频；
 */
@AndroidEntryPoint
@Route(path = "/app/entrance/GuideActivity")
class GuideActivity :
    Hilt_GuideActivity<ActivityGuidePageBinding, CommonInfoView, IndexPresenter>(),
    CommonInfoView {
    /**
     * Stays null until onCreate copies the splash list. initView and onNextClicked use !!, so they
     * rely on onCreate returning early when the list is null or empty.
     */
    private var guidePages: List<GuidePageBean>? = null

    /**
     * Built on first use and tied to the activity lifecycle, with the stay time and tick interval
     * from the companion. When it reports finish, the pager advances just as if Next were pressed.
     */
    private val countDownTimer by lazy {
        CountDownTimer(lifecycle, GUIDE_PAGE_DELAY, GUIDE_PAGE_INTERVAL).apply {
            setListener(object : CountDownTimer.Listener {
                override fun onFinish() {
                    onNextClicked()
                }
            })
        }
    }

    /**
     * Lazy because it needs binding.viewPager2, so its first use must come after the binding
     * exists. It registers the video and picture fragments under the two view-type constants.
     */
    private val pagerAdapter by lazy {
        SmartViewPager2Adapter.Builder<GuidePageBean>(this)
            .overScrollNever()
            .addFragment(
                VIEW_TYPE_VIDEO,
                GuidePageVideoFragment::class.java
            )
            .addFragment(
                VIEW_TYPE_PICTURE,
                GuidePagePictureFragment::class.java
            )
            .build(binding.viewPager2)
    }

    /**
     * Returns the opposite of whatever the base class decides.
     */
    override fun shouldShowTitleBar(): Boolean {
        return !super.shouldShowTitleBar()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        immersionBar {
            statusBarDarkFont(true)
        }
        // 禁止截屏和录屏
        if (!AppSettings.isScreenshotEnabled() && !AppSettings.isScreenshotWhitelisted()) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }

        // The page track node is set before tutorial_show is posted, so the event is sent under
        // the page_name=tutorial node.
        Tracker.setTrackNode(
            this,
            PageTrackNode(
                this,
                AnalyticsEvents.pageParams,
                "page_name" to "tutorial"
            )
        )

        Tracker.postTrack(this, "tutorial_show")

        Tracker.putThreadTrackNode(this, CustomTrackNode())

        LogUtils.dTag("这里面有数据把", "==== ====")
        guidePages = SplashNewActivity.guidePageList
        LogUtils.dTag("这里面有数据把", guidePages?.size)
        // On a null or empty list the activity opens the main screen with isStartFromSplash and
        // finishes. The return skips the coupon flag, the view setup and both network requests.
        if (guidePages.isNullOrEmpty()) {
            navigateActivityAndFinish(
                "/app/entrance/MainActivity",
                bundleOf("isStartFromSplash" to true),
                true
            )
            return
        }
        // 设置设置优惠券为不展示
        AppSettings.setCouponEnabled(false)
        initView()

        presenter.requestCommonInfo()

        loadFirstCenterInfo()
    }

    override fun onBackPressed() {
        exitGuide()
    }

    private fun initView() {
        // Numbers the beans in order and marks only the final one as last. For example, with three
        // pages the indices are 0, 1 and 2, and only index 2 has isLastPage set.
        guidePages!!.forEachIndexed { index, guidePageBean ->
            guidePageBean.apply {
                this.index = index
                isLastPage = (index == guidePages!!.size - 1)
            }
        }
        val viewPager2 = binding.viewPager2
        pagerAdapter.addData(guidePages!!)
        viewPager2.adapter = pagerAdapter
        binding.bannerDot.attachToViewPager(viewPager2)
        viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Each selection cancels the running countdown first, so page changes never leave
                // two timers counting.
                countDownTimer.cancel()
                if (position == guidePages!!.size - 1) {
                    // 最后一页不需要进行倒计时
                    return
                } else {
                    countDownTimer.start()
                }
            }
        })
    }

    /**
     * On page 1 of three, it reports guideClick_buttonName_next_pageNum_1 and moves to page 2.
     * That selection starts no new countdown, so the user must tap to leave.
     */
    fun onNextClicked() {
        val viewPager2 = binding.viewPager2
        val currentItem = viewPager2.currentItem
        if (currentItem == guidePages!!.size - 1) {
            //最后一页点击
            trackActivityEvent("click", "guideClick_buttonName_now_pageNum_" + viewPager2.currentItem).reportActivity()


            exitGuide()
        } else {
            //不是最后一页点击
            trackActivityEvent("click", "guideClick_buttonName_next_pageNum_" + viewPager2.currentItem).reportActivity()
            viewPager2.currentItem = viewPager2.currentItem + 1
        }
    }

    fun exitGuide() {
        // The page index is saved before branching and used in the source labels. For example,
        // leaving from page 2 gives "guidiance_2".
        FeatureKeys.selectedPosition = binding.viewPager2.currentItem
        if (AppSettings.isVip) {
            finish()
            overridePendingTransition(0, R.anim.anim_translate_hide)
        } else {
            EventTracker.trackEvent(
                this,
                "vipcenter.open.show",
                mapOf(
                    "source" to "guidiance_" + FeatureKeys.selectedPosition
                )
            )
            // At level 1 with a non-empty second session token, the first VIP center opens with a
            // fixed orderFrom. Any other non-VIP case falls through to the regular VIP center.
            if (AppSettings.getCurrentLevel() == 1) {
                if (!AppSettings.getSessionToken2().isNullOrEmpty()) {
                    navigateActivityAndFinish(
                        "/common/mine/VIPCenterFirstActivity",
                        bundleOf(
                            "isStartFromGuide" to true,
                            "isCustomAnim" to true,
                            "orderFrom" to "Firstcompulsionvip",
                            "isStartFromGuide" to true
                        ), true
                    )
                    // Without this return, the second navigation would also run.
                    return
                }
            }
            navigateActivityAndFinish( "/common/mine/VipCenterActivity",
                bundleOf(
                    "isStartFromGuide" to true,
                    "isCustomAnim" to true,
                    "orderFrom" to "guidiance_" + FeatureKeys.selectedPosition,
                    "isStartFromGuide" to true,
                    "orderFromUM" to "guidiance_" + FeatureKeys.selectedPosition
                ), true
            )
        }
    }

    override fun showCommonInfo(info: CommonInfoBean?) {
        // A null info leaves the settings unchanged.
        info?.apply {
            AppSettings.applyCommonInfo(this)
        }
    }

    private fun loadFirstCenterInfo() {
        val call = ApiClient.get("/index/cashier/first")
        // A success goes to FirstCenterConsumer, and the empty error consumer keeps failures from
        // going unhandled in the stream.
        call.asResponse(FirstCenterInfo::class.java)
            .subscribe(FirstCenterConsumer, Consumer<Throwable> {
                // Nothing is stored when the request fails.
            })
    }

    /**
     * The object holds no reference to the activity, and it only writes the result into
     * AppSettings.
     */
    private object FirstCenterConsumer : Consumer<FirstCenterInfo> {
        override fun accept(t: FirstCenterInfo) {
            showFirstCenter(t)
        }

        fun showFirstCenter(info: FirstCenterInfo) {
            // The answer's data is stored as a JSON string.
            AppSettings.setFirstCenterInfoJson(GsonUtils.toJson(info))
        }
    }

    companion object {
        /**
         * 引导页停留时间
         */
        private const val GUIDE_PAGE_DELAY = 15000L

        /**
         * 引导画面计时器触发间隔
         */
        private const val GUIDE_PAGE_INTERVAL = 1000L

        /**
         * These keys must match the view types the adapter reads from each GuidePageBean.
         */
        private const val VIEW_TYPE_VIDEO = 1

        private const val VIEW_TYPE_PICTURE = 2
    }
}
