/*
 * Base node type whose subclasses supply a children list that may be null.
 */
package app.tree

abstract class TreeNode {
    abstract val children: List<TreeNode>?
}
