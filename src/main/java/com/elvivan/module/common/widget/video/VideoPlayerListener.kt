package com.elvivan.module.common.widget.video

import android.content.Context
import android.os.Bundle
import com.tencent.rtmp.ITXVodPlayListener
import com.tencent.rtmp.TXVodPlayer
import com.tencent.rtmp.downloader.ITXVodPreloadListener
import com.tencent.rtmp.downloader.TXVodPreloadManager
import com.tencent.rtmp.ui.TXCloudVideoView

/**
 * Wraps one TXVodPlayer for a VideoView: plays, preloads and controls the video, and hands the
 * player's events (the play event codes, such as 2004 begin and 2006 end) to the listener set.
 */
class VideoPlayerListener(private val context: Context) : ITXVodPlayListener {

    /** What the wrapper reports to the view that shows the video. */
    interface PlayerEventListener {
        fun onPlayStateChanged(playState: Int)

        fun restoreState(bundle: Bundle?)
    }

    private val player = TXVodPlayer(context).apply { setVodListener(this@VideoPlayerListener) }
    private var eventListener: PlayerEventListener? = null

    fun getVodPlayer(): TXVodPlayer = player

    fun setPlayerView(view: TXCloudVideoView) = player.setPlayerView(view)

    fun setPlayerEventListener(listener: PlayerEventListener?) {
        eventListener = listener
    }

    fun startPlay(url: String?) {
        if (!url.isNullOrEmpty()) player.startVodPlay(url)
    }

    /** Fetches the start of the video into the player's cache so that playing it begins sooner. */
    fun preload(url: String?) {
        if (url.isNullOrEmpty()) return
        TXVodPreloadManager.getInstance(context).startPreload(url, 1, 0, object : ITXVodPreloadListener {
            override fun onComplete(taskId: Int, url: String) {}

            override fun onError(taskId: Int, url: String, code: Int, message: String) {
                eventListener?.onPlayStateChanged(code)
            }
        })
    }

    fun stopPlay() {
        player.stopPlay(true)
    }

    fun pause() = player.pause()

    fun resume() = player.resume()

    fun seekTo(time: Int) = player.seekTo(time)

    fun setMute(mute: Boolean) = player.setMute(mute)

    fun setLoop(loop: Boolean) = player.setLoop(loop)

    fun setRenderMode(mode: Int) = player.setRenderMode(mode)

    fun getDuration(): Float = player.getDuration()

    override fun onPlayEvent(player: TXVodPlayer, event: Int, param: Bundle?) {
        eventListener?.onPlayStateChanged(event)
    }

    override fun onNetStatus(player: TXVodPlayer, status: Bundle?) {
        eventListener?.restoreState(status)
    }
}
