package callbacks;

/**
 * Combines drawable creation and recycle with binding an ObjectCallback.
 */
public interface DrawableRecyclable extends DrawableProvider, Recyclable {
    void bindCallback(ObjectCallback callback);
}
