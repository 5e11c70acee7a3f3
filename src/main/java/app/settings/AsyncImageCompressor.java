/*
 * Runs image compression on a ThreadUtils IO thread and reports progress through an optional
 * CompressCallback. onStart fires on the calling thread before the task is queued.
 * BitmapCompressor then writes to destPath in the background, and the outcome comes back through
 * the task's success or failure callback. compressAndNotify follows the same steps as
 * compressAsync.
 */
package app.settings;

import com.blankj.utilcode.util.ThreadUtils;

public class AsyncImageCompressor {
    /**
     * 异步压缩图片
     *
     * @param srcPath   原始图片路径
     * @param destPath  压缩图片输出路径
     * @param callback  压缩结果回调接口
     */
    public static void compressAsync(String srcPath, String destPath, CompressCallback callback) {
        // A null callback is allowed; compression still runs with no notifications.
        if (callback != null) {
            callback.onStart(); // 前置回调触发
        }

        ThreadUtils.executeByIo(new ThreadUtils.Task<String>() {
            @Override
            public String doInBackground() throws Throwable {
                // 实际压缩逻辑（同步执行）
                new BitmapCompressor().compress(srcPath, destPath, 0, 0, true, false);
                // The result is the requested output path itself, not a path reported by the
                // compressor.
                return destPath; // 返回压缩结果路径
            }

            @Override
            public void onSuccess(String result) {
                if (callback != null) callback.onSuccess(result);
            }

            @Override
            public void onFail(Throwable t) {
                // 失败时回调输出路径
                if (callback != null) callback.onError(destPath);
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * 在后台进行图片压缩并通过回调将结果路径传送给调用者
     *
     * @param srcPath   原始图片路径
     * @param destPath  压缩后图片保存路径
     * @param callback 压缩结果回调接口
     */
    public static void compressAndNotify(String srcPath, String destPath, final CompressCallback callback) {
        if (callback != null) callback.onStart();

        // 使用ThreadUtils执行异步任务
        ThreadUtils.executeByIo(new ThreadUtils.Task<String>() {
            @Override
            public String doInBackground() throws Throwable {
                // 执行图片压缩逻辑（同步执行）
                new BitmapCompressor().compress(srcPath, destPath, 0, 0, true, false);
                return destPath; // 返回压缩后路径
            }

            @Override
            public void onSuccess(String result) {
                if (callback != null) callback.onSuccess(result);
            }

            @Override
            public void onFail(Throwable t) {
                // 失败时回调输出路径
                if (callback != null) callback.onError(destPath);
            }

            @Override
            public void onCancel() {
            }
        });
    }

    public static void compressStub(String srcPath, String destPath, String extra, CompressCallback callback) {
    }

    /**
     * 压缩结果回调接口
     */
    public interface CompressCallback {
        /**
         * Default no-op bodies mean implementers need only onSuccess and onError.
         */
        default void onStart() {
        }

        default void onProgress(int percent) {
        }

        void onSuccess(String compressedPath);

        void onError(String msg);
    }
}
