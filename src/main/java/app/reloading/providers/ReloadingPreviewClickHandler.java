/*
 * Binds an adapter and a list position to a message popup's buttons. Submitting forwards a remove
 * click for that position to ReloadingPreviewAdapter, while cancelling falls back to the shared
 * MessageClickDefaults handling.
 */
package app.reloading.providers;

import com.elvivan.implement_module_function.reloading.common.adapter.ReloadingPreviewAdapter;
import com.elvivan.module.common.widget.dialog.MessageXPopup;

import app.shared.popup.MessageClickDefaults;

public final class ReloadingPreviewClickHandler implements MessageXPopup.MessageClickListener {
    public final ReloadingPreviewAdapter adapter;
    /**
     * Captured at construction, so onSubmit acts on the position given then, even if the list has
     * changed since.
     */
    public final int position;

    public ReloadingPreviewClickHandler(ReloadingPreviewAdapter reloadingPreviewAdapter, int position) {
        this.adapter = reloadingPreviewAdapter;
        this.position = position;
    }

    @Override // com.elvivan.module.common.widget.dialog.MessageXPopup.MessageClickListener
    public void onCancel() {
        MessageClickDefaults.onCancel(this);
    }

    @Override // com.elvivan.module.common.widget.dialog.MessageXPopup.MessageClickListener
    public final void onSubmit() {
        ReloadingPreviewAdapter.forwardRemoveClick(this.adapter, this.position);
    }
}
