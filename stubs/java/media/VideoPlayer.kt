// Stand-in for the app's video player library (ExoPlayer under other names), which no registry here serves:
// the same calls played by android.media.MediaPlayer on a surface.
package media

import android.content.Context
import android.media.MediaPlayer
import android.view.SurfaceHolder

class VideoPlayer private constructor(private val context: Context) {
    private val player = MediaPlayer()
    private var prepared = false
    private var playWhenReady = false
    var currentItem: VideoItem? = null
        private set

    class Builder(private val context: Context) {
        fun build() = VideoPlayer(context)
    }

    val isPlaying: Boolean get() = prepared && player.isPlaying

    /** Repeat mode 0 plays once; any other mode loops. */
    fun setRepeatMode(mode: Int) {
        player.isLooping = mode != 0
    }

    fun setSurfaceHolder(holder: SurfaceHolder?) = player.setDisplay(holder)

    fun setVolume(volume: Float) = player.setVolume(volume, volume)

    /** 1 fits the video into the surface, 2 crops it to fill the surface. */
    fun setScalingMode(mode: Int) {
        player.setVideoScalingMode(if (mode == 2) MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING else MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT)
    }

    fun setItem(item: VideoItem) {
        player.reset()
        prepared = false
        player.setDataSource(context, item.source.uri)
        currentItem = item
    }

    /** Prepares the item; it plays once ready if play() was asked for. */
    fun prepare() {
        player.setOnPreparedListener {
            prepared = true
            if (playWhenReady) it.start()
        }
        player.prepareAsync()
    }

    fun play() {
        playWhenReady = true
        if (prepared) player.start()
    }

    fun pause() {
        playWhenReady = false
        if (isPlaying) player.pause()
    }

    fun stop() {
        if (prepared) player.stop()
        prepared = false
    }

    fun release() {
        prepared = false
        player.release()
    }
}
