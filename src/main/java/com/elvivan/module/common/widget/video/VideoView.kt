/*
 * A frame layout that wraps a player wrapper and a thumbnail image, and shows or fades out the
 * thumbnail according to the state codes the player reports. Attach a wrapper with setTXVodPlayer
 * before any playback call: every control method forwards through playerWrapper and does nothing
 * while it is null. playVideo and preloadVideo register this view as the wrapper's event listener,
 * so codes come back through onPlayStateChanged, which passes them first to the optional
 * playStateListener. release undoes all of this, and the view then needs a new wrapper.
 */
package com.elvivan.module.common.widget.video

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.route.ext.loadWebp
import com.elvivan.module.common.R
import com.elvivan.module.common.databinding.BaseVideoViewBinding
import com.tencent.rtmp.TXVodPlayer

class VideoView @JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs),
    VideoPlayerListener.PlayerEventListener {
    private val binding: BaseVideoViewBinding

    init {
        binding = BaseVideoViewBinding.inflate(LayoutInflater.from(getContext()), this, true)
    }

    // Optional callback that receives every raw state code before the thumbnail is updated;
    // release clears it.
    private var playStateListener: Function1<Int, Unit>? = null
    private var playerWrapper: VideoPlayerListener? = null

    override fun onPlayStateChanged(playState: Int) {
        playStateListener?.invoke(playState)
        // Codes 2006, 2009 and 2013 bring the thumbnail back fully opaque over the player view,
        // and any code not listed here leaves it unchanged.
        when (playState) {
            2006 -> {
                binding.thumbImage.run {
                    visibility = VISIBLE
                    alpha = 1f
                }
            }

            2009 -> {
                binding.thumbImage.run {
                    visibility = VISIBLE
                    alpha = 1f
                }
            }

            2013 -> {
                binding.thumbImage.run {
                    visibility = VISIBLE
                    alpha = 1f
                }
            }

            2004 -> {
                binding.thumbImage.run {
                    // For 2004 the thumbnail fades to alpha 0 over 500 ms and is set GONE only
                    // when the animation ends, so it stays visible during the fade.
                    animate().alpha(0f).setDuration(500).setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            binding.thumbImage.visibility = GONE
                        }
                    })
                }
            }
        }
    }

    override fun restoreState(bundle: Bundle?) {}

    // Falls back to 0 when no wrapper is attached.
    val duration: Float
        get() = playerWrapper?.getDuration() ?: 0f

    fun resumeVideo() {
        playerWrapper?.resume()
    }

    fun setMute(boolean: Boolean) {
        playerWrapper?.setMute(boolean)
    }


    fun resume() {
        resumeVideo()
    }

    fun setLoop(isLoop: Boolean) {
        playerWrapper?.setLoop(isLoop)
    }

    fun setbgColor(color: Int) {
        binding.rootContainer.setBackgroundColor(color)
    }

    fun resetBackground() {
        // Restores the white background from resources, undoing setbgColor.
        binding.rootContainer.setBackgroundColor(resources.getColor(R.color.white))
    }

    fun setThumb(thumb: Any?) {
        binding.thumbImage.loadWebp(thumb)
    }


    fun pauseVideo() {
        playerWrapper?.pause()
    }

    fun setRenderMode(mode: Int) {
        playerWrapper?.setRenderMode(mode)
    }

    // Shows the player view and binds it to the wrapper before storing the wrapper, so later
    // playback draws into this view.
    fun setTXVodPlayer(txVodPlayerWrapper: VideoPlayerListener) {
        binding.videoPlayer.visibility = VISIBLE
        playerWrapper = txVodPlayerWrapper.apply {
            setPlayerView(binding.videoPlayer)
        }
    }

    fun getTXVodPlayerWrapper(): VideoPlayerListener? = playerWrapper

    // Stops playback and detaches this view as listener before destroying the player view, then
    // drops both references. After that, every forwarding method does nothing until setTXVodPlayer
    // is called again.
    fun release() {
        playerWrapper?.run {
            stopPlay()
            setPlayerEventListener(null)
        }
        binding.videoPlayer.run {
            onDestroy()
            visibility = GONE
        }
        playStateListener = null
        playerWrapper = null
    }

    fun getVodPlayer(): TXVodPlayer? {
        return playerWrapper?.getVodPlayer()
    }

    // Registers this view as listener before preloading, so codes from the preload reach
    // onPlayStateChanged.
    fun preloadVideo(url: String?) {
        playerWrapper?.run {
            setPlayerEventListener(this@VideoView)
            preload(url)
        }
    }

    fun playVideo(url: String?) {
        playerWrapper?.run {
            setPlayerEventListener(this@VideoView)
            startPlay(url)
        }
    }

    fun setPlayStateChangedListener(listener: Function1<Int, Unit>? = null) {
        this.playStateListener = listener
    }

    // Sets the thumbnail directly from a drawable resource, unlike the other setThumb, which goes
    // through loadWebp.
    fun setThumb(resId: Int) {
        binding.thumbImage.setImageResource(resId)
    }
}
