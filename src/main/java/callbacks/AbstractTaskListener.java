package callbacks;

import imaging.CameraUIListener;

/**
 * Empty implementations of all five TaskListener callbacks, so a subclass overrides only the
 * events it needs.
 */
public abstract class AbstractTaskListener implements TaskListener {
    @Override public void onProgress(CameraUIListener task, int progress, int max) {}
    @Override public void onRangeProgress(CameraUIListener task, int start, int end, CameraUIListener.ProgressInfo current) {}
    @Override public void onError(CameraUIListener task, Exception error) {}
    @Override public void onStart(CameraUIListener task) {}
    @Override public void onFinish(CameraUIListener task) {}
}
