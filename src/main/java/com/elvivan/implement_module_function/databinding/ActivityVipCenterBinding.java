/*
 * Binds the activity_vip_center layout to typed, final references, so callers can reach its views
 * without doing their own lookups. A caller either inflates the layout through one of the two
 * inflate methods, which both end in bind, or passes an already inflated root straight to bind.
 * bind resolves each child by resource id and throws at the first one it cannot find, so a
 * returned binding always holds every child reference non-null. getRoot hands back the root
 * ConstraintLayout, which is the view to set as content or add to a parent.
 */
package com.elvivan.implement_module_function.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.implement_module_function.R;
import com.elvivan.module.common.widget.AutoPollRecyclerView;
import com.elvivan.module.common.widget.video.VideoView;
import com.zhpan.bannerview.BannerViewPager;

import me.charity.core.frame.RoundImageView;
import me.charity.core.frame.XRecyclerView;

/**
 * Holds one reference per identified view of the layout plus the root. The references are fixed at
 * construction and the binding keeps no other state, so its fields keep pointing at the views of
 * the tree it was bound to.
 */
public final class ActivityVipCenterBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts the view it receives to ConstraintLayout, so a root of any
   * other type fails with a ClassCastException before this field is set.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView aliPay;

  @NonNull
  public final LinearLayoutCompat aliPayLayout;

  /**
   * Typed as a plain View, as are paymentAgreementCheckbox and wxPayView. Any view class under
   * this id is accepted, so use only View methods on it or cast it where it is used.
   */
  @NonNull
  public final View aliPayView;

  @NonNull
  public final AutoPollRecyclerView carouselImageRecyclerView;

  @NonNull
  public final BannerViewPager carouselTextBanner;

  @NonNull
  public final LinearLayoutCompat countDownLayout;

  @NonNull
  public final AppCompatTextView countDownMillis;

  @NonNull
  public final AppCompatTextView countDownMin;

  @NonNull
  public final AppCompatTextView countDownSec;

  @NonNull
  public final ConstraintLayout focusRecordLayout;

  @NonNull
  public final AppCompatTextView focusRecordTime;

  @NonNull
  public final RoundImageView focusUserAvatar;

  @NonNull
  public final AppCompatTextView focusUserName;

  @NonNull
  public final ImageFilterView imageFirstIn;

  /**
   * Layer and Group are ConstraintLayout helpers. They carry ids in the layout and are looked up
   * like any other child, so removing either from the layout makes bind throw.
   */
  @NonNull
  public final Layer layerFirst;

  @NonNull
  public final XRecyclerView packageRecyclerView;

  @NonNull
  public final AppCompatImageView pageFinish;

  @NonNull
  public final Group payTypeGroup;

  @NonNull
  public final AppCompatTextView paymentAgreement;

  @NonNull
  public final View paymentAgreementCheckbox;

  @NonNull
  public final AppCompatImageView paymentAgreementDesc;

  @NonNull
  public final ConstraintLayout singleAliPay;

  @NonNull
  public final ConstraintLayout singleWxPay;

  @NonNull
  public final AppCompatTextView startPay;

  @NonNull
  public final ConstraintLayout titleLayout;

  /**
   * Typed as the platform TextView rather than AppCompatTextView. An AppCompatTextView placed
   * under this id still binds, because it is a subclass.
   */
  @NonNull
  public final TextView txtRedDes;

  @NonNull
  public final TextView txtTimerTitle;

  @NonNull
  public final VideoView videoPlayer;

  @NonNull
  public final AppCompatTextView wxPay;

  @NonNull
  public final LinearLayoutCompat wxPayLayout;

  @NonNull
  public final View wxPayView;

  public ActivityVipCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView aliPay, @NonNull LinearLayoutCompat aliPayLayout,
      @NonNull View aliPayView, @NonNull AutoPollRecyclerView carouselImageRecyclerView,
      @NonNull BannerViewPager carouselTextBanner, @NonNull LinearLayoutCompat countDownLayout,
      @NonNull AppCompatTextView countDownMillis, @NonNull AppCompatTextView countDownMin,
      @NonNull AppCompatTextView countDownSec, @NonNull ConstraintLayout focusRecordLayout,
      @NonNull AppCompatTextView focusRecordTime, @NonNull RoundImageView focusUserAvatar,
      @NonNull AppCompatTextView focusUserName, @NonNull ImageFilterView imageFirstIn,
      @NonNull Layer layerFirst, @NonNull XRecyclerView packageRecyclerView,
      @NonNull AppCompatImageView pageFinish, @NonNull Group payTypeGroup,
      @NonNull AppCompatTextView paymentAgreement, @NonNull View paymentAgreementCheckbox,
      @NonNull AppCompatImageView paymentAgreementDesc, @NonNull ConstraintLayout singleAliPay,
      @NonNull ConstraintLayout singleWxPay, @NonNull AppCompatTextView startPay,
      @NonNull ConstraintLayout titleLayout, @NonNull TextView txtRedDes,
      @NonNull TextView txtTimerTitle, @NonNull VideoView videoPlayer, @NonNull AppCompatTextView wxPay,
      @NonNull LinearLayoutCompat wxPayLayout, @NonNull View wxPayView) {
    this.rootView = rootView;
    this.aliPay = aliPay;
    this.aliPayLayout = aliPayLayout;
    this.aliPayView = aliPayView;
    this.carouselImageRecyclerView = carouselImageRecyclerView;
    this.carouselTextBanner = carouselTextBanner;
    this.countDownLayout = countDownLayout;
    this.countDownMillis = countDownMillis;
    this.countDownMin = countDownMin;
    this.countDownSec = countDownSec;
    this.focusRecordLayout = focusRecordLayout;
    this.focusRecordTime = focusRecordTime;
    this.focusUserAvatar = focusUserAvatar;
    this.focusUserName = focusUserName;
    this.imageFirstIn = imageFirstIn;
    this.layerFirst = layerFirst;
    this.packageRecyclerView = packageRecyclerView;
    this.pageFinish = pageFinish;
    this.payTypeGroup = payTypeGroup;
    this.paymentAgreement = paymentAgreement;
    this.paymentAgreementCheckbox = paymentAgreementCheckbox;
    this.paymentAgreementDesc = paymentAgreementDesc;
    this.singleAliPay = singleAliPay;
    this.singleWxPay = singleWxPay;
    this.startPay = startPay;
    this.titleLayout = titleLayout;
    this.txtRedDes = txtRedDes;
    this.txtTimerTitle = txtTimerTitle;
    this.videoPlayer = videoPlayer;
    this.wxPay = wxPay;
    this.wxPayLayout = wxPayLayout;
    this.wxPayView = wxPayView;
  }

  /**
   * Returns the same root object that was passed to bind; an activity would hand it to
   * setContentView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attachment. Without a parent, LayoutInflater gives the root no
   * LayoutParams from its layout attributes, so those attributes take effect only once a container
   * adds it.
   */
  @NonNull
  public static ActivityVipCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is used directly to add the
   * root. With a null parent and attach true, the call fails with a NullPointerException before
   * any binding is built.
   */
  @NonNull
  public static ActivityVipCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached even when attachment is wanted, so the binding wraps the
    // layout root itself rather than the parent. Passing parent still lets the root receive
    // LayoutParams of the parent's type.
    View root = inflater.inflate(R.layout.activity_vip_center, parent, false);
    // Attaching here, after inflation, adds the root as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is bound whether or not it was attached. If a child is missing, bind throws after
    // the root may already sit in parent.
    return bind(root);
  }

  /**
   * Precondition: rootView must be a ConstraintLayout whose subtree contains every id looked up
   * below. ViewBindings.findChildViewById searches the root's children and their descendants, not
   * the root itself.
   */
  @NonNull
  public static ActivityVipCenterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends up in the exception below.
    int id;
    // missingId labels a block, not a loop. Any break jumps straight past the return to the
    // exception code, with id still holding the resource id of the child that was not found.
    missingId: {
      // The order of these checks decides which id is reported. If both ali_pay and wx_pay were
      // missing, the error names ali_pay, because its check comes first and breaks before wx_pay
      // is tried.
      id = R.id.ali_pay;
      AppCompatTextView aliPay = ViewBindings.findChildViewById(rootView, id);
      if (aliPay == null) {
        break missingId;
      }

      id = R.id.ali_pay_layout;
      LinearLayoutCompat aliPayLayout = ViewBindings.findChildViewById(rootView, id);
      if (aliPayLayout == null) {
        break missingId;
      }

      id = R.id.ali_pay_view;
      View aliPayView = ViewBindings.findChildViewById(rootView, id);
      if (aliPayView == null) {
        break missingId;
      }

      id = R.id.carousel_image_recycler_view;
      // The generic result is assigned without an explicit cast. A view of an unrelated class
      // under this id therefore fails with a ClassCastException at this assignment rather than
      // reaching the null check.
      AutoPollRecyclerView carouselImageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (carouselImageRecyclerView == null) {
        break missingId;
      }

      id = R.id.carousel_text_banner;
      BannerViewPager carouselTextBanner = ViewBindings.findChildViewById(rootView, id);
      if (carouselTextBanner == null) {
        break missingId;
      }

      id = R.id.count_down_layout;
      LinearLayoutCompat countDownLayout = ViewBindings.findChildViewById(rootView, id);
      if (countDownLayout == null) {
        break missingId;
      }

      id = R.id.count_down_millis;
      AppCompatTextView countDownMillis = ViewBindings.findChildViewById(rootView, id);
      if (countDownMillis == null) {
        break missingId;
      }

      id = R.id.count_down_min;
      AppCompatTextView countDownMin = ViewBindings.findChildViewById(rootView, id);
      if (countDownMin == null) {
        break missingId;
      }

      id = R.id.count_down_sec;
      AppCompatTextView countDownSec = ViewBindings.findChildViewById(rootView, id);
      if (countDownSec == null) {
        break missingId;
      }

      id = R.id.focus_record_layout;
      ConstraintLayout focusRecordLayout = ViewBindings.findChildViewById(rootView, id);
      if (focusRecordLayout == null) {
        break missingId;
      }

      id = R.id.focus_record_time;
      AppCompatTextView focusRecordTime = ViewBindings.findChildViewById(rootView, id);
      if (focusRecordTime == null) {
        break missingId;
      }

      id = R.id.focus_user_avatar;
      RoundImageView focusUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (focusUserAvatar == null) {
        break missingId;
      }

      id = R.id.focus_user_name;
      AppCompatTextView focusUserName = ViewBindings.findChildViewById(rootView, id);
      if (focusUserName == null) {
        break missingId;
      }

      id = R.id.image_first_in;
      ImageFilterView imageFirstIn = ViewBindings.findChildViewById(rootView, id);
      if (imageFirstIn == null) {
        break missingId;
      }

      id = R.id.layer_first;
      Layer layerFirst = ViewBindings.findChildViewById(rootView, id);
      if (layerFirst == null) {
        break missingId;
      }

      id = R.id.package_recycler_view;
      XRecyclerView packageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (packageRecyclerView == null) {
        break missingId;
      }

      id = R.id.page_finish;
      AppCompatImageView pageFinish = ViewBindings.findChildViewById(rootView, id);
      if (pageFinish == null) {
        break missingId;
      }

      id = R.id.pay_type_group;
      Group payTypeGroup = ViewBindings.findChildViewById(rootView, id);
      if (payTypeGroup == null) {
        break missingId;
      }

      id = R.id.payment_agreement;
      AppCompatTextView paymentAgreement = ViewBindings.findChildViewById(rootView, id);
      if (paymentAgreement == null) {
        break missingId;
      }

      id = R.id.payment_agreement_checkbox;
      View paymentAgreementCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (paymentAgreementCheckbox == null) {
        break missingId;
      }

      id = R.id.payment_agreement_desc;
      AppCompatImageView paymentAgreementDesc = ViewBindings.findChildViewById(rootView, id);
      if (paymentAgreementDesc == null) {
        break missingId;
      }

      id = R.id.single_ali_pay;
      ConstraintLayout singleAliPay = ViewBindings.findChildViewById(rootView, id);
      if (singleAliPay == null) {
        break missingId;
      }

      id = R.id.single_wx_pay;
      ConstraintLayout singleWxPay = ViewBindings.findChildViewById(rootView, id);
      if (singleWxPay == null) {
        break missingId;
      }

      id = R.id.start_pay;
      AppCompatTextView startPay = ViewBindings.findChildViewById(rootView, id);
      if (startPay == null) {
        break missingId;
      }

      id = R.id.title_layout;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.txt_red_des;
      TextView txtRedDes = ViewBindings.findChildViewById(rootView, id);
      if (txtRedDes == null) {
        break missingId;
      }

      id = R.id.txt_timer_title;
      TextView txtTimerTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTimerTitle == null) {
        break missingId;
      }

      id = R.id.video_player;
      VideoView videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.wx_pay;
      AppCompatTextView wxPay = ViewBindings.findChildViewById(rootView, id);
      if (wxPay == null) {
        break missingId;
      }

      id = R.id.wx_pay_layout;
      LinearLayoutCompat wxPayLayout = ViewBindings.findChildViewById(rootView, id);
      if (wxPayLayout == null) {
        break missingId;
      }

      id = R.id.wx_pay_view;
      View wxPayView = ViewBindings.findChildViewById(rootView, id);
      if (wxPayView == null) {
        break missingId;
      }

      // Reached only after all lookups succeed, so each argument is non-null. The root cast
      // happens here, after the lookups, so a wrong root type with all children present still
      // fails, as a ClassCastException.
      return new ActivityVipCenterBinding((ConstraintLayout) rootView, aliPay, aliPayLayout,
          aliPayView, carouselImageRecyclerView, carouselTextBanner, countDownLayout,
          countDownMillis, countDownMin, countDownSec, focusRecordLayout, focusRecordTime,
          focusUserAvatar, focusUserName, imageFirstIn, layerFirst, packageRecyclerView, pageFinish,
          payTypeGroup, paymentAgreement, paymentAgreementCheckbox, paymentAgreementDesc,
          singleAliPay, singleWxPay, startPay, titleLayout, txtRedDes, txtTimerTitle, videoPlayer,
          wxPay, wxPayLayout, wxPayView);
    }
    // Turns the stored numeric id into its full resource name, so the message names the view as it
    // is written in the layout. For example, a missing count_down_sec is reported by that name
    // instead of its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers are not forced to catch it. It signals that the layout
    // and this binding disagree, for instance after a view was removed or its id was renamed in
    // the layout file.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
