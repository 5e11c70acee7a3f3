/*
 * Memberless Tag subtype; Pinned extends it, adding one level.
 */
package app.types

interface Flagged : Tag
