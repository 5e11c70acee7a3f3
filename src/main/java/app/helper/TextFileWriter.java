/*
 * Declares writeFile for text and a target path; its body is empty, so calling it writes nothing.
 */
package app.helper;

import java.io.IOException;

public class TextFileWriter {

    public static void writeFile(String str, String filePath) throws IOException {
    }
}
