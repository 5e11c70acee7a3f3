/*
 * Registers the route table for the "app" group. The router passes in its atlas map, and loadInto
 * puts one RouteMeta into it for each path string, pairing that path with the activity or fragment
 * class it opens. Callers navigate by the path key rather than by class, so the key is the
 * contract, and the class behind a key can change without touching callers. Routes whose screens
 * take arguments carry a map from parameter names to the library's type codes, which the router
 * uses when it fills those fields. Routes without arguments pass null.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elvivan.scan.document.DocumentFragment;
import com.elvivan.scan.entrance.SplashNewActivity;
import com.elvivan.scan.entrance.activity.AgreementActivity;
import com.elvivan.scan.entrance.activity.GuideActivity;
import com.elvivan.scan.entrance.activity.HotSplashActivity;
import com.elvivan.scan.entrance.activity.LoginActivity;
import com.elvivan.scan.entrance.activity.LoginBindActivity;
import com.elvivan.scan.entrance.activity.MainActivity;
import com.elvivan.scan.entrance.activity.WebViewLoveActivity;
import com.elvivan.scan.entrance.fragment.GuidePagePictureFragment;
import com.elvivan.scan.entrance.fragment.GuidePageVideoFragment;
import com.elvivan.scan.function.coupon.CouponPopActivity;
import com.elvivan.scan.function.retain.RetainPopActivity;
import com.elvivan.scan.home.HomeFragment;
import com.elvivan.scan.mine.MineFragment;
import com.elvivan.scan.mine.MoreSettingActivity;
import com.elvivan.scan.mine.PureModeActivity;
import com.elvivan.scan.mine.activity.CommonProblemActivity;
import com.elvivan.scan.mine.activity.SubscribeManagerActivity;
import com.elvivan.scan.toolbox.ToolBoxFragment;

import java.util.HashMap;
import java.util.Map;

/**
 * Implements the library's group interface, so the router can instantiate it and call loadInto
 * when this group is needed. It holds no state, so a second call just writes the same entries
 * again.
 */
public class ARouter$$Group$$app implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Every build call in this group passes the same trailing arguments: group "app", priority -1
    // and extra Integer.MIN_VALUE. The third argument is a lowercase copy of the key, while the
    // key keeps its mixed case, and String keys match exactly, so "/app/document/documentfragment"
    // would not find this entry.
    atlas.put("/app/document/DocumentFragment", RouteMeta.build(RouteType.FRAGMENT, DocumentFragment.class, "/app/document/documentfragment", "app", null, -1, Integer.MIN_VALUE));
    // Each new HashMap<String, Integer>() {{ ... }} is an anonymous subclass that fills itself in
    // its initializer. Every route with parameters therefore adds its own small class, and the
    // order of the puts carries no meaning, since a HashMap keeps none.
    atlas.put("/app/entrance/AgreementActivity", RouteMeta.build(RouteType.ACTIVITY, AgreementActivity.class, "/app/entrance/agreementactivity", "app", new HashMap<String, Integer>() {{put("type", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/entrance/CouponPopActivity", RouteMeta.build(RouteType.ACTIVITY, CouponPopActivity.class, "/app/entrance/couponpopactivity", "app", new HashMap<String, Integer>() {{put("index", 3); put("orderFrom", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/entrance/GuideActivity", RouteMeta.build(RouteType.ACTIVITY, GuideActivity.class, "/app/entrance/guideactivity", "app", null, -1, Integer.MIN_VALUE));
    // The picture and video guide fragments declare the same two names with the same codes,
    // isLastPage as 0 and guidePageBean as 9, so one argument set fits either page.
    atlas.put("/app/entrance/GuidePagePictureFragment", RouteMeta.build(RouteType.FRAGMENT, GuidePagePictureFragment.class, "/app/entrance/guidepagepicturefragment", "app", new HashMap<String, Integer>() {{put("isLastPage", 0); put("guidePageBean", 9); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/entrance/GuidePageVideoFragment", RouteMeta.build(RouteType.FRAGMENT, GuidePageVideoFragment.class, "/app/entrance/guidepagevideofragment", "app", new HashMap<String, Integer>() {{put("isLastPage", 0); put("guidePageBean", 9); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/entrance/HotSplashActivity", RouteMeta.build(RouteType.ACTIVITY, HotSplashActivity.class, "/app/entrance/hotsplashactivity", "app", null, -1, Integer.MIN_VALUE));
    // All three login flags use code 0, the same code isLastPage uses.
    atlas.put("/app/entrance/LoginActivity", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/app/entrance/loginactivity", "app", new HashMap<String, Integer>() {{put("nextGuide", 0); put("isForceLogin", 0); put("isFunctionLogin", 0); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/entrance/LoginBindActivity", RouteMeta.build(RouteType.ACTIVITY, LoginBindActivity.class, "/app/entrance/loginbindactivity", "app", new HashMap<String, Integer>() {{put("bindType", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/entrance/MainActivity", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/app/entrance/mainactivity", "app", new HashMap<String, Integer>() {{put("schemeInfoBean", 9); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/entrance/RetainPopActivity", RouteMeta.build(RouteType.ACTIVITY, RetainPopActivity.class, "/app/entrance/retainpopactivity", "app", null, -1, Integer.MIN_VALUE));
    // The path says SplashActivity but the class is SplashNewActivity. Callers use the path, so
    // this line alone decides which class opens.
    atlas.put("/app/entrance/SplashActivity", RouteMeta.build(RouteType.ACTIVITY, SplashNewActivity.class, "/app/entrance/splashactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/entrance/WebViewLoveActivity", RouteMeta.build(RouteType.ACTIVITY, WebViewLoveActivity.class, "/app/entrance/webviewloveactivity", "app", new HashMap<String, Integer>() {{put("title", 8); put("url", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/home/HomeFragment", RouteMeta.build(RouteType.FRAGMENT, HomeFragment.class, "/app/home/homefragment", "app", null, -1, Integer.MIN_VALUE));
    // CommonProblemActivity and SubscribeManagerActivity both read a field named bean with code 9,
    // the same code given to guidePageBean and schemeInfoBean.
    atlas.put("/app/mine/CommonProblemActivity", RouteMeta.build(RouteType.ACTIVITY, CommonProblemActivity.class, "/app/mine/commonproblemactivity", "app", new HashMap<String, Integer>() {{put("bean", 9); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/mine/MineFragment", RouteMeta.build(RouteType.FRAGMENT, MineFragment.class, "/app/mine/minefragment", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/mine/MoreSettingActivity", RouteMeta.build(RouteType.ACTIVITY, MoreSettingActivity.class, "/app/mine/moresettingactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/mine/PureModeActivity", RouteMeta.build(RouteType.ACTIVITY, PureModeActivity.class, "/app/mine/puremodeactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/mine/SubscribeManagerActivity", RouteMeta.build(RouteType.ACTIVITY, SubscribeManagerActivity.class, "/app/mine/subscribemanageractivity", "app", new HashMap<String, Integer>() {{put("bean", 9); }}, -1, Integer.MIN_VALUE));
    // With put, a repeated key overwrites the earlier entry, so every path in this group must stay
    // unique or one screen silently stops being reachable.
    atlas.put("/app/toolbox/ToolBoxFragment", RouteMeta.build(RouteType.FRAGMENT, ToolBoxFragment.class, "/app/toolbox/toolboxfragment", "app", null, -1, Integer.MIN_VALUE));
  }
}
