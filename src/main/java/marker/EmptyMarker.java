/*
 * Final class with no members; it carries no state or behavior and cannot be subclassed.
 */
package marker;

public final class EmptyMarker {
}
