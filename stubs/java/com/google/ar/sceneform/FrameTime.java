package com.google.ar.sceneform;

/**
 * Stand-in for Sceneform's frame timing (not the library's code). No AR session runs on this
 * host, so no frame is ever timed.
 */
public class FrameTime {
}
