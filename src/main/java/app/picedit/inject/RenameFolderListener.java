/*
 * Binds an activity, a folder path and a position to the rename popup's callbacks. Submitting
 * passes all three plus the entered name to PicEditSingleActivity.onHandWriteResult. Cancelling
 * hands this listener to PopupDismissHandler.
 */
package app.picedit.inject;

import app.shared.popup.PopupDismissHandler;

import com.elvivan.module.common.widget.dialog.RenameFolderXPopup;
import com.elvivan.picedit.edit.PicEditSingleActivity;

/**
 * 重命名文件夹 监听
 */
public final class RenameFolderListener implements RenameFolderXPopup.FoldNameListener {
    public final PicEditSingleActivity activity;
    public final String folderPath;
    public final int position;

    public RenameFolderListener(PicEditSingleActivity activity, String folderPath, int position) {
        this.activity = activity;
        this.folderPath = folderPath;
        this.position = position;
    }

    @Override
    public final void onSubmit(String s) {
        // The stored path and position are passed back unchanged, together with the text the user
        // entered.
        PicEditSingleActivity.onHandWriteResult(activity, folderPath, position, s);
    }

    @Override
    public void onCancel() {
        // Passes this listener, not a popup reference, to PopupDismissHandler.dismiss.
        PopupDismissHandler.dismiss(this);
    }
}
