/*
 * Memberless Stable subtype, so every Leaf is also a Sub and Tag.
 */
package app.types

interface Leaf : Stable
