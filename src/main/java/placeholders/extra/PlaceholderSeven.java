/*
 * An empty final class whose instances hold no data at all.
 */
package placeholders.extra;

public final class PlaceholderSeven {

}
