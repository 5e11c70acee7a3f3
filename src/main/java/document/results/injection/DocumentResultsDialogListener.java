/*
 * Click listener for a message popup that is bound to one DocumentResultsActivity. On submit it
 * calls the static DocumentResultsActivity.onRemoveConfirmed with that activity, and on cancel it
 * keeps the interface's default behaviour.
 */
package document.results.injection;

import com.elvivan.implement_module_function.document_results.DocumentResultsActivity;
import com.elvivan.module.common.widget.dialog.MessageXPopup;

public final class DocumentResultsDialogListener implements MessageXPopup.MessageClickListener { @Override public void onCancel() {
    MessageXPopup.MessageClickListener.super.onCancel();
}
        public final DocumentResultsActivity activity;  @Override public final void onSubmit() {
                    DocumentResultsActivity.onRemoveConfirmed(this.activity);
            } 
  public DocumentResultsDialogListener(DocumentResultsActivity activity) {
    this.activity = activity;
  }
 }
