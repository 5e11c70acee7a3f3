package codec;

public final class BuildConfig {
    public static final boolean debug = false;
    public static final String packageName = "com.alipay.android.apidgen";
    public static final String version = "3c95239-clean";
    public static final String buildType = "release";
public static final String flavor = "generatorOnly";
}
