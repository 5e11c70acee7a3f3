// Stand-in for Tracker's PageTrackNode (com.dylanc.tracker): a page's own parameters, plus those it takes from the
// page that opened it: referrerKeys maps a key of the opening page's parameters to the key it gets here.
package com.dylanc.tracker

import java.util.function.Consumer

class PageTrackNode(
    val referrerKeys: Map<String, String>,
    private val params: List<Pair<String, String>>,
    private val builder: Consumer<TrackParams>? = null,
) : TrackNode() {
    override fun fillTackParams(params: TrackParams) {
        this.params.forEach { params.put(it.first, it.second) }
        builder?.accept(params)
    }
}
