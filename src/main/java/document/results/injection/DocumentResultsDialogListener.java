package document.results.injection;

import app.popup.MessageClickDefaults;

import com.elvivan.implement_module_function.document_results.DocumentResultsActivity;
import com.elvivan.module.common.widget.dialog.MessageXPopup;

/**
 * Confirm deletes the activity's selected items; cancel uses the shared default behaviour.
 */
public final class DocumentResultsDialogListener implements MessageXPopup.MessageClickListener { @Override public void onCancel() {
    MessageClickDefaults.onCancel(this);
}
        public final DocumentResultsActivity activity;  @Override public final void onConfirm() {
                    DocumentResultsActivity.triggerDeleteSelected(this.activity);
            } 
  public DocumentResultsDialogListener(DocumentResultsActivity activity) {
    this.activity = activity;
  }
 }
