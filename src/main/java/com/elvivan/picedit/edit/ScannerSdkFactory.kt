package com.elvivan.picedit.edit

import com.pelrofen.scanner.ScannerSDK

/**
 * 创建新的 ScannerSDK 实例。
 */
internal val ScannerSdkFactory: () -> ScannerSDK = ::ScannerSDK
