/*
 * Wraps the pop_import_excel layout so callers reach its image and text children through typed
 * fields instead of repeated id lookups. inflate builds the view tree and passes its root to bind.
 * bind resolves six children in a fixed order and either returns a fully filled holder or throws,
 * naming the first id it could not find. The holder does no lookups after construction, so it
 * stays tied to the tree it was bound to.
 */
package com.elvivan.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.module.common.R;

public final class PopImportExcelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView imageClose;

  @NonNull
  public final ImageFilterView imageExcelPdf;

  @NonNull
  public final ImageFilterView imageLogo;

  @NonNull
  public final ImageFilterView imagePdfOnly;

  @NonNull
  public final AppCompatTextView txtFileName;

  @NonNull
  public final TextView txtImportSuccess;

  public PopImportExcelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView imageClose, @NonNull ImageFilterView imageExcelPdf,
      @NonNull ImageFilterView imageLogo, @NonNull ImageFilterView imagePdfOnly,
      @NonNull AppCompatTextView txtFileName, @NonNull TextView txtImportSuccess) {
    this.rootView = rootView;
    this.imageClose = imageClose;
    this.imageExcelPdf = imageExcelPdf;
    this.imageLogo = imageLogo;
    this.imagePdfOnly = imagePdfOnly;
    this.txtFileName = txtFileName;
    this.txtImportSuccess = txtImportSuccess;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopImportExcelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopImportExcelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the returned view is always the layout root that bind
    // expects. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.pop_import_excel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopImportExcelBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Six lookups run in declaration order, and the search stops at the first absent id. For
    // example, a layout lacking both image_logo and txt_file_name reports image_logo.
    missingId: {
      id = R.id.image_close;
      ImageFilterView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.image_excel_pdf;
      ImageFilterView imageExcelPdf = ViewBindings.findChildViewById(rootView, id);
      if (imageExcelPdf == null) {
        break missingId;
      }

      id = R.id.image_logo;
      ImageFilterView imageLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageLogo == null) {
        break missingId;
      }

      id = R.id.image_pdf_only;
      ImageFilterView imagePdfOnly = ViewBindings.findChildViewById(rootView, id);
      if (imagePdfOnly == null) {
        break missingId;
      }

      id = R.id.txt_file_name;
      // The result is assigned to an AppCompatTextView, so the view under txt_file_name must be
      // that class or a subclass. Otherwise this line throws ClassCastException rather than
      // reporting a missing id.
      AppCompatTextView txtFileName = ViewBindings.findChildViewById(rootView, id);
      if (txtFileName == null) {
        break missingId;
      }

      id = R.id.txt_import_success;
      TextView txtImportSuccess = ViewBindings.findChildViewById(rootView, id);
      if (txtImportSuccess == null) {
        break missingId;
      }

      // The root cast follows the same type rule as the child lookups: a root that is not a
      // ConstraintLayout fails here.
      return new PopImportExcelBinding((ConstraintLayout) rootView, imageClose, imageExcelPdf,
          imageLogo, imagePdfOnly, txtFileName, txtImportSuccess);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
