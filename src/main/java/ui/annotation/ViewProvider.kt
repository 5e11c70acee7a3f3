package ui.annotation

import android.view.View

/**
 * View 提供者接口
 */
interface ViewProvider {
    /**
     * 获取视图
     */
    val view: View?
}
