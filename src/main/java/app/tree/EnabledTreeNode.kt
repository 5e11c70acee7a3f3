/*
 * Adds an enabled flag, true by default, reachable as a field or through its accessor pair.
 */
package app.tree

abstract class EnabledTreeNode : TreeNode() {
    @JvmField
    var enabled: Boolean = true

    fun isEnabled(): Boolean = enabled

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }
}
