/*
 * Member-less final class; only the implicit public constructor is available.
 */
package app.stubs;

public final class ImageSet {
}
