/*
 * Decides when the retain, guide and coupon pop-ups appear and opens them by route. The three open
 * and launch methods log the same event and start the RetainPopActivity route for a result, and
 * they run the caller's callback only on RESULT_OK. The should and is checks compare today's
 * yyyy-MM-dd string with dates stored in AppSettings and keep per-day counters there, limited by
 * values from CouponGuideHelper.retainInfo. The coupon methods read CouponGuideHelper.couponGuide
 * and open CouponPopActivity with index 2 for the order pop or index 1 for the guide.
 */
package app.settings

import android.app.Activity
import android.content.Intent
import androidx.core.os.bundleOf
import app.analytics.EventTracker.trackEvent
import app.launcher.ActivityLauncher
import app.route.ext.navigateForResult
import app.route.ext.navigateFromActivity
import com.blankj.utilcode.util.TimeUtils

object RetainPopHelper {
    @JvmStatic
    fun openRetainPop(
        activity: Activity,
        startActivityLauncher: ActivityLauncher,
        callback: () -> Unit,
    ){
        trackEvent(activity, "Return.open.show")
        // Saving today's date here is what makes isRetainPopDue return false for the rest of the
        // day; launchRetainPop and openGuidePop do not save it.
        AppSettings.deviceName = TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd")

        activity.navigateForResult(
            "/app/entrance/RetainPopActivity", startActivityLauncher,
            { resultCode, data ->
                onLaunchResult(callback, resultCode, data)
            },
            null
        )
    }

    @JvmStatic
    fun launchRetainPop(
        activity: Activity,
        startActivityLauncher: ActivityLauncher,
        callback: () -> Unit,
    ){
        trackEvent(activity, "Return.open.show")
        activity.navigateForResult(
            "/app/entrance/RetainPopActivity", startActivityLauncher,
            { resultCode, data ->
                onRetainResult(callback, resultCode, data)
            },
            null
        )
    }

    private fun onRetainResult(
        onSuccess: () -> Unit,
        resultCode: Int,
        data: Intent?
    ) {
        // Any other result code, including a cancel, drops the callback, and the returned data is
        // never read.
        if (resultCode == Activity.RESULT_OK) {
            onSuccess.invoke()
        }
    }


    private fun onLaunchResult(
        onSuccess: () -> Unit,
        resultCode: Int,
        data: Intent?
    ) {
        if (resultCode == Activity.RESULT_OK) {
            onSuccess.invoke()
        }
    }

    private fun onGuideResult(
        onSuccess: () -> Unit,
        resultCode: Int,
        data: Intent?
    ) {
        if (resultCode == Activity.RESULT_OK) {
            onSuccess.invoke()
        }
    }

    @JvmStatic
    fun openGuidePop(
        activity: Activity,
        startActivityLauncher: ActivityLauncher,
        callback: () -> Unit,
    ){
        trackEvent(activity, "Return.open.show")
        activity.navigateForResult(
            "/app/entrance/RetainPopActivity", startActivityLauncher,
            { resultCode, data ->
                onGuideResult(callback, resultCode, data)
            },
            null
        )
    }

    /**
     * 优惠券弹窗开关打开时显示优惠券弹窗
     */
    @JvmStatic
    fun showCouponPopForOrder(activity: Activity, orderFrom: Int) {
        // Nothing is shown until CouponGuideHelper.couponGuide is available.
        val couponGuideBean = CouponGuideHelper.couponGuide ?: return
        // Only a pop_switch of exactly 1 opens the pop; overridePendingTransition(0, 0) then turns
        // off the transition animation.
        if (couponGuideBean.pop_info.pop_switch == 1) {
            activity.navigateFromActivity(
                "/app/entrance/CouponPopActivity",
                bundleOf("index" to 2, "orderFrom" to orderFrom)
            )
            activity.overridePendingTransition(0, 0)
        }
    }

    /**
     * 引导次数未达上限且引导开关打开时显示优惠券引导弹窗
     */
    @JvmStatic
    fun showCouponGuidePop(activity: Activity, orderFrom: Int) {
        val couponGuideBean = CouponGuideHelper.couponGuide ?: return
        // The guide pop is shown only while AppSettings.getCacheTtl() is below guide_num_max. This
        // method never increments cacheTtl.
        if (AppSettings.getCacheTtl() < couponGuideBean.guide_num_max && couponGuideBean.guide_switch == 1) {
            activity.navigateFromActivity(
                "/app/entrance/CouponPopActivity",
                bundleOf("index" to 1, "orderFrom" to orderFrom)
            )
            activity.overridePendingTransition(0, 0)
        }
    }

    /**
     * 冷启动弹窗
     */
    @JvmStatic
    fun shouldShowColdPop(): Boolean {
        // VIP users, or a missing retainInfo, never get the cold-start pop, and no counter changes
        // in that case.
        if (CouponGuideHelper.retainInfo == null || AppSettings.isVip) {
            return false
        }
        val today = TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd")
        // The first call on a new day saves the date in logLevel and resets the counter in
        // durationMillis to 1. Later calls that day return true while pop_count_cold is above the
        // counter and raise it each time: with pop_count_cold = 3 the calls give true, true, true,
        // then false, as the counter goes 1, 2, 3. A limit of 0 or 1 still allows the first call
        // of the day.
        if (AppSettings.logLevel != today) {
            AppSettings.logLevel = today
            AppSettings.durationMillis = 1
            return true
        }
        val coldMax = CouponGuideHelper.retainInfo?.pop_count_cold!!
        if (coldMax > AppSettings.durationMillis) {
            AppSettings.durationMillis = AppSettings.durationMillis + 1
            return true
        }
        return false
    }

    /**
     * 是否需要弹窗，当天已弹过则不弹
     */
    @JvmStatic
    fun isRetainPopDue(): Boolean {
        val today = TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd")
        // Unlike the cold and normal checks, this one only reads state; openRetainPop is the
        // method that updates deviceName.
        return CouponGuideHelper.retainInfo != null && !AppSettings.isVip && AppSettings.deviceName != today
    }

    /**
     * 普通启动
     */
    @JvmStatic
    fun shouldShowNormalPop(): Boolean {
        if (CouponGuideHelper.retainInfo == null) {
            return false
        }
        if (AppSettings.isVip) {
            return false
        }
        val today = TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd")
        // Works like shouldShowColdPop, with the date read from getRetainInfoText(), written
        // through setDeviceToken, and the count kept in retryDelayMs against pop_count_normal.
        if (AppSettings.getRetainInfoText() != today) {
            AppSettings.setDeviceToken(today)
            AppSettings.retryDelayMs = 1
            return true
        }
        val normalMax = CouponGuideHelper.retainInfo?.pop_count_normal!!
        if (normalMax > AppSettings.retryDelayMs) {
            AppSettings.retryDelayMs = AppSettings.retryDelayMs + 1
            return true
        }
        return false
    }
}
