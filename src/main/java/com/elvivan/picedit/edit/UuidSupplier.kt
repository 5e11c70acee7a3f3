package com.elvivan.picedit.edit

import java.util.UUID

/**
 * 生成随机 UUID 字符串。
 */
internal val UuidSupplier: () -> String = {
    UUID.randomUUID().toString()
}
