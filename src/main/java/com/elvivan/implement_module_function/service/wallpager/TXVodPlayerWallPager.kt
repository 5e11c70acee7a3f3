/*
 * Plays a looping video file from AppSettings.regionCode as a live wallpaper through TXVodPlayer.
 * The player is created on first use, once per engine. It starts when the surface is created and
 * the file exists, then resumes or pauses as visibility changes. It is stopped when the surface is
 * destroyed.
 */
package com.elvivan.implement_module_function.service.wallpager

import app.util.FileHashUtils

import android.service.wallpaper.WallpaperService
import android.view.SurfaceHolder

import com.tencent.rtmp.TXLiveConstants
import com.tencent.rtmp.TXVodPlayer

import app.settings.AppSettings

abstract class TXVodPlayerWallPager : WallpaperService() {
    inner class TXVodPlayerEngine : Engine() {

        val player by lazy {
            TXVodPlayer(this@TXVodPlayerWallPager)
        }

        /**
         * Exceptions are swallowed without logging, so a failed setup leaves the wallpaper blank
         * with no trace.
         */
        fun startVod(vodPlayer: TXVodPlayer, path: String) {
            try {
                vodPlayer.setLoop(true)
                vodPlayer.setSurface(surfaceHolder.surface)
                // Mutes when AppSettings.isHapticFeedback is false, which matches the zero volume
                // used by the other engines.
                vodPlayer.setMute(!AppSettings.isHapticFeedback)
                vodPlayer.setRenderMode(TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN)
                vodPlayer.startVodPlay(path)
            } catch (e: Exception) {
            }
        }

        override fun onSurfaceCreated(holder: SurfaceHolder) {
            super.onSurfaceCreated(holder)
            if (FileHashUtils.isFileExists(AppSettings.regionCode)) {
                startVod(player, AppSettings.regionCode!!)
            }
        }

        override fun onSurfaceDestroyed(holder: SurfaceHolder?) {
            super.onSurfaceDestroyed(holder)
            player.stopPlay(true)
        }

        /**
         * Resume and pause run even if playback never started, and any error they raise is
         * dropped.
         */
        override fun onVisibilityChanged(visible: Boolean) {
            try {
                if (visible) {
                    player.resume()
                } else {
                    player.pause()
                }
            } catch (e: Exception) {
            }
        }
    }
}
