/*
 * Builds and publishes dynamic launcher shortcuts from ShortCutInfoBean records.
 * createShortcutInfo turns one bean into a ShortcutInfo: its id comes from the bean id, and its
 * icon is the bean's image file when that file exists or a bundled launcher mipmap otherwise. Its
 * intent opens the bean's link with the id appended. setShortcuts replaces the whole dynamic set
 * with a list built this way, and removeAllShortcuts clears it. Both do nothing below API 25 and
 * catch any exception.
 */
package app.settings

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
import app.util.FileHashUtils
import com.blankj.utilcode.util.ImageUtils as ImageLoader

object ShortcutHelper {
    /**
     * 创建 ShortcutInfo 对象
     * @param context
     * @param shortCutInfoBean ShortCutInfoBean
     * @return ShortcutInfo
     */
    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.N_MR1)
    fun createShortcutInfo(context: Context, shortCutInfoBean: ShortCutInfoBean): ShortcutInfo {
        // The id depends only on the bean id, so beans sharing an id map to the same shortcut. The
        // link is joined with "&pushExtraParam1=<id>", so it must already carry a query string.
        val info = ShortcutInfo.Builder(context, "short_cut_${shortCutInfoBean.id}")
            .setShortLabel(shortCutInfoBean.content)
            .setIcon(
                if (FileHashUtils.isFileExists(shortCutInfoBean.imageDesPath)) {
                    val loadImage = ImageLoader.getBitmap(shortCutInfoBean.imageDesPath)
                    Icon.createWithBitmap(loadImage)
                } else {
                    // Used whenever the image path does not point to an existing file.
                    Icon.createWithResource(context, R.mipmap.ic_launcher_build)
                })
            .setIntent(
                Intent(
                    Intent.ACTION_VIEW, Uri.parse("${shortCutInfoBean.link}&pushExtraParam1=${shortCutInfoBean.id}")
                )
            )
            .build()
        return info
    }

    /**
     * 移除所有的快捷方式
     * @param context Context
     */
    @JvmStatic
    fun removeAllShortcuts(context: Context) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                // If no ShortcutManager is returned, the null-checked call skips the removal
                // without error.
                ContextCompat.getSystemService(context, ShortcutManager::class.java)?.removeAllDynamicShortcuts()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * 设置快捷方式
     * @param context
     * @param shortCutInfoList List<ShortcutInfo>
     */
    @JvmStatic
    fun setShortcuts(context: Context, shortCutInfoList: List<ShortcutInfo>) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                // setDynamicShortcuts replaces every existing dynamic shortcut with this list
                // rather than adding to it; errors such as going over the platform limit are
                // caught below.
                ContextCompat.getSystemService(context, ShortcutManager::class.java)
                    ?.setDynamicShortcuts(shortCutInfoList)
            }
        } catch (e: Exception) {
        }
    }
}
