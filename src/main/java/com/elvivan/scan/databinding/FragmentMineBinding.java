/*
 * Binds the views of the fragment_mine layout, whose root is an XNestedScrollView, to typed
 * fields. Both inflate methods end in bind, which looks up the twenty-nine required child views by
 * id, one after another, and passes them with the root to the constructor. A missing view aborts
 * with an exception naming its id, so no instance ever holds a null field. Thirteen of the fields
 * are SettingBar rows; the rest are views of seven other types.
 */
package com.elvivan.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.scan.R;

import me.charity.core.frame.RoundImageView;
import me.charity.core.frame.SettingBar;
import me.charity.core.frame.XNestedScrollView;

public final class FragmentMineBinding implements ViewBinding {
  /**
   * Whole layout root; bind casts its argument to XNestedScrollView, so a layout with another top
   * element makes bind throw ClassCastException, but only after every child lookup has succeeded.
   */
  @NonNull
  public final XNestedScrollView rootView;

  /**
   * Field names follow the layout ids, turned from snake_case into camelCase; for example,
   * R.id.ad_container_view becomes adContainerView. Ids that are already camelCase, such as
   * appCompatImageView and textView2, keep their names unchanged.
   */
  @NonNull
  public final LinearLayoutCompat adContainerView;

  @NonNull
  public final TextView allEquity;

  @NonNull
  public final AppCompatImageView appCompatImageView;

  /**
   * First of the thirteen SettingBar fields. Each is assigned from a lookup typed as SettingBar,
   * so giving the element another class in the layout makes bind throw ClassCastException.
   */
  @NonNull
  public final SettingBar barFaceCollect;

  @NonNull
  public final SettingBar barPhoneCall;

  @NonNull
  public final SettingBar barPhonePaper;

  @NonNull
  public final SettingBar barSetting;

  @NonNull
  public final AppCompatImageView bigShotWall;

  @NonNull
  public final SettingBar commonProblem;

  @NonNull
  public final SettingBar contactService;

  @NonNull
  public final SettingBar equityBtn;

  /**
   * Held as a RecyclerView only; adapter and layout manager are not set by this binding and stay
   * with whatever the layout or caller provides.
   */
  @NonNull
  public final RecyclerView equityRecycler;

  @NonNull
  public final SettingBar logoff;

  @NonNull
  public final LinearLayoutCompat mineMenu;

  @NonNull
  public final TextView openSuperMember;

  @NonNull
  public final TextView openVip;

  @NonNull
  public final SettingBar privacyAgreement;

  @NonNull
  public final SettingBar pureMode;

  @NonNull
  public final SettingBar quitLogin;

  @NonNull
  public final ConstraintLayout qyLayout;

  @NonNull
  public final SettingBar subscribeManager;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final AppCompatTextView tvVip;

  @NonNull
  public final SettingBar userAgreement;

  /**
   * RoundImageView is a class of its own rather than a plain ImageView, so the layout element
   * under user_avatar must be that exact class or a subclass of it.
   */
  @NonNull
  public final RoundImageView userAvatar;

  @NonNull
  public final AppCompatTextView userName;

  @NonNull
  public final TextView vipDesc;

  /**
   * Bound from R.id.vipimage, an id with no underscore, so the field name and the id differ in
   * case and a search for vip_image finds neither.
   */
  @NonNull
  public final AppCompatImageView vipImage;

