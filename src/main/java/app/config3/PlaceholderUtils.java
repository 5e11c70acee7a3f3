package app.config3;

/**
 * 占位类
 */
public final class PlaceholderUtils {
}
