/*
 * Empty marker interface that carries the RetainedMarker annotation and declares no methods.
 */
package app.annotation;

import app.meta.RetainedMarker;

@RetainedMarker
public interface AppMarker {
}
