/*
 * Plays a looping video file from AppSettings.regionCode as a live wallpaper through Android's
 * MediaPlayer. Surface creation builds a new player and prepares it asynchronously. onPrepared
 * sets isPlayerPrepared and starts playback. Visibility changes start or pause the player only
 * after that flag is set. Surface destruction stops and releases the player.
 */
package com.elvivan.implement_module_function.service.wallpager

import app.util.FileHashUtils

import android.media.MediaPlayer
import android.service.wallpaper.WallpaperService
import android.view.SurfaceHolder

import app.settings.AppSettings

abstract class MediaPlayerWallPager : WallpaperService() {
    inner class MediaPlayerEngine : Engine(), MediaPlayer.OnPreparedListener {
        var mediaPlayer: MediaPlayer? = null
        /**
         * Set to false for each new player and to true in onPrepared, so start and pause never
         * reach a player that is still preparing.
         */
        var isPlayerPrepared = false

        override fun onSurfaceCreated(holder: SurfaceHolder) {
            super.onSurfaceCreated(holder)
            preparePlayer()
        }

        override fun onSurfaceDestroyed(holder: SurfaceHolder?) {
            super.onSurfaceDestroyed(holder)
            releasePlayer()
        }

        override fun onVisibilityChanged(visible: Boolean) {
            if (!isPlayerPrepared) return
            mediaPlayer?.let {
                if (visible) {
                    it.start()
                } else {
                    it.pause()
                }
            }
        }

        /**
         * Clearing the field after release makes repeated calls do nothing.
         */
        fun releasePlayer() {
            mediaPlayer?.let {
                if (it.isPlaying) it.stop()
                it.release()
                mediaPlayer = null
            }
        }

        fun preparePlayer() {
            // If the file is missing, any existing player is left untouched.
            if (!FileHashUtils.isFileExists(AppSettings.regionCode)) return
            // Frees the previous player before creating a new one, so only one player draws on the
            // surface.
            releasePlayer()

            val player = MediaPlayer().apply {
                isPlayerPrepared = false
                setOnPreparedListener(this@MediaPlayerEngine)
                setDataSource(AppSettings.regionCode)
                setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING)
                setSurface(surfaceHolder.surface)

                val volumeLevel = if (AppSettings.isHapticFeedback) 1f else 0f
                setVolume(volumeLevel, volumeLevel)

                isLooping = true
                prepareAsync()
            }

            mediaPlayer = player
        }

        /**
         * Starts playback as soon as preparation finishes, without checking visibility. Later
         * visibility changes pause or restart it.
         */
        override fun onPrepared(player: MediaPlayer?) {
            isPlayerPrepared = true
            mediaPlayer?.start()
        }
    }
}
