/*
 * Copies a fixed parameter map into each CustomTrackNode the tracker hands it, so a click event
 * posted afterwards carries those parameters, such as the tool click id.
 */
package com.elvivan.scan.toolbox;

import androidx.annotation.NonNull;

import com.elvivan.module.common.bean.CustomTrackNode;

import com.dylanc.tracker.TrackNodeCallback;

import java.util.Map;

public class TrackParamsCallback implements TrackNodeCallback<CustomTrackNode> {
    public final Map map;
    public final ToolBoxFragment fragment;

    public TrackParamsCallback(ToolBoxFragment fragment, Map map) {
        this.fragment = fragment;
        this.map = map;
    }

    @Override
    public void onTrackNode(@NonNull CustomTrackNode customTrackNode) {
        customTrackNode.setParamsMap(map);
    }
}
