package app.config2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * fragment使用ViewBinding持有view时的接口
 */
interface FragmentBinding<VB : ViewBinding> {

    /**
     * 持有的view的容器，这里使用ViewBinding作为载体
     */
    val binding: VB

    /**
     * 为fragment创建binding并返回其根View
     */
    fun Fragment.inflateView(inflater: LayoutInflater, container: ViewGroup?): View
}
