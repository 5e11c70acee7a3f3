/*
 * Binds one NormalCameraActivity to MessageXPopup clicks: confirm goes to the activity's static
 * finishCaptureFor, and onShow hands this listener to PopupHelper.
 */
package app.camera.bridge;

import app.popup.PopupHelper;

import com.elvivan.implement_module_camera.activity.NormalCameraActivity;
import com.elvivan.module.common.widget.dialog.MessageXPopup;

/**
 * Popup listener that hands the confirm click back to the activity.
 */
public final class NormalCameraPopupListener implements MessageXPopup.MessageClickListener {
    /**
     * Fixed at construction, so every confirm from this listener reaches the same activity
     * instance.
     */
    public final NormalCameraActivity activity;
    public NormalCameraPopupListener(NormalCameraActivity activity){
        this.activity=activity;
    }

    @Override
    public final void onConfirm() {
        NormalCameraActivity.finishCaptureFor(activity);
    }

    @Override
    public void onShow() {
        PopupHelper.show(this);
    }
}
