/*
 * Exposes a node's parent TreeNode, which may be null.
 */
package app.tree

interface HasParent {
    val parent: TreeNode?
}
