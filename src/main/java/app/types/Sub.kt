/*
 * Memberless Tag subtype; Stable extends it, adding one more level.
 */
package app.types

interface Sub : Tag
