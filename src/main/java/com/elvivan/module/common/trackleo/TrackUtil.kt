/*
 * Reports show events for activities and fragments whose names appear in a fixed table. init
 * registers activity callbacks with the application and builds one shared fragment listener. Each
 * FragmentActivity gets that listener when it is created and loses it when it is destroyed. An
 * activity's resume, while it has no stored source, records where it came from and fires its show
 * event. A fragment's resume fires its event only while its visible flag is unset.
 */
package com.elvivan.module.common.trackleo

import app.track.activityName
import app.track.activityTrackFrom
import app.track.fragmentName
import app.track.isFragmentVisible
import app.track.reportActivity
import app.track.reportFragment
import app.track.setActivityTrackFrom
import app.track.setFragmentVisible
import app.track.trackActivityEvent
import app.track.trackFragmentEvent
import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

object TrackUtil {

    /**
     * This listener is built in init and shared by every FragmentActivity, so init must run before
     * any activity is created, or reading it will throw.
     */
    private lateinit var fragmentListener: FragmentManager.FragmentLifecycleCallbacks

    private var application: Application? = null

    fun init(application: Application) {
        this.application = application
        application.registerActivityLifecycleCallbacks(ActivityCallbacks())
        fragmentListener = object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
                super.onFragmentResumed(fm, f)
                if (pageShowEvents.containsKey(f.fragmentName)) {
                    //访问pv
                    if (!f.isFragmentVisible()) {
                        f.setFragmentVisible(true)
                        f.trackFragmentEvent("show", pageShowEvents[f.fragmentName]!!)
                        if (pageNames.contains(f.fragmentName)) {
                            f.reportFragment()
                        }
                    }
                }
            }

            override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
                super.onFragmentDestroyed(fm, f)
            }
        }
    }

    /**
     * Holds the name of the last activity handled in onActivityResumed, which is handed to the
     * next one as its source page.
     */
    private var tagKey = ""

    /*"页面名": 需要上报的页面*/
    private val pageNames: List<String> = listOf(
        "VIPCenterActivity",
        "HomeFragment",
    )

    /*"页面名": 页面show事件*/
    private val pageShowEvents = mapOf(
        "VIPCenterActivity" to "subscribeShow",
        "HomeFragment" to "homeShow",
    )

    class ActivityCallbacks : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            if (activity is FragmentActivity) {
                // Passing true also delivers callbacks for child fragments nested inside this
                // activity's fragments.
                activity.supportFragmentManager.registerFragmentLifecycleCallbacks(
                    fragmentListener,
                    true
                )
            }
        }

        override fun onActivityDestroyed(activity: Activity) {
            if (activity is FragmentActivity) {
                activity.supportFragmentManager.unregisterFragmentLifecycleCallbacks(
                    fragmentListener
                )
            }
        }

        override fun onActivityPaused(activity: Activity) {
        }

        override fun onActivityResumed(activity: Activity) {
            // This runs only while the activity has no stored source. For example, if A resumes
            // first it gets an empty source and tagKey becomes A; then B gets source A and tagKey
            // becomes B.
            if (activity.activityTrackFrom.isNullOrEmpty()) {
                activity.setActivityTrackFrom(tagKey)
                tagKey = activity.activityName

                if (pageShowEvents.containsKey(activity.activityName)) {
                    val showEvent = pageShowEvents[activity.activityName]!!
                    activity.trackActivityEvent("show", showEvent)
                    // pageNames narrows which shown pages are also reported; it holds the same
                    // names as the keys of pageShowEvents.
                    if (pageNames.contains(activity.activityName)) {
                        activity.reportActivity()
                    }
                }
            }
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        }

        override fun onActivityStarted(activity: Activity) {
        }

        override fun onActivityStopped(activity: Activity) {
        }
    }
}
