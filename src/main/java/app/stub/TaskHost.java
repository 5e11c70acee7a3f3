package app.stub;

/**
 * Holds the listener of the text and Word writers in app.export.
 */
public final class TaskHost {

    private TaskHost() {
    }

    /** onStart before the file is written, onComplete with the outcome and its path after. */
    public interface TaskCallback {
        void onStart();

        void onComplete(boolean success, String path);
    }
}
