/*
 * Passes the items picked in a ChangeToWordXpopup selection dialog on to the activity's static
 * shareImageListWrapper. The share flag is fixed when the listener is built and travels with every
 * selection.
 */
package com.elvivan.implement_module_function.pack_document.activity;

import androidx.annotation.NonNull;

import com.elvivan.module.common.widget.dialog.ChangeToWordXpopup;

import java.util.ArrayList;
import java.util.List;

public class DocumentDetailActivity$ImageShareSelectListener implements ChangeToWordXpopup.OnSelectedListener {
    private final DocumentDetailActivity activity;
    private final boolean share;
    public DocumentDetailActivity$ImageShareSelectListener(DocumentDetailActivity activity, boolean share) {
        this.activity = activity;
        this.share = share;
    }

    @Override
    public void onSelected(@NonNull List<String> list) {
        // A new ArrayList is built from the selected items, so the wrapper gets its own list
        // rather than the one the dialog holds.
        DocumentDetailActivity.shareImageListWrapper(activity, share, new ArrayList<>(list));
    }
}
