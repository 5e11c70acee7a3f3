/*
 * Shows a looping video file as a live wallpaper, played by ExoPlayer on the wallpaper surface.
 * When the surface is created, the engine prepares the file stored at AppSettings.regionCode.
 * Visibility changes then play or pause it. When a non-preview engine becomes visible,
 * loadWallpaper may first switch the source to AppSettings.userLocation. Destroying the surface
 * stops and releases the player.
 */
package com.elvivan.implement_module_function.service.wallpager

import com.google.android.exoplayer2.ExoPlayer as VideoPlayer
import com.google.android.exoplayer2.MediaItem as VideoItem

import app.util.FileHashUtils
import com.blankj.utilcode.util.UriUtils

import android.net.Uri
import android.service.wallpaper.WallpaperService
import android.view.SurfaceHolder

import app.settings.AppSettings

import java.io.File

abstract class ExoPlayerWallPager : WallpaperService() {
    inner class ExoPlayerEngine : Engine() {
        /**
         * Built on first access and shared by every callback of this engine, using the outer
         * service as its context.
         */
        val player by lazy {
            VideoPlayer.Builder(this@ExoPlayerWallPager).build()
        }

        /**
         * Stops any running playback, binds the engine's surface holder, loads the uri and
         * prepares it without starting. Playback starts later through onVisibilityChanged. Errors
         * are printed and not rethrown, so a failure leaves the player unprepared.
         */
        fun setupAndPrepare(exoPlayer: VideoPlayer, uri: Uri) {
            try {
                if (exoPlayer.isPlaying) {
                    exoPlayer.stop()
                }
                exoPlayer.setRepeatMode(1)
                exoPlayer.setVideoSurfaceHolder(surfaceHolder)
                // Volume is 1 when AppSettings.isHapticFeedback is true and 0 otherwise, so the
                // video plays muted by default.
                exoPlayer.setVolume(if (AppSettings.isHapticFeedback) 1f else 0f)
                exoPlayer.setVideoScalingMode(2)
                exoPlayer.setMediaItem(VideoItem.fromUri(uri))
                exoPlayer.prepare()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Re-prepares the player only if the user file exists, a local media item is already
         * loaded, and that item's uri differs from the user file. Any other case returns without
         * touching the player.
         */
        fun loadWallpaper(exoPlayer: VideoPlayer) {
            try {
                if (!FileHashUtils.isFileExists(AppSettings.userLocation)) return
                val configuration = exoPlayer.currentMediaItem?.localConfiguration ?: return
                val userLocationUri = UriUtils.file2Uri(File(AppSettings.userLocation!!))
                // Because the uris are compared, becoming visible with the same file loaded does
                // not restart the video from its beginning.
                if (configuration.uri == userLocationUri) return
                setupAndPrepare(exoPlayer, userLocationUri)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Prepares the player only when the file exists. Otherwise the player keeps no media item,
         * and loadWallpaper will also return early.
         */
        override fun onSurfaceCreated(holder: SurfaceHolder) {
            super.onSurfaceCreated(holder)

            // 检查文件是否存在
            if (FileHashUtils.isFileExists(AppSettings.regionCode)) {
                val uri = UriUtils.file2Uri(File(AppSettings.regionCode!!))
                setupAndPrepare(player, uri)
            }
        }

        override fun onSurfaceDestroyed(holder: SurfaceHolder?) {
            super.onSurfaceDestroyed(holder)
            try {
                if (player.isPlaying) {
                    player.stop()
                }
                player.release()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * A preview engine keeps its current source. Play and pause are called whether or not
         * preparation succeeded.
         */
        override fun onVisibilityChanged(visible: Boolean) {
            try {
                if (visible) {
                    if (!isPreview) {
                        loadWallpaper(player)
                    }
                    player.play()
                } else {
                    player.pause()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }
}
