/*
 * Track node that copies every entry of its settable paramsMap into the tracking parameters; a
 * null map adds nothing.
 */
package com.elvivan.module.common.bean

import com.dylanc.tracker.TrackNode as CameraController
import com.dylanc.tracker.TrackParams

class CustomTrackNode: CameraController() {

    var paramsMap:Map<String,String>? = null
    override fun fillTackParams(params: TrackParams) {
        paramsMap?.let { params.putAll(it) }
    }
}
