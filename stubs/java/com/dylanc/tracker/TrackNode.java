// Stand-in for Tracker's TrackNode (com.dylanc.tracker): something that adds its parameters to an event.
package com.dylanc.tracker;

public abstract class TrackNode {
    public abstract void fillTackParams(TrackParams params);
}
