/*
 * This branch is returned when the guarded block was skipped, so otherwise runs the else block.
 */
package app.lifecycle

// 未满足条件时的分支
internal class PendingBranch(private val condition: Boolean) : Branch {
    override fun otherwise(elseBlock: (Boolean) -> Unit) {
        elseBlock(condition) // 未满足条件时的回调
    }
}
