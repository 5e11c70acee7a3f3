/*
 * Forwards the two buttons of a message popup: submit asks the held camera panel to reset, and
 * cancel passes this listener to the popup helper.
 */
package app.aspect.camera;

import popup.MessagePopupHelper;

import com.elvivan.module.common.widget.dialog.MessageXPopup;

public final class DialogCallback implements MessageXPopup.MessageClickListener {
    public final CameraPanel target;

    public DialogCallback(CameraPanel panel) {
        this.target = panel;
    }

    @Override
    public final void onSubmit() {
        CameraPanel.onResetRequested(target);
    }

    @Override
    public void onCancel() {
        MessagePopupHelper.handleCancel(this);
    }
}
