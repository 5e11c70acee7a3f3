/*
 * Memberless Sub subtype that both Leaf and Stamped extend.
 */
package app.types

interface Stable : Sub
