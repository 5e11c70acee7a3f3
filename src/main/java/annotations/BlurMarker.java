package annotations;

import keep.KeepMarker;

import target.TargetMarker;

/**
 * Has no members; it is used only through its two annotations.
 */
@KeepMarker
@TargetMarker
public interface BlurMarker {
}
