package app.cache;

import logging.Logger;
import disklrucache.DiskLruCache;
import stream.CachedStream;

import android.graphics.Bitmap;

import androidx.collection.LruCache;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * A simple utility to cache downloaded images (and other Bitmaps).
 * <p>
 * Depending on these caches:
 * <ol><li>In-memory cache for Bitmaps: {@link LruCache}</li>
 * <li>In-memory cache for cached streams: {@link LruCache}</li>
 * <li>Disk caches for streams: {@link DiskLruCache}</li></ol>
 */
public class ImageCache {
    /**
     * Sized in bytes through sizeOf below, capped at MEMORY_CACHE_BYTES.
     */
    public LruCache<String, Bitmap> bitmapCache;

    /**
     * Sized by entry count: at most MAX_ENTRIES streams, each counting as one.
     */
    public LruCache<String, CachedStream> streamCache;

    /**
     * disk cache constants
     **/
    public static final int DISK_VERSION = 1;

    /**
     * 500 * 1024 * 1024 = 524,288,000 bytes, which still fits in an int.
     */
    public static final int DISK_CACHE_BYTES = 500 * 1024 * 1024;

    public final static int MAX_ENTRIES = 100;

    public final static String ROOT_DIR_NAME = "_rt";

    public final static String TEMP_DIR_NAME = "_t";
    public final static String SMALL_DIR_NAME = "_s";

    /**
     * 1024 * 1024 = 1,048,576 bytes.
     */
    public final static int SMALL_CACHE_BYTES = 1024 * 1024;

    /**
     * Size of the in-memory bitmap cache: a quarter of the maximum heap.
     */
    public static final int MEMORY_CACHE_BYTES = (int) (Runtime.getRuntime().maxMemory() / 4L);

    /**
     * Opened lazily and static, so all instances share the same disk caches.
     */
    public static DiskLruCache smallDiskCache = null;

    public static DiskLruCache diskCache = null;

    public static File rootDir;
    public static File tempDir;
    public static File smallDir;

    /**
     * Only the first non-null dir takes effect. It creates _rt, then _rt/_s for the small cache
     * and _rt/_t for the large one.
     */
    static public void setRootDir(File dir) {
        if (rootDir == null) {
            if (dir == null) {
                return;
            }
            rootDir = dir;
            File childDir = new File(rootDir, ROOT_DIR_NAME);
            if (!childDir.exists()) {
                childDir.mkdir();
            }
            smallDir = new File(childDir, SMALL_DIR_NAME);
            if (!smallDir.exists()) {
                smallDir.mkdir();
            }
            tempDir = new File(childDir, TEMP_DIR_NAME);
            if (!tempDir.exists()) {
                tempDir.mkdir();
            }
        }
    }

    public static DiskLruCache getDiskCache() {
        if (diskCache != null) {
            return diskCache;
        }
        // Before setRootDir there is no directory, so null is returned and the codecs do nothing.
        // If open fails, the field stays null and the next call tries again.
        if (rootDir == null) {
            return null;
        }
        try {
            // Files go in _rt/_t, with one value per entry, capped at DISK_CACHE_BYTES.
            diskCache = DiskLruCache.open(tempDir, DISK_VERSION, 1, DISK_CACHE_BYTES);
        } catch (IOException e) {
            Logger.log(e);
        }
        return diskCache;
    }

    public static DiskLruCache getSmallDiskCache() {
        if (smallDiskCache != null) {
            return smallDiskCache;
        }
        if (rootDir == null) {
            return null;
        }
        try {
            smallDiskCache = DiskLruCache.open(
                    smallDir,
                    DISK_VERSION,
                    1,
                    SMALL_CACHE_BYTES);
        } catch (IOException e) {
            Logger.log(e);
        }
        return smallDiskCache;
    }

    public static int getDiskVersion() {
        return DISK_VERSION;
    }

    // Holder
    public static class SingletonHolder {
        /**
         * Holder idiom: the instance is built on first access, and class loading makes that
         * thread-safe.
         */
        public static final ImageCache INSTANCE = new ImageCache();

        public static ImageCache get() {
            return INSTANCE;
        }
    }

