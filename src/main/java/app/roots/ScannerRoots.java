package app.roots;

import dagger.hilt.internal.processedrootsentinel.ProcessedRootSentinel;

/**
 * 通过 roots 指定启动的类
 */
@ProcessedRootSentinel(roots = {"com.elvivan.start.ScannerShowApp"})
public final class ScannerRoots {
}
