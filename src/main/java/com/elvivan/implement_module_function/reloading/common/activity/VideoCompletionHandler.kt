/*
 * Maps player event codes to an activity callback. Only code 2006 acts: it releases the video view
 * and then reports completion. Every other code is ignored.
 */
package com.elvivan.implement_module_function.reloading.common.activity

import com.elvivan.module.common.widget.video.VideoView

class VideoCompletionHandler(val videoView : VideoView, val activity :ReloadingVideoSaveSuccessActivity) :Function1<Int,Unit>{


    fun handleVideoEvent(it :Int){
        when (it) {
            // 2006: player state after which the view is released
            2006 -> {
                videoView.release()
                activity.onVideoPlaybackCompleted()
            }
        }
    }

    override fun invoke(p1: Int) {
        handleVideoEvent(p1)
    }

}
