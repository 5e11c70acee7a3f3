/*
 * Gives callers typed references to the views of the xpopup_bottom_show layout so they need no
 * lookups of their own. Either inflate overload builds the view tree from the layout resource and
 * hands its root to bind. bind looks up eighteen child views by id and passes them, with the root,
 * to the constructor. A binding is produced only when every lookup succeeds, so each field is set
 * once and is non-null when obtained through inflate or bind.
 */
package com.elvivan.implement_module_function.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.implement_module_function.R;
import com.elvivan.module.common.widget.ImgTextView;

public final class XpopupBottomShowBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts the view it receives to ConstraintLayout, so this is the
   * same object that was passed to bind and that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintNoMember;

  @NonNull
  public final ImageFilterView imgShareClose;

  @NonNull
  public final ImgTextView imgTxtImg;

  @NonNull
  public final ImgTextView imgTxtLocal;

  @NonNull
  public final ImgTextView imgTxtPdf;

  @NonNull
  public final ImgTextView imgTxtWord;

  @NonNull
  public final ImgTextView imgtextView;

  @NonNull
  public final TextView txtGsTitle;

  @NonNull
  public final TextView txtShareTitle;

  @NonNull
  public final View viewBackGs;

  @NonNull
  public final View viewBackShare;

  @NonNull
  public final View viewImage;

  @NonNull
  public final View viewMoreShare;

  @NonNull
  public final View viewPdf;

  @NonNull
  public final View viewPic;

  @NonNull
  public final View viewPicLong;

  @NonNull
  public final View viewWord;

  @NonNull
  public final View viewWx;

  /**
   * Only stores the references and checks none of them, so the non-null guarantee comes from bind,
   * which calls this only after all lookups succeed.
   */
  public XpopupBottomShowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintNoMember, @NonNull ImageFilterView imgShareClose,
      @NonNull ImgTextView imgTxtImg, @NonNull ImgTextView imgTxtLocal,
      @NonNull ImgTextView imgTxtPdf, @NonNull ImgTextView imgTxtWord,
      @NonNull ImgTextView imgtextView, @NonNull TextView txtGsTitle,
      @NonNull TextView txtShareTitle, @NonNull View viewBackGs, @NonNull View viewBackShare,
      @NonNull View viewImage, @NonNull View viewMoreShare, @NonNull View viewPdf,
      @NonNull View viewPic, @NonNull View viewPicLong, @NonNull View viewWord,
      @NonNull View viewWx) {
    this.rootView = rootView;
    this.constraintNoMember = constraintNoMember;
    this.imgShareClose = imgShareClose;
    this.imgTxtImg = imgTxtImg;
    this.imgTxtLocal = imgTxtLocal;
    this.imgTxtPdf = imgTxtPdf;
    this.imgTxtWord = imgTxtWord;
    this.imgtextView = imgtextView;
    this.txtGsTitle = txtGsTitle;
    this.txtShareTitle = txtShareTitle;
    this.viewBackGs = viewBackGs;
    this.viewBackShare = viewBackShare;
    this.viewImage = viewImage;
    this.viewMoreShare = viewMoreShare;
    this.viewPdf = viewPdf;
    this.viewPic = viewPic;
    this.viewPicLong = viewPicLong;
    this.viewWord = viewWord;
    this.viewWx = viewWx;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere; the caller must add getRoot() itself.
   */
  @NonNull
  public static XpopupBottomShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupBottomShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root rather than the parent,
    // while the parent still supplies layout params; attaching is left to the explicit addView
    // below.
    View root = inflater.inflate(R.layout.xpopup_bottom_show, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, since addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupBottomShowBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. When a lookup yields null, the break leaves it
    // pointing at that missing view, which the code after the block reports.
    int id;
    missingId: {
      id = R.id.constraint_no_member;
      // Lookups run in a fixed order and stop at the first null, so only the first absent view is
      // named. For example, with img_share_close and view_wx both missing, constraint_no_member is
      // found and the error cites img_share_close.
      ConstraintLayout constraintNoMember = ViewBindings.findChildViewById(rootView, id);
      if (constraintNoMember == null) {
        break missingId;
      }

      id = R.id.img_share_close;
      ImageFilterView imgShareClose = ViewBindings.findChildViewById(rootView, id);
      if (imgShareClose == null) {
        break missingId;
      }

      id = R.id.imgTxt_img;
      ImgTextView imgTxtImg = ViewBindings.findChildViewById(rootView, id);
      if (imgTxtImg == null) {
        break missingId;
      }

      id = R.id.imgTxt_local;
      ImgTextView imgTxtLocal = ViewBindings.findChildViewById(rootView, id);
      if (imgTxtLocal == null) {
        break missingId;
      }

      id = R.id.imgTxt_pdf;
      ImgTextView imgTxtPdf = ViewBindings.findChildViewById(rootView, id);
      if (imgTxtPdf == null) {
        break missingId;
      }

      id = R.id.imgTxt_word;
      ImgTextView imgTxtWord = ViewBindings.findChildViewById(rootView, id);
      if (imgTxtWord == null) {
        break missingId;
      }

      id = R.id.imgtextView;
      ImgTextView imgtextView = ViewBindings.findChildViewById(rootView, id);
      if (imgtextView == null) {
        break missingId;
      }

      id = R.id.txt_gs_title;
      TextView txtGsTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtGsTitle == null) {
        break missingId;
      }

      id = R.id.txt_share_title;
      TextView txtShareTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtShareTitle == null) {
        break missingId;
      }

      id = R.id.view_back_gs;
      View viewBackGs = ViewBindings.findChildViewById(rootView, id);
      if (viewBackGs == null) {
        break missingId;
      }

      id = R.id.view_back_share;
      View viewBackShare = ViewBindings.findChildViewById(rootView, id);
      if (viewBackShare == null) {
        break missingId;
      }

      id = R.id.view_image;
      View viewImage = ViewBindings.findChildViewById(rootView, id);
      if (viewImage == null) {
        break missingId;
      }

      id = R.id.view_more_share;
      View viewMoreShare = ViewBindings.findChildViewById(rootView, id);
      if (viewMoreShare == null) {
        break missingId;
      }

      id = R.id.view_pdf;
      View viewPdf = ViewBindings.findChildViewById(rootView, id);
      if (viewPdf == null) {
        break missingId;
      }

      id = R.id.view_pic;
      View viewPic = ViewBindings.findChildViewById(rootView, id);
      if (viewPic == null) {
        break missingId;
      }

      id = R.id.view_pic_long;
      View viewPicLong = ViewBindings.findChildViewById(rootView, id);
      if (viewPicLong == null) {
        break missingId;
      }

      id = R.id.view_word;
      View viewWord = ViewBindings.findChildViewById(rootView, id);
      if (viewWord == null) {
        break missingId;
      }

      id = R.id.view_wx;
      View viewWx = ViewBindings.findChildViewById(rootView, id);
      if (viewWx == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; any other root type
      // throws ClassCastException here instead of the missing-view error.
      return new XpopupBottomShowBinding((ConstraintLayout) rootView, constraintNoMember,
          imgShareClose, imgTxtImg, imgTxtLocal, imgTxtPdf, imgTxtWord, imgtextView, txtGsTitle,
          txtShareTitle, viewBackGs, viewBackShare, viewImage, viewMoreShare, viewPdf, viewPic,
          viewPicLong, viewWord, viewWx);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package-qualified resource name, so the message identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
