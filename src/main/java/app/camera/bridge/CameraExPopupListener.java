/*
 * Listens to a MessageXPopup dialog for one CameraExActivity: a confirm click calls the activity's
 * static closeCamera with the stored instance, and onShow passes this listener to PopupHelper.
 */
package app.camera.bridge;

import app.popup.PopupHelper;

import com.elvivan.implement_module_camera.activity.CameraExActivity;
import com.elvivan.module.common.widget.dialog.MessageXPopup;

public final class CameraExPopupListener implements MessageXPopup.MessageClickListener {

    public final CameraExActivity activity;
    public CameraExPopupListener(CameraExActivity activity){
        this.activity=activity;
    }

    @Override
    public final void onConfirm() {
        CameraExActivity.closeCamera(activity);
    }

    @Override
    public void onShow() {
        PopupHelper.show(this);
    }
}
