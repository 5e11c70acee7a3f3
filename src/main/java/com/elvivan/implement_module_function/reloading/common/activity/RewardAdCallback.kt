/*
 * Drives a rewarded video ad for the preview activity. Once the ad is cached it is shown, and the
 * reward flag is recorded when the reward arrives. On close, the pending generation request
 * resumes only if the reward was earned. Show and error events reset the activity's playback, and
 * errors or an unearned close clear the adapter's generating state.
 */
package com.elvivan.implement_module_function.reloading.common.activity

import android.os.Bundle
import com.blankj.utilcode.util.ToastUtils
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.elvivan.gromore.GMRewardADManager
import com.lxj.xpopup.core.BasePopupView

class RewardAdCallback(
    private val activity: ReloadingPreviewActivity,
    private val manager: GMRewardADManager
) : GMRewardADManager.GMRewardADCallback {
    override fun onAdClose() {
        // The flag is set by onRewardArrived. If it is false, the popups stay open and generation
        // is cancelled with a toast.
        if (activity.isRewardVideoWatched()) {
            activity.rewardVideoPopup?.dismiss()
            activity.vipRemindPopup?.dismiss()
            val bean = activity.getCurrentBean()!!
            // An api_type of 1 uploads the face file, 2 uploads the image and id lists, and 3
            // saves a task file. Other values do nothing.
            when(bean.api_type) {
                1 -> activity.presenter.uploadFile(activity.faceFile, bean.customBusinessId)
                2 -> activity.presenter.uploadImages(activity.faceImageFileList!!, activity.faceIdList!!, bean.project_id, bean.model_id)
                3 -> activity.presenter.saveTaskFile(bean.id, bean.data_type, activity.faceFile!!)
            }
        } else {
            activity.adapter.setGenerating(false)
            ToastUtils.showShort("完整视频看完才能解锁哦~")
        }
    }

    override fun onAdShow() {
        activity.resetPlayback()
    }

    override fun onAdVideoBarClick() {
        super.onAdVideoBarClick()
    }

    override fun onError(code: Int, message: String?) {
        activity.resetPlayback()
        activity.adapter.setGenerating(false)
    }

    override fun onRewardArrived(isReward: Boolean, rewardType: Int, extraInfo: Bundle?) {
        activity.setRewardVideoWatched(isReward)
    }

    override fun onRewardVideoAdLoad(ad: TTRewardVideoAd?) {
        super.onRewardVideoAdLoad(ad)
    }

    override fun onRewardVideoCached(ad: TTRewardVideoAd?) {
        manager.showAd(activity)
    }

    override fun onSkippedVideo() {
        super.onSkippedVideo()
    }

    override fun onVideoComplete() {
        super.onVideoComplete()
    }

    override fun onVideoError() {
        activity.resetPlayback()
        activity.adapter.setGenerating(false)
    }
}
