/*
 * Drives the reward-ad flow for the make-success activity: it shows the ad once cached, hides
 * loading on show or error, records whether the reward arrived, and on close runs the pending
 * action only if it did.
 */
package com.elvivan.implement_module_function.reloading.common.activity

import android.os.Bundle

import com.blankj.utilcode.util.ToastUtils
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.elvivan.gromore.GMRewardADManager
import com.elvivan.gromore.GMRewardADManager.GMRewardADCallback

class RewardAdCallback(
    private val activity: ReloadingVideoMakeSuccessActivity,
    private val adManager: GMRewardADManager,
) : GMRewardADCallback {

    override fun onError(code: Int, message: String?) {
        activity.hideLoading()
        ToastUtils.showShort("视频加载失败，请稍后重试！")
    }

    override fun onRewardVideoCached(ad: TTRewardVideoAd?) {
        adManager.showRewardAd(activity)
    }

    override fun onAdShow() {
        activity.hideLoading()
    }
    override fun onRewardArrived(rewardVerify: Boolean, rewardType: Int, extraInfo: Bundle?) {
        activity.isRewardArrived = rewardVerify
    }

    override fun onAdClose() {
        val adData: Boolean = activity.isRewardArrived

        // mRewardAction picks the follow-up: 1 saves, 2 uses, 3 applies; any other value only
        // dismisses both dialogs.
        if(adData) {
            activity.mSaveDialog?.dismiss()
            activity.mAdDialog?.dismiss()
            when (activity.mRewardAction) {
                1 -> activity.saveAfterReward()
                2 -> activity.useAfterReward()
                3 -> activity.applyAfterReward()
            }
        }else{
            // Action 1 gets the save message; any other action, including 2 and 3, gets the use
            // message.
            ToastUtils.showShort(if (activity.mRewardAction == 1)
                "亲~完整观看视频才能保存哦！" else "亲~完整观看视频才能使用哦！")
        }

    }

    override fun onVideoError() {
        activity.hideLoading()
        ToastUtils.showShort("视频加载失败，请稍后重试！")
    }

}
