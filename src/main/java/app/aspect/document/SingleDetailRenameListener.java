package app.aspect.document;

import app.popup.LifecycleDispatcher;

import com.elvivan.implement_module_function.pack_document.activity.DocumentSingleDetailActivity;
import com.elvivan.module.common.widget.dialog.RenameFolderXPopup;

/**
 * Rename dialog listener that hands the entered name, together with the captured folder name and
 * page, back to the activity.
 */
public final class SingleDetailRenameListener implements RenameFolderXPopup.FolderRenameListener {

    /**
     * The folder name and page are fixed at construction; later changes in the activity do not
     * reach this listener.
     */
    public final DocumentSingleDetailActivity activity;
    public final String folderName;
    public final int page;

    public SingleDetailRenameListener(DocumentSingleDetailActivity activity, String folderName, int page) {
        this.activity = activity;
        this.folderName = folderName;
        this.page = page;
    }

    @Override
    public final void onFolderRenamed(String newName) {
        // The entered name is passed on unchanged, with no empty or null check here.
        DocumentSingleDetailActivity.invokeOcrHandler(activity, folderName, page, newName);
    }

    @Override
    public void injectMembers() {
        LifecycleDispatcher.injectMembers(this);
    }
}
