package doc.convert;

/**
 * Listeners of the export tasks of this package: onStart before the work, onComplete with the
 * outcome and the written file's path after it, both on the main thread.
 */
public final class ExportCallbacks {

    private ExportCallbacks() {
    }

    public interface ConvertCallback {
        void onStart();

        void onComplete(boolean success, String path);
    }

    public interface PdfListener extends ConvertCallback {
    }

    public interface ImageListener extends ConvertCallback {
    }

    public interface MergeListener extends ConvertCallback {
    }
}
