/*
 * Handles the wallpaper popup's buttons: set applies the wallpaper, while cancel resumes the
 * wallpaper player before telling the activity the popup was dismissed.
 */
package com.elvivan.implement_module_function.reloading.common.activity

import com.elvivan.module.common.widget.dialog.SetWallPagerXPopup

class WallpaperPopupCallback(val activity : ReloadingVideoSaveSuccessActivity) :SetWallPagerXPopup.OnSetWallPagerListener{

    override fun onSet() {
        activity.applyWallpaper()
    }

    override fun onCancel() {
        activity.getWallpaperPlayer().resumePlayer()
        activity.onSettingPopupDismissed()
    }
}
