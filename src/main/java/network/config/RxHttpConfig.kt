package network.config

/**
 * RxHttp 配置常量
 */
object RxHttpConfig {
    /**
     * 版本号
     */
    const val VERSION = "rxhttp/2.9.5"
}