  /**
   * Assigns all thirty references without checking any of them; only bind guarantees they are
   * non-null and come from one inflated tree.
   */
  public FragmentMineBinding(@NonNull XNestedScrollView rootView,
      @NonNull LinearLayoutCompat adContainerView, @NonNull TextView allEquity,
      @NonNull AppCompatImageView appCompatImageView, @NonNull SettingBar barFaceCollect,
      @NonNull SettingBar barPhoneCall, @NonNull SettingBar barPhonePaper,
      @NonNull SettingBar barSetting, @NonNull AppCompatImageView bigShotWall,
      @NonNull SettingBar commonProblem, @NonNull SettingBar contactService,
      @NonNull SettingBar equityBtn, @NonNull RecyclerView equityRecycler,
      @NonNull SettingBar logoff, @NonNull LinearLayoutCompat mineMenu,
      @NonNull TextView openSuperMember, @NonNull TextView openVip,
      @NonNull SettingBar privacyAgreement, @NonNull SettingBar pureMode,
      @NonNull SettingBar quitLogin, @NonNull ConstraintLayout qyLayout,
      @NonNull SettingBar subscribeManager, @NonNull TextView textView2, @NonNull TextView tvLogin,
      @NonNull AppCompatTextView tvVip, @NonNull SettingBar userAgreement,
      @NonNull RoundImageView userAvatar, @NonNull AppCompatTextView userName,
      @NonNull TextView vipDesc, @NonNull AppCompatImageView vipImage) {
    this.rootView = rootView;
    this.adContainerView = adContainerView;
    this.allEquity = allEquity;
    this.appCompatImageView = appCompatImageView;
    this.barFaceCollect = barFaceCollect;
    this.barPhoneCall = barPhoneCall;
    this.barPhonePaper = barPhonePaper;
    this.barSetting = barSetting;
    this.bigShotWall = bigShotWall;
    this.commonProblem = commonProblem;
    this.contactService = contactService;
    this.equityBtn = equityBtn;
    this.equityRecycler = equityRecycler;
    this.logoff = logoff;
    this.mineMenu = mineMenu;
    this.openSuperMember = openSuperMember;
    this.openVip = openVip;
    this.privacyAgreement = privacyAgreement;
    this.pureMode = pureMode;
    this.quitLogin = quitLogin;
    this.qyLayout = qyLayout;
    this.subscribeManager = subscribeManager;
    this.textView2 = textView2;
    this.tvLogin = tvLogin;
    this.tvVip = tvVip;
    this.userAgreement = userAgreement;
    this.userAvatar = userAvatar;
    this.userName = userName;
    this.vipDesc = vipDesc;
    this.vipImage = vipImage;
  }

