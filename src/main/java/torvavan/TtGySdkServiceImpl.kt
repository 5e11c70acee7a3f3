/*
 * Registers an ICSTtGySdkService implementation under an ARouter path that starts TtGySdk. Launch
 * builds a config with logging and debug off. Two nested suppliers fetch the app key and channel
 * from ChannelConfig whenever the SDK asks for them.
 */
package torvavan

import android.app.Activity
import android.content.Context
import app.network.ChannelConfig
import com.alibaba.android.arouter.facade.annotation.Route
import com.elvivan.module.common.torvavan.ICSTtGySdkService
import app.supplier.StringSupplier
import app.supplier.TextSupplier
import ttgyconfig.TtGyConfigBuilder
import ttgysdk.TtGySdk

@Route(path = "/torvavan/ICSTtGySdkService")
class TtGySdkServiceImpl : ICSTtGySdkService {

    /**
     * Left empty; all setup happens in launch.
     */
    override fun init(context: Context?) {
    }

    override fun launch(context: Context) {
        // The SDK gets the application context, but the caller must be an Activity, or the cast
        // throws ClassCastException.
        TtGySdk.instance.start(context.applicationContext, TtGyConfigBuilder().apply {
            isLogEnabled = false
            isDebugEnabled = false
            ttGyAppKeyProvider = TtGyAppKeyProvider()
            ttGyChannelProvider = TtGyChannelProvider()
        }, context as Activity)
    }


    class TtGyAppKeyProvider : StringSupplier {
        override fun get(): String {
            return ChannelConfig.appKey()
        }
    }

    class TtGyChannelProvider : TextSupplier {
        override fun get(): String {
            return ChannelConfig.channel()
        }
    }
}
