package app.config2

import android.app.Activity
import androidx.viewbinding.ViewBinding

/**
 * 持有使用ViewBinding作为View容器的 宿主及其操作接口
 */
interface ViewBindingHost<VB : ViewBinding> {
    /**
     * 为activity创建binding，并将其根View设置为contentView
     */
    fun Activity.inflateActivity()

    /**
     * 持有的ViewBinding对象
     */
    val binding: VB
}
