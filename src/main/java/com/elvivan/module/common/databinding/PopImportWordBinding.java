/*
 * Binds the pop_import_word layout. inflate creates its view tree, and bind collects six children
 * by id into final fields, so callers work with typed views rather than searching the tree.
 * Binding is all or nothing: the first child not found stops the process and produces an exception
 * carrying that id's resource name.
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

public final class PopImportWordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView imageClose;

  @NonNull
  public final ImageFilterView imageLogo;

  @NonNull
  public final ImageFilterView imagePdfOnly;

  @NonNull
  public final ImageFilterView imageWordPdf;

  @NonNull
  public final AppCompatTextView txtFileName;

  @NonNull
  public final TextView txtImportSuccess;

  public PopImportWordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView imageClose, @NonNull ImageFilterView imageLogo,
      @NonNull ImageFilterView imagePdfOnly, @NonNull ImageFilterView imageWordPdf,
      @NonNull AppCompatTextView txtFileName, @NonNull TextView txtImportSuccess) {
    this.rootView = rootView;
    this.imageClose = imageClose;
    this.imageLogo = imageLogo;
    this.imagePdfOnly = imagePdfOnly;
    this.imageWordPdf = imageWordPdf;
    this.txtFileName = txtFileName;
    this.txtImportSuccess = txtImportSuccess;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopImportWordBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root gets no container layout parameters and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopImportWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed at false, so inflate returns the layout root, which bind then casts. A
    // caller asking for attachToParent must pass a real parent, since addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.pop_import_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopImportWordBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // If image_pdf_only is absent, image_word_pdf and the text views are never searched and the
    // error names image_pdf_only. The reported id is only the first gap in this order.
    missingId: {
      id = R.id.image_close;
      ImageFilterView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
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

      id = R.id.image_word_pdf;
      ImageFilterView imageWordPdf = ViewBindings.findChildViewById(rootView, id);
      if (imageWordPdf == null) {
        break missingId;
      }

      id = R.id.txt_file_name;
      // The view under txt_file_name must be an AppCompatTextView or subclass. Any other class
      // throws ClassCastException on this assignment.
      AppCompatTextView txtFileName = ViewBindings.findChildViewById(rootView, id);
      if (txtFileName == null) {
        break missingId;
      }

      id = R.id.txt_import_success;
      TextView txtImportSuccess = ViewBindings.findChildViewById(rootView, id);
      if (txtImportSuccess == null) {
        break missingId;
      }

      // imageClose, imageLogo, imagePdfOnly and imageWordPdf share one type, so this call depends
      // on matching the constructor's positional order. The compiler cannot catch a swap among
      // them.
      return new PopImportWordBinding((ConstraintLayout) rootView, imageClose, imageLogo,
          imagePdfOnly, imageWordPdf, txtFileName, txtImportSuccess);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
