package app.roots;

/**
 * 通过 roots 指定启动的类
 */
@illl1liIlii1Ii.ilIlIlliliillI1I_2(roots = {"com.elvivan.start.ScannerShowApp"})
public final class ScannerRoots {
}
