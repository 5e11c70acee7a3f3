/*
 * Abstract TreeNode carrying a mutable enabled flag that starts true.
 */
package app.tree

abstract class ToggleNode : TreeNode() {
    var enabled = true
}
