package route

import android.content.Intent
import android.view.View
import com.alibaba.android.arouter.facade.Postcard
import com.blankj.utilcode.util.ActivityUtils
import com.dylanc.tracker.Tracker

/**
 * Routes opened from a view carry the opening page's track parameters, as the intents that
 * Tracker fills do, so the page they open knows which page it came from.
 */
object RouteHolder {
    @JvmStatic
    fun withSourceView(postcard: Postcard, view: View?): Postcard {
        val activity = view?.context?.let { ActivityUtils.getActivityByContext(it) } ?: return postcard
        Tracker.setReferrerTrackNode(Intent(), activity).extras?.let { postcard.extras.putAll(it) }
        return postcard
    }
}
