/*
 * Confirm listener for the to-Word dialog that passes a new ArrayList copy of the chosen strings
 * to the activity's Word file export.
 */
package com.elvivan.implement_module_function.pack_document.activity;

import androidx.annotation.NonNull;

import com.elvivan.module.common.widget.dialog.ChangeToWordXpopup;

import java.util.ArrayList;
import java.util.List;

public class WordListExportCallback implements ChangeToWordXpopup.OnConfirmListener {
  public final DocumentDetailActivity activity;

  public WordListExportCallback(DocumentDetailActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public void onConfirm(@NonNull List<String> list) {
    DocumentDetailActivity.exportWordFiles(this.activity, new ArrayList<>(list));
  }
}
