/*
 * Click listener for a MessageXPopup that keeps the DocumentResultsActivity it was built with.
 * Submitting calls the activity's static triggerDelete with that instance, and cancelling hands
 * off to PopupCancelHelper.
 */
package evlelin;

import com.elvivan.implement_module_function.document_results.DocumentResultsActivity;
import com.elvivan.module.common.widget.dialog.MessageXPopup;

import popup.PopupCancelHelper;

public final class DocumentResultsDialogListener implements MessageXPopup.MessageClickListener {
    public final DocumentResultsActivity activity;

    public DocumentResultsDialogListener(DocumentResultsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSubmit() {
        DocumentResultsActivity.triggerDelete(activity);
    }

    @Override
    public void onCancel() {
        // Falls back to the listener's default cancel behaviour
        PopupCancelHelper.cancel(this);
    }
}
