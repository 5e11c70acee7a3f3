/*
 * Listener for the rename-folder popup that keeps the activity, folder name and list position
 * captured when the popup was created, and routes its result.
 */
package app.document.aspect;

import app.shared.popup.PopupDismissHandler;

import com.elvivan.implement_module_function.pack_document.activity.DocumentSingleDetailActivity;
import com.elvivan.module.common.widget.dialog.RenameFolderXPopup;

public final class RenameFolderCallback implements RenameFolderXPopup.FoldNameListener {
    public final DocumentSingleDetailActivity activity;
    public final String folderName;
    public final int position;

    public RenameFolderCallback(DocumentSingleDetailActivity activity, String str, int i) {
        this.activity = activity;
        folderName = str;
        position = i;
    }

    @Override
    public final void onSubmit(String str) {
        // Forwards the captured folder name and position, together with the newly entered name, to
        // the activity's static dispatchShareUrl.
        DocumentSingleDetailActivity.dispatchShareUrl(activity, folderName, position, str);
    }

    @Override
    public void onCancel() {
        // Cancelling only passes this listener to PopupDismissHandler.dismiss; the activity is not
        // called.
        PopupDismissHandler.dismiss(this);

    }
}
