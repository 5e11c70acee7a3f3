package app.supplier

/**
 * 文本提供者接口
 */
interface TextSupplier {
    /**
     * 获取文本内容
     * @return 文本内容
     */
    fun get(): String
}
