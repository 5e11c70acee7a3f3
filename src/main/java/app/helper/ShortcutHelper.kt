/*
 * Builds launcher shortcut entries from ShortCutInfoBean data and installs or clears them through
 * the system ShortcutManager. createShortcutInfo makes one ShortcutInfo per bean, using the bean's
 * image when that file exists and the launcher icon otherwise. publishShortcuts then replaces the
 * app's dynamic shortcuts with the built list, and removeAllShortcuts empties them. Both system
 * calls do nothing below API 25 and swallow any exception.
 */
package app.helper

import com.blankj.utilcode.util.ImageUtils
import app.util.FileUtils

import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon
import android.net.Uri
import android.os.Build

import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat

import com.elvivan.module.common.bean.ShortCutInfoBean
import com.elvivan.module.res.R

/**
 * 动态快捷方式对象工具类，用于动态创建和发布快捷方式
 */
object ShortcutHelper {

    /**
     * 创建App桌面快捷方式信息对象
     *
     * @param context 安卓上下文对象
     * @param shortCutInfoBean 快捷方式信息
     */
    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.N_MR1)
    fun createShortcutInfo(context: Context, shortCutInfoBean: ShortCutInfoBean): ShortcutInfo {
        // The id comes only from the bean's id, so a bean with id 5 always maps to "short_cut_5"
        // and keeps that identity each time it is published.
        val shortCutId = "short_cut_${shortCutInfoBean.id}"
        return ShortcutInfo.Builder(context, shortCutId)
            .setShortLabel(shortCutInfoBean.content)
            .setIcon(
                if (FileUtils.isFileExists(shortCutInfoBean.imageDesPath)) {
                    Icon.createWithBitmap(ImageUtils.getBitmap(shortCutInfoBean.imageDesPath))
                } else {
                    Icon.createWithResource(context, R.mipmap.ic_launcher)
                }
            )
            .setIntent(
                Intent(Intent.ACTION_VIEW, Uri.parse("${shortCutInfoBean.link}&pushExtraParam1=${shortCutInfoBean.id}"))
            )
            .build()

    }

    /**
     * 发布推送动态快捷方式列表到手机app
     *
     * @param context 安卓上下文对象
     * @param shortCutInfoList App动态快捷方式列表
     */
    @JvmStatic
    fun publishShortcuts(context: Context, shortCutInfoList: List<ShortcutInfo>) {
        // Assigning dynamicShortcuts replaces the whole current set, so an empty list clears every
        // dynamic entry. If the manager lookup returns null, the assignment is skipped.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                // 更新App的动态快捷方式列表
                ContextCompat.getSystemService(context, ShortcutManager::class.java)
                    ?.dynamicShortcuts = shortCutInfoList
            }
        } catch (ex: Exception) {
            // 忽略异常
        }
    }

    /**
     * 删除手机上的所有快捷方式
     *
     * @param context 安卓上下文对象
     */
    @JvmStatic
    fun removeAllShortcuts(context: Context) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                ContextCompat.getSystemService(context, ShortcutManager::class.java)
                    ?.removeAllDynamicShortcuts()
            }
        } catch (ex: Exception) {
            // 忽略异常
        }
    }
}
