/*
 * Maps player event codes to an activity callback. Code 2006 releases the video view and then
 * calls onVideoPlaybackEnded. All other codes do nothing.
 */
package com.elvivan.implement_module_function.reloading.common.activity

import com.elvivan.module.common.widget.video.VideoView

class VideoEventCallback(val videoView :VideoView,
    val activity :ReloadingVideoSaveSuccessActivity)  :Function1<Int,Unit>{


    fun handleVideoEvent(it:Int){
        when (it) {
            // 2006: player state after which the view is released
            2006 -> {
                videoView.release()
                activity.onVideoPlaybackEnded()
            }
        }
    }

    override fun invoke(p1: Int) {
        handleVideoEvent(p1)
    }

}
