/*
 * Confirm listener for the to-Word dialog. It forwards the chosen strings to the activity's format
 * export, along with the flag fixed at construction.
 */
package com.elvivan.implement_module_function.pack_document.activity;

import androidx.annotation.NonNull;

import com.elvivan.module.common.widget.dialog.ChangeToWordXpopup;

import java.util.ArrayList;
import java.util.List;

public class WordExportCallback implements ChangeToWordXpopup.OnConfirmListener {
  public final DocumentDetailActivity activity;
  public final boolean flag;

  public WordExportCallback(DocumentDetailActivity activity, boolean flag) {
    super();
    this.activity = activity;
    this.flag = flag;
  }

  @Override
  public void onConfirm(@NonNull List<String> list) {
    // The copy keeps later changes to the dialog's list away from the export.
    DocumentDetailActivity.exportWithFormat(this.activity, flag, new ArrayList<>(list));
  }
}
