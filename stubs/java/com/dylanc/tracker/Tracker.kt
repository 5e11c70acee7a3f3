// Stand-in for Tracker (com.dylanc.tracker.Tracker): each activity has a page track node and thread track nodes;
// an event posted from it carries the page's parameters (with those taken from the page that opened it, which
// travel in the intent) and the parameters of the thread nodes it names, and goes to the app's TrackHandler.
// The functions carry the library's names for them.
package com.dylanc.tracker

import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.fragment.app.Fragment
import java.util.WeakHashMap
import java.util.function.Consumer

object Tracker {
    private const val REFERRER_PARAMS = "com.dylanc.tracker.REFERRER_PARAMS"

    private class Nodes {
        var page: TrackNode? = null
        val thread = LinkedHashMap<Class<*>, TrackNode>()
    }

    private val nodes = WeakHashMap<Activity, Nodes>()
    private var handler: TrackHandler? = null

    private fun nodesOf(activity: Activity) = nodes.getOrPut(activity) { Nodes() }

    /** Sets the reporter that posted events go to. */
    @JvmStatic
    fun init(application: Application, handler: TrackHandler) {
        this.handler = handler
    }

    /** Sets the activity's page track node. */
    @JvmStatic
    fun setTrackNode(activity: Activity, node: TrackNode) {
        nodesOf(activity).page = node
    }

    /** Sets a page track node that takes referrerKeys from the opening page and adds what builder puts. */
    @JvmStatic
    fun setPageTrackNode(activity: Activity, referrerKeys: Map<String, String>, builder: Consumer<TrackParams>) =
        setTrackNode(activity, PageTrackNode(referrerKeys, emptyList(), builder))

    @JvmStatic
    fun track(activity: Activity, referrerKeys: Map<String, String>, builder: Consumer<TrackParams>) =
        setPageTrackNode(activity, referrerKeys, builder)

    /** Adds a thread track node, one per class; events name the classes whose parameters they carry. */
    @JvmStatic
    fun putThreadTrackNode(activity: Activity, node: TrackNode) {
        nodesOf(activity).thread[node.javaClass] = node
    }

    /** Changes the activity's thread track node of this class, if it has one. */
    @JvmStatic
    fun <T : TrackNode> updateThreadTrackNode(activity: Activity, clazz: Class<T>, block: T.() -> Unit) {
        nodes[activity]?.thread?.get(clazz)?.let { clazz.cast(it)!!.block() }
    }

    @JvmStatic
    fun <T : TrackNode> updateThreadTrackNode(activity: Activity, clazz: Class<T>, callback: TrackNodeCallback<T>) =
        updateThreadTrackNode(activity, clazz) { callback.onTrackNode(this) }

    @JvmStatic
    fun <T : TrackNode> updateThreadTrackNode(fragment: Fragment, clazz: Class<T>, callback: TrackNodeCallback<T>) =
        updateThreadTrackNode(fragment.requireActivity(), clazz, callback)

    /** Posts an event with the page's parameters and those of the named thread track nodes. */
    @JvmStatic
    fun postTrack(activity: Activity, eventName: String, vararg classes: Class<out TrackNode>) {
        val params = TrackParams().putAll(pageParams(activity))
        classes.forEach { nodes[activity]?.thread?.get(it)?.fillTackParams(params) }
        handler?.validate(activity, eventName, params.toMap())
    }

    @JvmStatic
    fun postTrack(fragment: Fragment, eventName: String, vararg classes: Class<out TrackNode>) =
        postTrack(fragment.requireActivity(), eventName, *classes)

    /** Puts the activity's page parameters into the intent, for the page it opens to take from. */
    @JvmStatic
    fun setReferrerTrackNode(intent: Intent, activity: Activity): Intent =
        intent.putExtra(REFERRER_PARAMS, HashMap(pageParams(activity)))

    /** The page track node's parameters, with the keys it takes from the page that opened the activity. */
    @JvmStatic
    fun pageParams(activity: Activity): Map<String, String> {
        val params = TrackParams()
        val page = nodes[activity]?.page ?: return params.toMap()
        if (page is PageTrackNode) {
            @Suppress("UNCHECKED_CAST")
            val referrer = activity.intent?.getSerializableExtra(REFERRER_PARAMS) as? Map<String, String>
            page.referrerKeys.forEach { (from, to) -> referrer?.get(from)?.let { params.put(to, it) } }
        }
        page.fillTackParams(params)
        return params.toMap()
    }
}
