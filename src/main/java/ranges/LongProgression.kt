package ranges

import metadata.ProgressionUtil

/**
 * A progression of values of type `ULong`.
 * It is an [Iterable] which provides an iterator to go over values of the progression.
 *
 * @param start 起始值
 * @param endInclusive 结束值
 * @param step 步长
 * @property first 起始值
 * @property last 包含最后一个结束值
 * @property step 步长
 */
@SinceKotlin("1.5")
public open class LongProgression
/**
 * Creates a range progression which runs from the specified [start] to the specified [endInclusive] (inclusive) value
 * with the specified non-zero [step].
 *
 * @param step 步长
 * @param start 起始值
 * @param endInclusive 结束值
 *
 * @throws IllegalArgumentException if [step] is zero or equal to `Long.MIN_VALUE`.
 */
internal constructor(
    start: ULong,
    endInclusive: ULong,
    step: Long
) : Iterable<ULong> {   //用于描述可以被for循环迭代的语法
    // Both checks run before any property is set, so no progression can exist with these steps.
    init {
        require(step != 0L) { "Step must be non-zero." }
        // toString prints -step for negative steps, and negating Long.MIN_VALUE overflows back to
        // itself.
        require(step != Long.MIN_VALUE) { "Step must be greater than Long.MIN_VALUE to avoid overflow on negation." }
    }

    /**
     * The first element in the progression.
     */
    public val first: ULong = start  //开始进度值

    /**
     * The last element in the progression.
     */
    public val last: ULong = ProgressionUtil.getProgressionLastElement(
        start,
        endInclusive,
        step
    )    //结束进度值

    /**
     * The step of the arithmetic progression.
     */
    public val step: Long = step

    /**
     * Checks if the progression is empty.
     *
     * Progression with a positive step is empty if its first element is greater than the last element.
     * Progression with a negative step is empty if its first element is less than the last element.
     */
    public open fun isEmpty(): Boolean = if (step > 0) first > last else first < last

    // Every empty progression equals every other empty one, whatever its bounds or step. For
    // example, 5..3 step 1 equals 9..0 step 2.
    override fun equals(other: Any?): Boolean =
        other is LongProgression && (isEmpty() && other.isEmpty() ||
                first == other.first && last == other.last && step == other.step)

    // Empty progressions all hash to -1 to match equals. Otherwise each value is folded high 32
    // bits into low before the 31-based mix.
    override fun hashCode(): Int =
        if (isEmpty()) -1 else (31 * (31 * (first xor (first shr 32)).toInt() + (last xor (last shr 32)).toInt()) + (step xor (step ushr 32)).toInt())

    // A negative step is shown as downTo with its magnitude. For example, step -2 prints "10
    // downTo 2 step 2".
    override fun toString(): String = if (step > 0) "$first..$last step $step" else "$first downTo $last step ${-step}"

    //转换成迭代器
    final override fun iterator(): Iterator<ULong> {
        // Bounds come from first and last, so the iterator ends at the computed last, not at
        // endInclusive.
        return LongProgressionIterator(first, last, step)
    }

    public companion object {
        /**
         * Creates LongProgression within the specified bounds of a closed range.
         *
         * The progression starts with the [rangeStart] value and goes toward the [rangeEnd] value not excluding it, with the specified [step].
         * In order to go backwards the [step] must be negative.
         *
         * [step] must be greater than `Long.MIN_VALUE` and not equal to zero.
         * @param rangeStart 起始
         * @param rangeEnd 结束
         * @param step 步长
         */
        public fun fromClosedRange(rangeStart: ULong, rangeEnd: ULong, step: Long): LongProgression =
            LongProgression(rangeStart, rangeEnd, step)
    }
}
