/*
 * This branch is returned after the guarded block ran, so otherwise does nothing.
 */
package app.lifecycle

// 已满足条件时的分支
internal class CompletedBranch(private val condition: Boolean) : Branch {
    override fun otherwise(elseBlock: (Boolean) -> Unit) = Unit // 已满足条件，无需执行 else
}
