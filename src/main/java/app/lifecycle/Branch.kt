/*
 * Declares the chained else step that ifTrue and ifFalse return.
 */
package app.lifecycle

/**
 * 基于条件的变体处理
 */

// 接口定义
interface Branch {
    infix fun otherwise(elseBlock: (Boolean) -> Unit)
}
