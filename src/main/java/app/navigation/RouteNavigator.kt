package app.navigation

import android.content.Intent
import android.view.View
import com.alibaba.android.arouter.facade.Postcard
import com.blankj.utilcode.util.ActivityUtils
import com.dylanc.tracker.Tracker

/**
 * Readies a route request started from a view: the track parameters of the page that holds the
 * view go with the request, as Tracker puts them into the intents a page starts.
 */
object RouteNavigator {

    @JvmStatic
    fun prepare(postcard: Postcard, view: View?): Postcard {
        val activity = view?.context?.let { ActivityUtils.getActivityByContext(it) } ?: return postcard
        Tracker.IlIiilIIIiI(Intent(), activity).extras?.let { postcard.with(it) }
        return postcard
    }
}
