/*
 * Callback for progress reported as a value out of max, followed by a file result.
 */
package app.listener;

import java.io.File;

public interface ProgressResultListener {
    void onProgressChanged(int progress,int max);
    void result(boolean success,File file);
}
