/*
 * Singleton function object that returns a new ScannerSDK instance each time it is invoked.
 */
package com.elvivan.picedit.patch_work

import com.pelrofen.scanner.ScannerSDK

object ScannerSdkFactory : () -> ScannerSDK {
    override fun invoke(): ScannerSDK {
        return ScannerSDK()
    }
}
