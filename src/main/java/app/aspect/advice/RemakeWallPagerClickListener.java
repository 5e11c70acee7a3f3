/*
 * Confirmation callback for a MessageXPopup that remembers the activity and list position it was
 * built for. Submitting the dialog calls the activity's static removeFaceFromOutside with that
 * position, and cancelling falls back to the interface's default behaviour.
 */
package app.aspect.advice;

import com.elvivan.implement_module_function.pack_mine.activity.RemakeWallPagerActivity;
import com.elvivan.module.common.widget.dialog.MessageXPopup;


public final class RemakeWallPagerClickListener implements MessageXPopup.MessageClickListener {
    public final RemakeWallPagerActivity activity;
    public final int position;

    public RemakeWallPagerClickListener(RemakeWallPagerActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void onSubmit() {
        RemakeWallPagerActivity.removeFaceFromOutside(this.activity, this.position);
    }

    @Override
    public void onCancel() {
        MessageXPopup.MessageClickListener.super.onCancel();
    }
}
