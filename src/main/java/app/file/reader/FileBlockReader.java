/*
 * Reads a file into a map of integer-keyed byte buffers and pulls out selected entries as byte
 * arrays or UTF-8 strings. readBlocks opens the file read-only, hands its channel to
 * CameraUIListener.findBlock and passes the first element of that result to parseBlocks. It then
 * closes the channel and the file on every exit path. readByteArrays copies each requested buffer
 * out of that map, and readStrings decodes those copies.
 */
package app.file.reader;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.Arrays;
import java.util.Map;

public final class FileBlockReader {
    /**
     * Copies the bytes between position and limit without moving the buffer's position, and needs
     * an array-backed buffer because array() is used. Example: arrayOffset 4, position 2 and limit
     * 10 copy backing indices 6 to 13, which is eight bytes.
     */
    public static byte[] toByteArray(ByteBuffer buffer) {
        byte[] array = buffer.array();
        int offset = buffer.arrayOffset();
        return Arrays.copyOfRange(array, offset + buffer.position(), offset + buffer.limit());
    }

    // Returns null when the file cannot be opened or parsed.
    public static Map<Integer, ByteBuffer> readBlocks(File file) {
        // Declared outside the try so that each catch can close whatever was opened before the
        // failure.
        FileChannel channel = null;
        RandomAccessFile raf = null;
        try {
            Map<Integer, ByteBuffer> blocks;
            RandomAccessFile randomAccessFile = new RandomAccessFile(file, "r");
            raf = randomAccessFile;
            channel = randomAccessFile.getChannel();
            blocks = CameraUIListener.parseBlocks(CameraUIListener.findBlock(channel).getFirst());
            if (channel != null) {
                try {
                    channel.close();
                } catch (IOException e) {
                }
            }
            if (raf == null) {
                return blocks;
            }
            try {
                raf.close();
                return blocks;
            } catch (IOException e2) {
                return blocks;
            }
        } catch (IOException e3) {
            // An IOException from opening or parsing gives null after cleanup, and failures to
            // close are ignored.
            if (channel != null) {
                try {
                    channel.close();
                } catch (IOException e4) {
                }
            }
            if (raf == null) {
                return null;
            }
            try {
                raf.close();
                return null;
            } catch (IOException e5) {
                return null;
            }
        } catch (Throwable th) {
            // Any other throwable is rethrown after the same cleanup.
            if (channel != null) {
                try {
                    channel.close();
                } catch (IOException e6) {
                }
            }
            if (raf != null) {
                try {
                    raf.close();
                } catch (IOException e7) {
                }
            }
            throw th;
        }
    }

    public static String[] readStrings(File file, int[] fields) {
        byte[][] arrays = readByteArrays(file, fields);
        if (arrays == null) {
            return null;
        }
        // Keeps the order of fields, and an absent key becomes an empty string rather than null.
        String[] strings = new String[fields.length];
        try {
            for (int i = 0; i < fields.length; i++) {
                if (arrays[i] != null) {
                    strings[i] = new String(arrays[i], "UTF-8");
                } else {
                    strings[i] = "";
                }
            }
            return strings;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return strings;
        }
    }

    public static byte[][] readByteArrays(File file, int[] fields) {
        Map<Integer, ByteBuffer> blocks = readBlocks(file);
        // An empty fields array gives null rather than an empty result, so readStrings also
        // returns null.
        if (blocks == null || fields.length <= 0) {
            return null;
        }
        byte[][] arrays = new byte[fields.length][];
        for (int i = 0; i < fields.length; i++) {
            // A missing key leaves a null slot, and a key listed twice gets two separate copies.
            ByteBuffer buffer = blocks.get(fields[i]);
            if (buffer != null) {
                arrays[i] = toByteArray(buffer);
            }
        }
        return arrays;
    }
}
