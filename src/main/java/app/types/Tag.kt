/*
 * Memberless root marker; Sub, Flagged and Scoped extend it directly.
 */
package app.types

interface Tag
