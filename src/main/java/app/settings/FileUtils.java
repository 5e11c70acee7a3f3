/*
 * Declares a static write of text content to a path that may throw IOException.
 */
package app.settings;

import java.io.IOException;

public class FileUtils {
    public static void writeFile(String path, String content) throws IOException {
    }
}
