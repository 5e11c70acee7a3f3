/*
 * Routes the end, cancel and repeat callbacks of one animator to PicEditSingleActivity, which
 * either shifts its crop offset or reloads. The listener keeps no state of its own; each decision
 * reads the activity's beans when the callback fires, so those beans must be set before the
 * animation stops.
 */
package com.elvivan.picedit.edit

import android.animation.Animator

/**
 * 动画监听。
 *
 * state 为 0：结束时按滤镜类型与相机配置调整裁剪偏移；state 为 1：结束时重新加载；取消时总是重新加载。
 * 重复时若 repeatTarget == -1 且仍在加载，则启动加载视图并重新加载。
 */
internal class AnimationStateListener(
    private val state: Int,
    private val activity: PicEditSingleActivity,
    private val repeatTarget: Int,
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        when (state) {
            0 -> {
                // Filter type 7 takes priority over the camera config, so offset -1 is used even
                // when the config asks for neither crop nor auto filter.
                if (activity.mPicEditCropBean != null && activity.mPicEditCropBean?.filterType == 7) {
                    activity.onCropOffsetChanged(-1, 1)
                } else if (activity.mCameraConfigBean?.isNeedCrop == true || activity.mCameraConfigBean?.isAutoFilter == true) {
                    activity.onCropOffsetChanged(-1, 1)
                } else {
                    activity.onCropOffsetChanged(0, 1)
                }
            }

            1 -> activity.reloadData()
        }
    }

    override fun onAnimationCancel(animation: Animator) {
        activity.reloadData()
    }

    override fun onAnimationRepeat(animation: Animator) {
        if (repeatTarget == -1 && activity.isLoading()) {
            activity.binding.loadingView.startLoading()
            activity.reloadData()
        }
    }
}