    /**
     * Obtain the singleton instance of ImageCache.
     */
    public static ImageCache getInstance() {
        return SingletonHolder.get();
    }

    public ImageCache() {
        // The limit counts bytes, a quarter of max heap; e.g. a 256 MiB heap gives 67,108,864
        // bytes.
        this.bitmapCache = new LruCache<String, Bitmap>(MEMORY_CACHE_BYTES) {
            @Override
            public int sizeOf(String key, Bitmap value) {
                if (value == null) {
                    return 0;
                }
                // For example, a 100x100 ARGB_8888 bitmap has 400 row bytes, so 400 * 100 = 40,000
                // bytes.
                return value.getRowBytes() * value.getHeight();
            }
        };
        this.streamCache = new LruCache<String, CachedStream>(MAX_ENTRIES);
    }

    /**
     * Put a key-value mapping in the memory cache.
     *
     * @param key    the key
     * @param bitmap the Bitmap
     */
    public void putBitmap(String key, Bitmap bitmap) {
        this.bitmapCache.put(key, bitmap);
    }

    /**
     * Put a key-value and key-stream mapping in both memory cache and disk cache.
     *
     * @param key    the key
     * @param bitmap the Bitmap
     * @param stream the cached stream
     */
    public void putBitmapAndStream(String key, Bitmap bitmap, CachedStream stream) {
        /* Put to the bitmap cache, then to the stream caches */
        this.putBitmap(key, bitmap);
        // The stream also reaches the small disk cache, so it survives clear().
        this.putStream(key, stream);
    }

    /**
     * write the stream to the in-memory stream cache and the small disk cache
     *
     * @param key    the key
     * @param stream the cached stream
     */
    public void putStream(String key, CachedStream stream) {
        // The disk write is silently skipped when no root dir has been set.
        this.streamCache.put(key, stream);
        CacheEntryCodec.DISK_CODEC.write(key, stream, getSmallDiskCache());
    }

    /**
     * read the stream entry
     *
     * @param key the key
     * @return cached stream or null
     */
    public CachedStream getStream(String key) {
        /* Check in-memory stream cache first */
        CachedStream stream = this.streamCache.get(key);
        // On a memory miss, the small disk cache is read, but a disk hit is not put back into
        // memory.
        if (stream != null) {
            return stream; /* Got it from the in-memory stream cache */
        }

        /* Check from disk cache */
        return CacheEntryCodec.DISK_CODEC.read(key, getSmallDiskCache());
    }

    /**
     * extract the Bitmap from the in-memory bitmap cache, synchronously.
     */
    public Bitmap getBitmap(String key) {
        // Memory only; a bitmap is never rebuilt from the stream caches.
        Bitmap bitmap = this.bitmapCache.get(key);
        if (bitmap != null) {
            return bitmap; /* Got it from the in-memory bitmap cache */
        }
        return null;
    }

    /**
     * Clear only the in-memory caches.
     */
    public void clear() {
        // Disk caches are kept, so getStream can still find entries stored by putStream.
        this.bitmapCache.evictAll();
        this.streamCache.evictAll();
    }

    /**
     * delete the small cache file
     */
    public void deleteSmallCache() {
        try {
            DiskLruCache cache = getSmallDiskCache();
            smallDiskCache = null;
            // Only the small cache is deleted; the large cache in _rt/_t is left as is.
            if (cache != null) cache.delete();
        } catch (IOException e) {
            Logger.log(e);
        }
    }

    /**
     * Read the stream entry
     */
    public InputStream readStream(String key) {
        // The read/write/contains stream methods use the large cache, separate from the small one
        // behind putStream and getStream.
        return CacheEntryCodec.STREAM_CODEC.read(key, getDiskCache());
    }

    /**
     * Write the stream entry to the disk cache
     */
    public void writeStream(String key, InputStream stream) {
        CacheEntryCodec.STREAM_CODEC.write(key, stream, getDiskCache());
    }

    /**
     * Whether stream value for the key already exists in disk cache
     */
    public boolean containsStream(String key) {
        return CacheEntryCodec.STREAM_CODEC.contains(key, getDiskCache());
    }
}
