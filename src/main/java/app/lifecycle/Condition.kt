package app.lifecycle

/**
 * 判断条件是否为真，执行 trueBlock，并返回 Branch 对象以支持 Branch.otherwise
 */
fun ifTrue(condition: Boolean, trueBlock: (Boolean) -> Unit): Branch {
    // The true block runs at once, before otherwise is chained; the returned Branch only decides
    // the else block.
    return if (condition) {
        trueBlock(condition) // 只有条件为真时才执行 trueBlock
        CompletedBranch(condition) // 条件已满足，不需要执行 else 块
    } else {
        PendingBranch(condition) // 条件未满足，返回 PendingBranch 以便执行 else 块
    }
}

/**
 * 判断条件是否为假，执行 falseBlock，并返回 Branch 对象以支持 Branch.otherwise
 */
fun ifFalse(condition: Boolean, falseBlock: (Boolean) -> Unit): Branch {
    // The block gets the condition, which is always false here.
    return if (!condition) {
        falseBlock(condition) // 只有条件为假时才执行 falseBlock
        CompletedBranch(condition) // 条件已满足，不需要执行 else 块
    } else {
        PendingBranch(condition) // 条件未满足，返回 PendingBranch 以便执行 else 块
    }
}
