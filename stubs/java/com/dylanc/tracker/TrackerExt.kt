// Stand-in for Tracker's extension functions (com.dylanc.tracker), under the library's names.
@file:JvmName("TrackerExt")

package com.dylanc.tracker

import android.app.Activity

/** A page track node: these parameters, plus referrerKeys taken from the page that opened it. */
fun PageTrackNode(referrerKeys: Map<String, String>, vararg params: Pair<String, String>): TrackNode =
    PageTrackNode(referrerKeys, params.toList())

fun PageTrackNode(activity: Activity, referrerKeys: Map<String, String>, vararg params: Pair<String, String>): TrackNode =
    PageTrackNode(referrerKeys, params.toList())

fun Activity.setTrackNode(node: TrackNode) = Tracker.setTrackNode(this, node)

fun Activity.putThreadTrackNode(node: TrackNode) = Tracker.putThreadTrackNode(this, node)

fun Activity.postTrack(eventName: String, vararg classes: Class<out TrackNode>) =
    Tracker.postTrack(this, eventName, *classes)

inline fun <reified T : TrackNode> Activity.updateThreadTrackNode(noinline block: T.() -> Unit) =
    Tracker.updateThreadTrackNode(this, T::class.java, block)
