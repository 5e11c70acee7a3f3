/*
 * Sends each name confirmed in a rename dialog to DocumentSingleDetailActivity, together with the
 * page index that was fixed when this listener was built.
 */
package app.aspect.document;

import app.popup.LifecycleDispatcher;

import com.elvivan.implement_module_function.pack_document.activity.DocumentSingleDetailActivity;
import com.elvivan.module.common.widget.dialog.RenameFolderXPopup;

/**
 * Rename dialog listener that hands the entered name and the captured page back to the activity.
 */
public final class SingleDetailIndexRenameListener implements RenameFolderXPopup.FolderRenameListener {

    public final DocumentSingleDetailActivity activity;
    /**
     * Set once in the constructor and passed unchanged with every callback.
     */
    public final int page;

    public SingleDetailIndexRenameListener(DocumentSingleDetailActivity activity, int page) {
        this.activity = activity;
        this.page = page;
    }

    @Override
    public final void onFolderRenamed(String newName) {
        // The static handler takes the activity as an explicit argument, paired here with the
        // stored page.
        DocumentSingleDetailActivity.invokeRenameHandler(activity, page, newName);
    }

    @Override
    public void injectMembers() {
        // Passes this listener itself to LifecycleDispatcher.
        LifecycleDispatcher.injectMembers(this);
    }
}
