package callbacks;

import imaging.CameraUIListener;

/**
 * Callbacks for a CameraUIListener task: start, progress out of a maximum, ranged progress with
 * current info, errors, and finish.
 */
public interface TaskListener {
    void onProgress(CameraUIListener task, int progress, int max);
    void onRangeProgress(CameraUIListener task, int start, int end, CameraUIListener.ProgressInfo info);
    void onError(CameraUIListener task, Exception error);
    void onStart(CameraUIListener task);
    void onFinish(CameraUIListener task);
}
