/*
 * Callback reporting whether an operation succeeded, along with a File.
 */
package app.listener;

import java.io.File;

public interface FileResultListener {
    void result(boolean success, File file);
}
