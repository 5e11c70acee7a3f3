package callbacks;

import imaging.CameraController;

/**
 * Callback that receives one CameraController to act on.
 */
public interface ItemCallback {
    void handle(CameraController controller);
}
