/*
 * Takes the items picked in a ChangeToWordXpopup dialog and hands a new ArrayList of them to the
 * activity's static shareToWordWrapper. Unlike the image listener, it carries no share flag.
 */
package com.elvivan.implement_module_function.pack_document.activity;

import androidx.annotation.NonNull;

import com.elvivan.module.common.widget.dialog.ChangeToWordXpopup;

import java.util.ArrayList;
import java.util.List;

public class DocumentDetailActivity$WordSelectListener implements ChangeToWordXpopup.OnSelectedListener {
    private final DocumentDetailActivity activity;
    public DocumentDetailActivity$WordSelectListener(DocumentDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(@NonNull List<String> list) {
        DocumentDetailActivity.shareToWordWrapper(activity, new ArrayList<>(list));
    }
}
