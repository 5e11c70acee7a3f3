/*
 * Confirmation callback for a MessageXPopup that remembers the activity and list position it was
 * built for. Submitting the dialog removes the face at that position through the activity's static
 * helper, and cancelling falls back to the interface's default behaviour.
 */
package app.aspect.advice;

import com.elvivan.implement_module_function.pack_mine.activity.RemakeCallShowActivity;
import com.elvivan.module.common.widget.dialog.MessageXPopup;


public final class RemakeCallShowClickListener implements MessageXPopup.MessageClickListener {
    public final RemakeCallShowActivity activity;
    public final int position;

    public RemakeCallShowClickListener(RemakeCallShowActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void onSubmit() {
        RemakeCallShowActivity.removeFaceAtPosition(this.activity, this.position);
    }

    @Override
    public void onCancel() {
        MessageXPopup.MessageClickListener.super.onCancel();
    }
}
