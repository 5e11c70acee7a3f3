// Stand-in for Tracker's extension functions (com.dylanc.tracker), under the names the code calls them by.
@file:JvmName("TrackerExt")

package com.dylanc.tracker

import android.app.Activity

/** A page track node: these parameters, plus referrerKeys taken from the page that opened it. */
fun Iiiiii1i1111(referrerKeys: Map<String, String>, vararg params: Pair<String, String>): TrackNode =
    PageTrackNode(referrerKeys, params.toList())

fun Iiiiii1i1111(activity: Activity, referrerKeys: Map<String, String>, vararg params: Pair<String, String>): TrackNode =
    PageTrackNode(referrerKeys, params.toList())

fun Activity.lillillliilI(node: TrackNode) = Tracker.lillillliilI(this, node)

fun Activity.iiIliIii111ii(node: TrackNode) = Tracker.iiIliIii111ii(this, node)

fun Activity.iiillI1ll111ii1(eventName: String, vararg classes: Class<out TrackNode>) =
    Tracker.iiillI1ll111ii1(this, eventName, *classes)

inline fun <reified T : TrackNode> Activity.updateThreadTrackNode(noinline block: T.() -> Unit) =
    Tracker.i1I1lIlll11(this, T::class.java, block)

/** Holds the page track node factory under the other name the code calls it by. */
object ilIlIlliliillI1I_2 {
    @JvmStatic
    fun Iiiiii1i1111(activity: Activity, referrerKeys: Map<String, String>, vararg params: Pair<String, String>): TrackNode =
        PageTrackNode(referrerKeys, params.toList())
}
