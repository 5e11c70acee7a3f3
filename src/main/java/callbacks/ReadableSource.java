package callbacks;

import java.io.IOException;
import java.io.InputStream;

/**
 * A closable source that opens an InputStream; both calls may throw IOException.
 */
public interface ReadableSource extends ClosableResource {
    InputStream getInputStream() throws IOException;
}
