/*
 * Binds the xpopup_share layout to typed fields: three text views, a close image, and the layout
 * root. The root is exposed twice, as rootView and as shareLayout. inflate builds the hierarchy
 * and hands it to bind. bind requires four child IDs and casts the root once, at the point where
 * shareLayout is assigned. It passes that same object to the constructor for both root parameters,
 * so the two fields can never refer to different views.
 */
package com.elvivan.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.module.common.R;

public final class XpopupShareBinding implements ViewBinding {
  /**
   * Always the same instance as shareLayout, since bind passes one cast root for both.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView shareFriendsCircle;

  /**
   * Not looked up by ID: it is the root itself, so code that changes this view changes the whole
   * popup.
   */
  @NonNull
  public final ConstraintLayout shareLayout;

  @NonNull
  public final AppCompatTextView shareTitle;

  @NonNull
  public final AppCompatTextView shareWeChat;

  @NonNull
  public final AppCompatImageView xpopupClose;

  public XpopupShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView shareFriendsCircle, @NonNull ConstraintLayout shareLayout,
      @NonNull AppCompatTextView shareTitle, @NonNull AppCompatTextView shareWeChat,
      @NonNull AppCompatImageView xpopupClose) {
    this.rootView = rootView;
    this.shareFriendsCircle = shareFriendsCircle;
    this.shareLayout = shareLayout;
    this.shareTitle = shareTitle;
    this.shareWeChat = shareWeChat;
    this.xpopupClose = xpopupClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent; the caller must add getRoot to a container or window before the
   * popup shows.
   */
  @NonNull
  public static XpopupShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent fails at addView, so callers must supply a parent
   * whenever they request attachment.
   */
  @NonNull
  public static XpopupShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.xpopup_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupShareBinding bind(@NonNull View rootView) {
    // Records the ID being searched for, so that after any break the exception names the view that
    // was not found.
    int id;
    missingId: {
      id = R.id.share_friends_circle;
      AppCompatTextView shareFriendsCircle = ViewBindings.findChildViewById(rootView, id);
      if (shareFriendsCircle == null) {
        break missingId;
      }

      // The layout's root view is also exposed as the share layout.
      ConstraintLayout shareLayout = (ConstraintLayout) rootView;

      // The root has already been cast above, so a root that is not a ConstraintLayout throws
      // ClassCastException after share_friends_circle is found and before share_title is looked
      // up.
      id = R.id.share_title;
      AppCompatTextView shareTitle = ViewBindings.findChildViewById(rootView, id);
      if (shareTitle == null) {
        break missingId;
      }

      id = R.id.share_we_chat;
      AppCompatTextView shareWeChat = ViewBindings.findChildViewById(rootView, id);
      if (shareWeChat == null) {
        break missingId;
      }

      id = R.id.xpopup_close;
      AppCompatImageView xpopupClose = ViewBindings.findChildViewById(rootView, id);
      if (xpopupClose == null) {
        break missingId;
      }

      // shareLayout fills both the rootView and shareLayout arguments, which keeps the two fields
      // identical.
      return new XpopupShareBinding(shareLayout, shareFriendsCircle, shareLayout,
          shareTitle, shareWeChat, xpopupClose);
    }
    // With share_we_chat absent, for example, id still holds R.id.share_we_chat, and the message
    // ends with that entry's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
