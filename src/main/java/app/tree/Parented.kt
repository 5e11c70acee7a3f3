/*
 * Exposes a read-only, nullable parent TreeNode for implementers to supply.
 */
package app.tree

interface Parented {
    val parent: TreeNode?
}
