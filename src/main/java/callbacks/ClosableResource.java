package callbacks;

import java.io.IOException;

/**
 * A resource with one close method that may throw IOException.
 */
public interface ClosableResource {
    void close() throws IOException;
}
