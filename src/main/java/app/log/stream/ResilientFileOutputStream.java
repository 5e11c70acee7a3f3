/*
 * Buffered file stream for the resilient base class. The constructor opens the file for appending
 * or overwriting with the given buffer and marks the stream clean, and openNewOutputStream later
 * reopens the same file.
 */
package app.log.stream;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.channels.FileChannel;

/**
 * 管理具有弹性输出流的文件
 * 而无需抛出异常。
 */
public class ResilientFileOutputStream extends ResilientOutputStreamBase {
    public File file;
    public FileOutputStream fileStream;

    /**
     * @param bufferSize in bytes
     */
    public ResilientFileOutputStream(File file, boolean append, long bufferSize) throws FileNotFoundException {
        this.file = file;
        fileStream = new FileOutputStream(file, append); /* 可附加 或者 重写 */
        outputStream = new BufferedOutputStream(fileStream, (int) bufferSize);
        presumedClean = true;
    }

    /**
     * Null only while outputStream is null.
     */
    public FileChannel getChannel() {
        if (outputStream == null) {
            return null;
        }
        return fileStream.getChannel();
    }

    public File getFile() {
        return file;
    }

    @Override
    public String getDescription() {
        return "file [" + file + "]";
    }

    @Override
    public OutputStream openNewOutputStream() throws IOException {
        // Reopening always appends, so it never truncates earlier output. It uses the default
        // buffer size rather than bufferSize, and replaces fileStream so getChannel follows the
        // new stream.
        fileStream = new FileOutputStream(file, true);
        return new BufferedOutputStream(fileStream);
    }

    @Override
    public String toString() {
        return "c.q.l.c.recovery.ResilientFileOutputStream@" + System.identityHashCode(this);
    }
}
