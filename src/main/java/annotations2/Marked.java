/*
 * An empty interface carrying the RetainedMarker annotation and declaring no methods.
 */
package annotations2;

import markers.RetainedMarker;

@RetainedMarker
public interface Marked {
}
