package ui.annotation

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * 缓存配置注解
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class CacheConfig(
    val cache: CacheType = CacheType.HASH_MAP
)
