// Stand-in for Tracker's node update callback (com.dylanc.tracker): changes a thread track node in place. Tracker
// calls onTrackNode, which reaches whichever of the code's names for it an implementation overrides.
package com.dylanc.tracker;

public interface TrackNodeCallback<T extends TrackNode> {
    default void onTrackNode(T node) {
        applyTrackParams(node);
    }

    default void applyTrackParams(T node) {
        configure(node);
    }

    default void configure(T node) {
    }
}
