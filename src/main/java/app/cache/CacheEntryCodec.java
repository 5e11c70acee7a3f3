package app.cache;

import logging.Logger;
import disklrucache.DiskLruCache;
import stream.CachedStream;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Strategy interface for reading and writing serialized cache entries.
 *
 * @param <I> the cache entry type (e.g. {@link java.io.InputStream})
 * @param <O> the type returned when reading back from disk
 */
public interface CacheEntryCodec<I, O> {
    /**
     * Reads the cached entry from the disk cache (if present).
     *
     * @param key  the disk cache key
     * @param diskCache the disk cache
     * @return the cached entry or {@code null} if missing/error
     */
    O read(String key, DiskLruCache diskCache);

    /**
     * Writes {@code data} to the disk cache.
     *
     * @param key  the disk cache key
     * @param data the data to cache
     * @param diskCache the disk cache
     */
    void write(String key, I data, DiskLruCache diskCache);

    /**
     * Checks whether the cache currently contains the provided key.
     *
     * @param key the disk cache key
     * @param diskCache the disk cache
     * @return {@code true} if the value exists
     */
    boolean contains(String key, DiskLruCache diskCache);

    /**
     * Chunk size in bytes for copying an InputStream into a cache entry.
     */
    int BUFFER_SIZE = 1024;

    /**
     * After a failed write: closes the entry's stream and aborts its edit, where each was opened.
     */
    private static void abandon(OutputStream outputStream, DiskLruCache.Editor editor) {
        if (outputStream != null) {
            try {
                outputStream.close();
            } catch (IOException ignored) {
            }
        }
        if (editor != null) {
            try {
                editor.abort();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Codec that operates directly on {@link InputStream} instances.
     */
    CacheEntryCodec<InputStream, InputStream> STREAM_CODEC = new CacheEntryCodec<InputStream, InputStream>() {

        // A null cache or an I/O error during lookup both report the key as absent.
        @Override
        public boolean contains(String key, DiskLruCache diskCache) {
            if (diskCache == null) {
                return false;
            }
            try {
                DiskLruCache.Snapshot snapshot = diskCache.get(key);
                if (snapshot == null) {
                    return false;
                }
                snapshot.close();
                return true;
            } catch (IOException e) {
                Logger.log(e);
                return false;
            }
        }

        @Override
        public void write(String key, InputStream data, DiskLruCache diskCache) {
            // With no cache, data is neither read nor closed; the caller still owns it.
            if (diskCache == null) {
                return;
            }
            DiskLruCache.Editor editor = null;
            OutputStream outputStream = null;
            try {
                editor = diskCache.edit(key);
                // A null editor means the entry can't be edited now, so the write is skipped.
                if (editor == null) {
                    return;
                }
                // Index 0: each entry holds a single value, matching the value count of 1 used
                // when ImageCache opens its caches.
                outputStream = editor.newOutputStream(0);
                int read;
                byte[] buff = new byte[BUFFER_SIZE];
                while ((read = data.read(buff)) != -1) {
                    outputStream.write(buff, 0, read);
                }
                outputStream.flush();
                outputStream.close();
                // The source is closed only on success. After an I/O error it stays open and the
                // edit is aborted.
                data.close();
                editor.commit();
            } catch (IOException e) {
                Logger.log(e);
                abandon(outputStream, editor);
            }
        }

        @Override
        public InputStream read(String key, DiskLruCache diskCache) {
            InputStream result = null;
            if (diskCache == null) {
                return result;
            }
            DiskLruCache.Snapshot snapshot = null;
            try {
                snapshot = diskCache.get(key);
            } catch (IOException e) {
                Logger.log(e);
            }
            // Null when there is no cache, the key is absent or the lookup failed. Otherwise the
            // stream reads straight from the snapshot.
            if (snapshot != null) {
                result = snapshot.getInputStream(0);
            }
            return result;
        }
    };

    /**
     * Codec that caches {@link CachedStream} instances.
     */
    CacheEntryCodec<CachedStream, CachedStream> DISK_CODEC =
            new CacheEntryCodec<CachedStream, CachedStream>() {

                @Override
                public boolean contains(String key, DiskLruCache diskCache) {
                    if (diskCache == null) {
                        return false;
                    }
                    try {
                        DiskLruCache.Snapshot snapshot = diskCache.get(key);
                        if (snapshot == null) {
                            return false;
                        }
                        snapshot.close();
                        return true;
                    } catch (IOException e) {
                        Logger.log(e);
                        return false;
                    }
                }

                @Override
                public void write(String key, CachedStream data, DiskLruCache diskCache) {
                    if (diskCache == null) {
                        return;
                    }
                    DiskLruCache.Editor editor = null;
                    OutputStream outputStream = null;
                    try {
                        editor = diskCache.edit(key);
                        if (editor == null) {
                            return;
                        }
                        outputStream = editor.newOutputStream(0);
                        // The entry holds whatever writeTo emits, and read rebuilds it with
                        // CachedStream.create, so the two formats must agree.
                        data.writeTo(outputStream);
                        outputStream.flush();
                        outputStream.close();
                        editor.commit();
                    } catch (IOException e) {
                        Logger.log(e);
                        abandon(outputStream, editor);
                    }
                }

                @Override
                public CachedStream read(String key, DiskLruCache diskCache) {
                    if (diskCache == null) {
                        return null;
                    }
                    DiskLruCache.Snapshot snapshot;
                    try {
                        snapshot = diskCache.get(key);
                        if (snapshot == null) {
                            return null;
                        }
                        InputStream inputStream = snapshot.getInputStream(0);
                        // The raw stream is closed right after this, so create must finish reading
                        // it before it returns.
                        CachedStream result = CachedStream.create(inputStream, key);
                        inputStream.close();
                        return result;
                    } catch (IOException e) {
                        // I/O errors are logged and reported as a miss.
                        Logger.log(e);
                    }
                    return null;
                }
            };
}
