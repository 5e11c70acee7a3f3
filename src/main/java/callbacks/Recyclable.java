package callbacks;

/**
 * Declares a single recycle method with no arguments and no result.
 */
public interface Recyclable {
    void recycle();
}
