/*
 * Runs a file transformation as a task and reports start, success and failure through a
 * TaskCallback. Both processing methods call onStart synchronously, then hand an anonymous task to
 * a utility class. The task's work step writes the transformed file to outPath and returns that
 * path. The result step passes the path to onSuccess, and the error step calls onFailed. Nothing
 * shown here calls onProgress.
 */
package app.helper;

/**
 * 文件相关任务
 */
public class FileTaskHelper {
    /**
     * Callers may pass null for this callback; every call to it is guarded.
     */
    public interface TaskCallback {
        void onStart();
        void onSuccess(String path);
        void onFailed(String path);
        void onProgress(int percent);
    }

    public static void handleFile(String path, String tag, String name, TaskCallback callback) {
    }

    /**
     * onStart fires before the task is submitted, so it always comes before the success or failure
     * callback.
     */
    public static void processFile(String path, String outPath, TaskCallback callback) {
        if (callback != null) {
            callback.onStart();
        }
        com.blankj.utilcode.util.i1iiiI1Ii111IiI_2.liIllll1i1lI(new com.blankj.utilcode.util.i1iiiI1Ii111IiI_2.lil11lI1lIi111ii_2<String>() {
            @Override
            public String lliiiil1i1() throws Throwable {
                FileTransformer zipEntry = new FileTransformer();
                // The two zeros and two flags are passed to FileTransformer as they stand; outPath
                // is where the result is written.
                zipEntry.transform(path, outPath, 0, 0, true, false);
                return outPath;
            }

            @Override
            public void iIllII1l1i1iiI(String outPath) {
                if (callback != null) {
                    callback.onSuccess(outPath);
                }
            }

            @Override
            public void l1i1iIIlII(Throwable t) {
                if (callback != null) {
                    // The failure callback gets the intended output path, not the Throwable, so
                    // the cause of the error does not reach the caller.
                    callback.onFailed(outPath);
                }
            }

            @Override
            public void lIil1l1IIllIIl() {
            }
        });
    }

    /**
     * It has the same body as processFile: onStart first, then the same transform task and
     * callbacks.
     */
    public static void processFileAsync(String path, String outPath, TaskCallback callback) {
        if (callback != null) {
            callback.onStart();
        }
        com.blankj.utilcode.util.i1iiiI1Ii111IiI_2.liIllll1i1lI(new com.blankj.utilcode.util.i1iiiI1Ii111IiI_2.lil11lI1lIi111ii_2<String>() {
            @Override
            public String lliiiil1i1() throws Throwable {
                FileTransformer zipEntry = new FileTransformer();
                zipEntry.transform(path, outPath, 0, 0, true, false);
                return outPath;
            }

            @Override
            public void iIllII1l1i1iiI(String outPath) {
                if (callback != null) {
                    callback.onSuccess(outPath);
                }
            }

            @Override
            public void l1i1iIIlII(Throwable t) {
                if (callback != null) {
                    callback.onFailed(outPath);
                }
            }

            @Override
            public void lIil1l1IIllIIl() {
            }
        });
    }
}
