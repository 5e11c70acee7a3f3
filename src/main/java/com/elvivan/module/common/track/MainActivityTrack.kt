/*
 * Keeps one activity as the target for page and event tracking and records a from/to pair of page
 * names. register must run first: it stores the activity, observes its lifecycle and attaches a
 * home page node plus a CustomTrackNode. After that, trackEvent and trackPage post through
 * whichever activity is stored, and the destroy event clears it.
 */
package com.elvivan.module.common.track

import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.dylanc.tracker.PageTrackNode
import com.dylanc.tracker.Tracker
import com.elvivan.module.common.bean.CustomTrackNode
import analytics.events.EventConstants

object MainActivityTrack : LifecycleEventObserver {
    private var currentActivity: AppCompatActivity? = null
    /**
     * Both names start as home, and register does not reset them, so they carry over from one
     * registered activity to the next.
     */
    var currentPageName: String = "home"
    var previousPageName: String = "home"

    fun register(activity: AppCompatActivity) {
        currentActivity = activity
        activity?.lifecycle?.addObserver(this)
        currentActivity?.let {
            Tracker.setTrackNode(
                it, PageTrackNode(
                    EventConstants.pageParams,
                    listOf("page_name" to "home")
                )
            )
            Tracker.putThreadTrackNode(it, CustomTrackNode())
        }
    }

    /** Points the events at the activity without adding its page node again. */
    fun setActivity(activity: AppCompatActivity) {
        currentActivity = activity
    }

    /**
     * Calls made before register or after the activity is destroyed are silently dropped.
     */
    fun trackEvent(eventId: String, useCustomNode: Boolean = false) {
        if (useCustomNode) {
            currentActivity?.let {
                Tracker.postTrack(it,eventId,CustomTrackNode::class.java)
            }
        } else {
            currentActivity?.let {
                Tracker.postTrack(it,eventId)
            }
        }

    }

    fun trackPage(pageName: String) {
        // The old name must be saved before it is overwritten. For example, with current home,
        // trackPage("vip") gives page_from home and page_name vip.
        previousPageName = currentPageName
        currentPageName = pageName
        currentActivity?.let {
            Tracker.setTrackNode(
                it, PageTrackNode(
                    emptyMap(), listOf(
                    "page_from" to previousPageName,
                    "page_name" to currentPageName
                    )
                )
            )
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            // Clearing the reference makes later trackEvent and trackPage calls do nothing instead
            // of posting to a destroyed activity.
            currentActivity?.lifecycle?.removeObserver(this)
            currentActivity = null
        }
    }
}
