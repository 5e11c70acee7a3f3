/*
 * Empty interface tagged with the Marker annotation; it declares no members.
 */
package app.chart.marker;

import Annotations.Marker;

@Marker
public interface ChartMarker {
}
