/*
 * Gives typed access to the eight image views and two text views of the pop_import_pdf layout, so
 * popup code can set listeners and text without its own id lookups. inflate produces the view tree
 * and delegates to bind. bind resolves every child under the root in a fixed sequence and builds
 * the holder only when all ten are present. Any absence ends binding with an exception naming the
 * first missing id.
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

public final class PopImportPdfBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView imageClose;

  @NonNull
  public final ImageFilterView imageLogo;

  @NonNull
  public final ImageFilterView imagePdfExcel;

  @NonNull
  public final ImageFilterView imagePdfImage;

  @NonNull
  public final ImageFilterView imagePdfLargeimage;

  @NonNull
  public final ImageFilterView imagePdfOnly;

  @NonNull
  public final ImageFilterView imagePdfPpt;

  @NonNull
  public final ImageFilterView imagePdfWord;

  @NonNull
  public final AppCompatTextView txtFileName;

  @NonNull
  public final TextView txtImportSuccess;

  public PopImportPdfBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView imageClose, @NonNull ImageFilterView imageLogo,
      @NonNull ImageFilterView imagePdfExcel, @NonNull ImageFilterView imagePdfImage,
      @NonNull ImageFilterView imagePdfLargeimage, @NonNull ImageFilterView imagePdfOnly,
      @NonNull ImageFilterView imagePdfPpt, @NonNull ImageFilterView imagePdfWord,
      @NonNull AppCompatTextView txtFileName, @NonNull TextView txtImportSuccess) {
    this.rootView = rootView;
    this.imageClose = imageClose;
    this.imageLogo = imageLogo;
    this.imagePdfExcel = imagePdfExcel;
    this.imagePdfImage = imagePdfImage;
    this.imagePdfLargeimage = imagePdfLargeimage;
    this.imagePdfOnly = imagePdfOnly;
    this.imagePdfPpt = imagePdfPpt;
    this.imagePdfWord = imagePdfWord;
    this.txtFileName = txtFileName;
    this.txtImportSuccess = txtImportSuccess;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopImportPdfBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root's layout_ attributes are not turned into layout
    // parameters, and the caller must attach the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopImportPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches to parent, which keeps root as the layout's own top view. parent is
    // consulted only for layout parameters. Attaching happens on the next line, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_import_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopImportPdfBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // This order decides which id is reported. With image_pdf_excel and image_pdf_word both
    // absent, the search stops at image_pdf_excel, and image_pdf_word is never checked.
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

      id = R.id.image_pdf_excel;
      ImageFilterView imagePdfExcel = ViewBindings.findChildViewById(rootView, id);
      if (imagePdfExcel == null) {
        break missingId;
      }

      id = R.id.image_pdf_image;
      ImageFilterView imagePdfImage = ViewBindings.findChildViewById(rootView, id);
      if (imagePdfImage == null) {
        break missingId;
      }

      id = R.id.image_pdf_largeimage;
      ImageFilterView imagePdfLargeimage = ViewBindings.findChildViewById(rootView, id);
      if (imagePdfLargeimage == null) {
        break missingId;
      }

      id = R.id.image_pdf_only;
      ImageFilterView imagePdfOnly = ViewBindings.findChildViewById(rootView, id);
      if (imagePdfOnly == null) {
        break missingId;
      }

      id = R.id.image_pdf_ppt;
      ImageFilterView imagePdfPpt = ViewBindings.findChildViewById(rootView, id);
      if (imagePdfPpt == null) {
        break missingId;
      }

      id = R.id.image_pdf_word;
      ImageFilterView imagePdfWord = ViewBindings.findChildViewById(rootView, id);
      if (imagePdfWord == null) {
        break missingId;
      }

      id = R.id.txt_file_name;
      // Assigning to AppCompatTextView means the txt_file_name view must be that type. A view of
      // another class raises ClassCastException at this line instead of the missing-view
      // exception.
      AppCompatTextView txtFileName = ViewBindings.findChildViewById(rootView, id);
      if (txtFileName == null) {
        break missingId;
      }

      id = R.id.txt_import_success;
      TextView txtImportSuccess = ViewBindings.findChildViewById(rootView, id);
      if (txtImportSuccess == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Eight of them share the
      // ImageFilterView type, so swapping two still compiles but binds the wrong views to fields.
      return new PopImportPdfBinding((ConstraintLayout) rootView, imageClose, imageLogo,
          imagePdfExcel, imagePdfImage, imagePdfLargeimage, imagePdfOnly, imagePdfPpt, imagePdfWord,
          txtFileName, txtImportSuccess);
    }
    // getResourceName returns the full package:type/entry form of the id, and that is what the
    // exception message carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
