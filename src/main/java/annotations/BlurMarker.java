/*
 * Marker interface with no members, kept by @Keep and tagged with TargetMarker.
 */
package annotations;

import androidx.annotation.Keep;

import target.TargetMarker;

@Keep
@TargetMarker
public interface BlurMarker {
}
