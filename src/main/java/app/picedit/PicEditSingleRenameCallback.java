/*
 * Listener for the folder rename dialog. It keeps the activity, the current name and the position,
 * and on confirm passes them with the typed name to PicEditSingleActivity.invokeLoad.
 */
package app.picedit;

import com.elvivan.module.common.widget.dialog.RenameFolderXPopup;
import com.elvivan.picedit.edit.PicEditSingleActivity;

/** Rename dialog callback for {@link PicEditSingleActivity}. */
public final class PicEditSingleRenameCallback implements RenameFolderXPopup.FolderRenameListener {
    /**
     * Held strongly for as long as the dialog keeps this listener.
     */
    public final PicEditSingleActivity activity;

    public final String name;

    public final int position;

    public PicEditSingleRenameCallback(PicEditSingleActivity activity, String name, int position) {
        this.activity = activity;
        this.name = name;
        this.position = position;
    }

    @Override
    public final void onConfirm(String newName) {
        PicEditSingleActivity.invokeLoad(activity, name, position, newName);
    }

    @Override
    public void onCancel() {
        // Cancel adds nothing here beyond the interface's default behavior.
        RenameFolderXPopup.FolderRenameListener.super.onCancel();
    }
}
