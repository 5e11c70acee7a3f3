/*
 * Memberless Flagged subtype, so every Pinned is also a Tag.
 */
package app.types

interface Pinned : Flagged