  @Override
  @NonNull
  public XNestedScrollView getRoot() {
    // Returns the scroll container typed as XNestedScrollView rather than plain View, so callers
    // can use its own methods without casting.
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container; same as inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root, which bind needs, instead of
    // the parent; a non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    // Attaching is done by hand after inflation, so attachToParent true needs a non-null parent,
    // since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    // Every break leaves this block with id holding the lookup that just failed; the return inside
    // runs only when all twenty-nine lookups succeed, so the lines after the block handle failure
    // alone. The label and the later String local share a name legally, because Java keeps labels
    // and variables apart.
    missingId: {
      // Lookups follow the alphabetical order of the id names and stop at the first null. For
      // example, if tv_login and user_name are both absent, bind breaks at tv_login, so only that
      // id is reported and fixing it may reveal the next.
      id = R.id.ad_container_view;
      LinearLayoutCompat adContainerView = ViewBindings.findChildViewById(rootView, id);
      if (adContainerView == null) {
        break missingId;
      }

      id = R.id.all_equity;
      TextView allEquity = ViewBindings.findChildViewById(rootView, id);
      if (allEquity == null) {
        break missingId;
      }

      id = R.id.appCompatImageView;
      AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView == null) {
        break missingId;
      }

      id = R.id.bar_face_collect;
      SettingBar barFaceCollect = ViewBindings.findChildViewById(rootView, id);
      if (barFaceCollect == null) {
        break missingId;
      }

      id = R.id.bar_phone_call;
      SettingBar barPhoneCall = ViewBindings.findChildViewById(rootView, id);
      if (barPhoneCall == null) {
        break missingId;
      }

      id = R.id.bar_phone_paper;
      SettingBar barPhonePaper = ViewBindings.findChildViewById(rootView, id);
      if (barPhonePaper == null) {
        break missingId;
      }

      id = R.id.bar_setting;
      SettingBar barSetting = ViewBindings.findChildViewById(rootView, id);
      if (barSetting == null) {
        break missingId;
      }

      id = R.id.big_shot_wall;
      AppCompatImageView bigShotWall = ViewBindings.findChildViewById(rootView, id);
      if (bigShotWall == null) {
        break missingId;
      }

      id = R.id.common_problem;
      SettingBar commonProblem = ViewBindings.findChildViewById(rootView, id);
      if (commonProblem == null) {
        break missingId;
      }

      id = R.id.contact_service;
      SettingBar contactService = ViewBindings.findChildViewById(rootView, id);
      if (contactService == null) {
        break missingId;
      }

      id = R.id.equity_btn;
      SettingBar equityBtn = ViewBindings.findChildViewById(rootView, id);
      if (equityBtn == null) {
        break missingId;
      }

      id = R.id.equity_recycler;
      RecyclerView equityRecycler = ViewBindings.findChildViewById(rootView, id);
      if (equityRecycler == null) {
        break missingId;
      }

      id = R.id.logoff;
      SettingBar logoff = ViewBindings.findChildViewById(rootView, id);
      if (logoff == null) {
        break missingId;
      }

      id = R.id.mine_menu;
      LinearLayoutCompat mineMenu = ViewBindings.findChildViewById(rootView, id);
      if (mineMenu == null) {
        break missingId;
      }

      id = R.id.open_super_member;
      TextView openSuperMember = ViewBindings.findChildViewById(rootView, id);
      if (openSuperMember == null) {
        break missingId;
      }

      id = R.id.open_vip;
      TextView openVip = ViewBindings.findChildViewById(rootView, id);
      if (openVip == null) {
        break missingId;
      }

      id = R.id.privacy_agreement;
      SettingBar privacyAgreement = ViewBindings.findChildViewById(rootView, id);
      if (privacyAgreement == null) {
        break missingId;
      }

      id = R.id.pure_mode;
      SettingBar pureMode = ViewBindings.findChildViewById(rootView, id);
      if (pureMode == null) {
        break missingId;
      }

      id = R.id.quit_login;
      SettingBar quitLogin = ViewBindings.findChildViewById(rootView, id);
      if (quitLogin == null) {
        break missingId;
      }

      id = R.id.qy_layout;
      ConstraintLayout qyLayout = ViewBindings.findChildViewById(rootView, id);
      if (qyLayout == null) {
        break missingId;
      }

      id = R.id.subscribe_manager;
      SettingBar subscribeManager = ViewBindings.findChildViewById(rootView, id);
      if (subscribeManager == null) {
        break missingId;
      }

      // One of the ids written in camelCase rather than snake_case; it is looked up under
      // R.id.textView2 as written.
      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_vip;
      AppCompatTextView tvVip = ViewBindings.findChildViewById(rootView, id);
      if (tvVip == null) {
        break missingId;
      }

      id = R.id.user_agreement;
      SettingBar userAgreement = ViewBindings.findChildViewById(rootView, id);
      if (userAgreement == null) {
        break missingId;
      }

      id = R.id.user_avatar;
      RoundImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.user_name;
      AppCompatTextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.vip_desc;
      TextView vipDesc = ViewBindings.findChildViewById(rootView, id);
      if (vipDesc == null) {
        break missingId;
      }

      id = R.id.vipimage;
      AppCompatImageView vipImage = ViewBindings.findChildViewById(rootView, id);
      if (vipImage == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order exactly; thirteen of them are
      // SettingBar values, so swapping two would still compile but bind the wrong views.
      return new FragmentMineBinding((XNestedScrollView) rootView, adContainerView, allEquity,
          appCompatImageView, barFaceCollect, barPhoneCall, barPhonePaper, barSetting, bigShotWall,
          commonProblem, contactService, equityBtn, equityRecycler, logoff, mineMenu, openSuperMember,
          openVip, privacyAgreement, pureMode, quitLogin, qyLayout, subscribeManager, textView2,
          tvLogin, tvVip, userAgreement, userAvatar, userName, vipDesc, vipImage);
    }
    // Converts the failing numeric id into its full name, in the form package:id/entry, for
    // example com.elvivan.scan:id/pure_mode.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException; bind never hands back null or a binding with empty
    // fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
