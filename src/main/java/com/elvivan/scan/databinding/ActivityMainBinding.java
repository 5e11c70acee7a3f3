/*
 * Binds the main screen's layout to typed, final fields: one for the root, one more that reuses
 * the root as the content layout, and twenty-two for child views looked up by id. inflate always
 * creates the layout detached and then hands it to bind, attaching it to a parent by hand when
 * asked. bind checks each id in turn and stops at the first one it cannot find. It then turns that
 * id into its resource name and throws a NullPointerException instead of returning a partial
 * binding. Nothing is shared between instances; each call builds its own object.
 */
package com.elvivan.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.elvivan.scan.R;
import com.lihang.ShadowLayout;

/**
 * Fields are final and non-null once built, so code using the binding needs no null checks, but
 * the views stay tied to this one inflated tree.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShadowLayout shadowLayoutHead;

  @NonNull
  public final AppCompatImageView btnCountDown;

  /**
   * Holds the same object as rootView, not a separate child view.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final Group groupCountDown;

  @NonNull
  public final AppCompatImageView imgCountBg;

  @NonNull
  public final AppCompatImageView imgCountdownClose;

  @NonNull
  public final LottieAnimationView lottieDocument;

  @NonNull
  public final ImageView lottieHome;

  @NonNull
  public final LottieAnimationView lottieMine;

  @NonNull
  public final AppCompatImageView lottieScan;

  @NonNull
  public final LottieAnimationView lottieTools;

  @NonNull
  public final ImageView notifyScan;

  @NonNull
  public final LinearLayoutCompat tabDocument;

  @NonNull
  public final LinearLayoutCompat tabHome;

  /**
   * Declared as plain View, so only View methods can be called on it without a cast.
   */
  @NonNull
  public final View tabLayout;

  @NonNull
  public final LinearLayoutCompat tabMine;

  @NonNull
  public final LinearLayoutCompat tabScan;

  @NonNull
  public final LinearLayoutCompat tabTools;

  @NonNull
  public final TextView txtCountPrice;

  @NonNull
  public final AppCompatTextView txtMill;

  @NonNull
  public final AppCompatTextView txtMin;

  @NonNull
  public final AppCompatTextView txtSec;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Takes the views positionally and copies them into fields unchecked; the parameter
   * ShadowLayoutHead is stored in shadowLayoutHead.
   */
  public ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShadowLayout ShadowLayoutHead, @NonNull AppCompatImageView btnCountDown,
      @NonNull ConstraintLayout contentLayout, @NonNull Group groupCountDown,
      @NonNull AppCompatImageView imgCountBg, @NonNull AppCompatImageView imgCountdownClose,
      @NonNull LottieAnimationView lottieDocument, @NonNull ImageView lottieHome,
      @NonNull LottieAnimationView lottieMine, @NonNull AppCompatImageView lottieScan,
      @NonNull LottieAnimationView lottieTools, @NonNull ImageView notifyScan,
      @NonNull LinearLayoutCompat tabDocument, @NonNull LinearLayoutCompat tabHome,
      @NonNull View tabLayout, @NonNull LinearLayoutCompat tabMine, @NonNull LinearLayoutCompat tabScan,
      @NonNull LinearLayoutCompat tabTools, @NonNull TextView txtCountPrice,
      @NonNull AppCompatTextView txtMill, @NonNull AppCompatTextView txtMin,
      @NonNull AppCompatTextView txtSec, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.shadowLayoutHead = ShadowLayoutHead;
    this.btnCountDown = btnCountDown;
    this.contentLayout = contentLayout;
    this.groupCountDown = groupCountDown;
    this.imgCountBg = imgCountBg;
    this.imgCountdownClose = imgCountdownClose;
    this.lottieDocument = lottieDocument;
    this.lottieHome = lottieHome;
    this.lottieMine = lottieMine;
    this.lottieScan = lottieScan;
    this.lottieTools = lottieTools;
    this.notifyScan = notifyScan;
    this.tabDocument = tabDocument;
    this.tabHome = tabHome;
    this.tabLayout = tabLayout;
    this.tabMine = tabMine;
    this.tabScan = tabScan;
    this.tabTools = tabTools;
    this.txtCountPrice = txtCountPrice;
    this.txtMill = txtMill;
    this.txtMin = txtMin;
    this.txtSec = txtSec;
    this.viewPager2 = viewPager2;
  }

  /**
   * Returns the root with the narrower ConstraintLayout type, which lets callers use it without a
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root is inflated without parent layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because LayoutInflater would otherwise return the
    // parent, while bind needs the layout's own root; a given parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so a missing view throws with the root already inside the
    // parent.
    return bind(root);
  }

  /**
   * Can also be called on a tree inflated elsewhere, as long as its root is a ConstraintLayout and
   * every id below is present among its descendants.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in "id".
    int id;
    missingId: {
      // Lookups follow this fixed order, and only the first failure is reported: with both
      // tab_home and txt_sec absent, the error names tab_home, because the check for txt_sec is
      // never reached.
      id = R.id.ShadowLayoutHead;
      ShadowLayout ShadowLayoutHead = ViewBindings.findChildViewById(rootView, id);
      if (ShadowLayoutHead == null) {
        break missingId;
      }

      id = R.id.btn_countDown;
      AppCompatImageView btnCountDown = ViewBindings.findChildViewById(rootView, id);
      if (btnCountDown == null) {
        break missingId;
      }

      // The root layout itself is also bound as the content layout.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // The root cast above runs after only two lookups, so a root that is not a ConstraintLayout
      // but has ShadowLayoutHead and btn_countDown throws ClassCastException before any later id
      // is checked.
      id = R.id.group_count_down;
      Group groupCountDown = ViewBindings.findChildViewById(rootView, id);
      if (groupCountDown == null) {
        break missingId;
      }

      id = R.id.img_count_bg;
      AppCompatImageView imgCountBg = ViewBindings.findChildViewById(rootView, id);
      if (imgCountBg == null) {
        break missingId;
      }

      id = R.id.img_countdown_close;
      AppCompatImageView imgCountdownClose = ViewBindings.findChildViewById(rootView, id);
      if (imgCountdownClose == null) {
        break missingId;
      }

      id = R.id.lottie_document;
      LottieAnimationView lottieDocument = ViewBindings.findChildViewById(rootView, id);
      if (lottieDocument == null) {
        break missingId;
      }

      // findChildViewById is generic, so the assignment casts to the declared type; a view of an
      // incompatible class under this id throws ClassCastException rather than being reported as
      // missing.
      id = R.id.lottie_home;
      ImageView lottieHome = ViewBindings.findChildViewById(rootView, id);
      if (lottieHome == null) {
        break missingId;
      }

      id = R.id.lottie_mine;
      LottieAnimationView lottieMine = ViewBindings.findChildViewById(rootView, id);
      if (lottieMine == null) {
        break missingId;
      }

      id = R.id.lottie_scan;
      AppCompatImageView lottieScan = ViewBindings.findChildViewById(rootView, id);
      if (lottieScan == null) {
        break missingId;
      }

      id = R.id.lottie_tools;
      LottieAnimationView lottieTools = ViewBindings.findChildViewById(rootView, id);
      if (lottieTools == null) {
        break missingId;
      }

      id = R.id.notify_scan;
      ImageView notifyScan = ViewBindings.findChildViewById(rootView, id);
      if (notifyScan == null) {
        break missingId;
      }

      id = R.id.tab_document;
      LinearLayoutCompat tabDocument = ViewBindings.findChildViewById(rootView, id);
      if (tabDocument == null) {
        break missingId;
      }

      id = R.id.tab_home;
      LinearLayoutCompat tabHome = ViewBindings.findChildViewById(rootView, id);
      if (tabHome == null) {
        break missingId;
      }

      // Typed as View, this lookup accepts any view class under tab_layout, unlike the narrower
      // typed lookups around it.
      id = R.id.tab_layout;
      View tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tab_mine;
      LinearLayoutCompat tabMine = ViewBindings.findChildViewById(rootView, id);
      if (tabMine == null) {
        break missingId;
      }

      id = R.id.tab_scan;
      LinearLayoutCompat tabScan = ViewBindings.findChildViewById(rootView, id);
      if (tabScan == null) {
        break missingId;
      }

      id = R.id.tab_tools;
      LinearLayoutCompat tabTools = ViewBindings.findChildViewById(rootView, id);
      if (tabTools == null) {
        break missingId;
      }

      id = R.id.txt_count_price;
      TextView txtCountPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtCountPrice == null) {
        break missingId;
      }

      id = R.id.txt_mill;
      AppCompatTextView txtMill = ViewBindings.findChildViewById(rootView, id);
      if (txtMill == null) {
        break missingId;
      }

      id = R.id.txt_min;
      AppCompatTextView txtMin = ViewBindings.findChildViewById(rootView, id);
      if (txtMin == null) {
        break missingId;
      }

      id = R.id.txt_sec;
      AppCompatTextView txtSec = ViewBindings.findChildViewById(rootView, id);
      if (txtSec == null) {
        break missingId;
      }

      // This is the last required id; reaching the return below means all twenty-two lookups
      // returned non-null.
      id = R.id.view_pager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // Arguments are positional and many share a type, such as the five LinearLayoutCompat tabs,
      // so swapping two of them would compile yet bind the wrong views.
      return new ActivityMainBinding((ConstraintLayout) rootView, ShadowLayoutHead, btnCountDown,
          contentLayout, groupCountDown, imgCountBg, imgCountdownClose, lottieDocument, lottieHome,
          lottieMine, lottieScan, lottieTools, notifyScan, tabDocument, tabHome, tabLayout, tabMine,
          tabScan, tabTools, txtCountPrice, txtMill, txtMin, txtSec, viewPager2);
    }
    // id is always an R.id constant here, so getResourceName yields a name such as
    // "com.elvivan.scan:id/tab_home".
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the missing view's full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
