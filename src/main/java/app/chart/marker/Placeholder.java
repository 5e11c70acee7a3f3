/*
 * Empty final class with no fields, constructors or methods.
 */
package app.chart.marker;

public final class Placeholder {
}
