package wx

import android.content.Context
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import me.charity.core.app.BaseApplication

/**
 * The app's one WeChat API instance. A payment, share or mini-program launch registers the app id
 * it was given; the WeChat callback screens read their result intents through the same instance.
 */
object WxApiHolder {
    private var wxApi: IWXAPI? = null

    fun register(context: Context, appId: String) {
        val api = WXAPIFactory.createWXAPI(context.applicationContext, appId, true)
        api.registerApp(appId)
        wxApi = api
    }

    /**
     * The instance last registered; before any registration (a callback after the process was
     * restarted) one without an app id, which still reads WeChat's result intent.
     */
    fun api(): IWXAPI =
        wxApi ?: WXAPIFactory.createWXAPI(BaseApplication.context, null, true).also { wxApi = it }
}
