/*
 * Memberless Tag subtype nesting ScopedTag, a Tag that does not extend Scoped.
 */
package app.types

interface Scoped : Tag {
    interface ScopedTag : Tag
}
