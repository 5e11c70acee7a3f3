package imageeffect;

/**
 * 编译构建物信息
 */
public final class BuildInfo {

    /**
     * 本库的包名
     */
    public static final String LIBRARY_PACKAGE_NAME = "com.lihang";
    /**
     * 是否是debug版本
     */
    public static final boolean DEBUG = false;
    /**
     * 构建类型
     */
    public static final String BUILD_TYPE = "release";

}
