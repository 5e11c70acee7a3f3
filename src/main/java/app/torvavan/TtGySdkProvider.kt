package app.torvavan

import com.elvivan.module.common.torvavan.ICSTtGySdkService
import com.alibaba.android.arouter.launcher.ARouter as ServiceLocator

/** Finds the TtGy SDK service by its route; null when no such service is routed. */
object TtGySdkProvider {
    fun service(): ICSTtGySdkService? =
        ServiceLocator.getInstance().build("/torvavan/ICSTtGySdkService").navigation() as? ICSTtGySdkService
}
