package app.supplier

/**
 * 文本提供接口
 */
interface StringSupplier {
    /**
     * 提供文本
     * @return 文本
     */
    fun get(): String
}
