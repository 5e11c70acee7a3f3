/*
 * Supplies a TrackNodeCallback that, when the tracker applies it, sets the map given at
 * construction as the CustomTrackNode's params map, so the event posted next carries those
 * parameters.
 */
package com.elvivan.scan.home;

import androidx.annotation.NonNull;

import com.elvivan.module.common.bean.CustomTrackNode;

import com.dylanc.tracker.TrackNodeCallback;

import java.util.Map;

/**
 * 向埋点节点追加自定义参数
 */

public class HomeFragment$TrackParamsCallback implements TrackNodeCallback<CustomTrackNode> {
    final Map map;
    final HomeFragment fragment;

    public HomeFragment$TrackParamsCallback(HomeFragment item, Map map) {
        this.fragment = item;
        this.map = map;
    }

    @Override
    public void applyTrackParams(@NonNull CustomTrackNode customTrackNode) {
        customTrackNode.setParamsMap(map);
    }
}
