/*
 * Memberless Stable subtype, so every Stamped is also a Sub and Tag.
 */
package app.types

interface Stamped : Stable
