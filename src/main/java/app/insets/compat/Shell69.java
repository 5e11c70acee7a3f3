/*
 * Declares a final class with no declared members, so it holds no state.
 */
package app.insets.compat;

public final class Shell69 {}
