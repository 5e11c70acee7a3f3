/*
 * Wallpaper service that gives each wallpaper instance an ExoPlayer-based engine.
 */
package com.elvivan.implement_module_function.service.wallpager

class FaceWallPagerService : ExoPlayerWallPager() {
    override fun onCreateEngine(): Engine =
        ExoPlayerEngine()
}
