/*
 * Fills a router's path table for the "common" group: loadInto receives a map from its caller and
 * puts one RouteMeta per path. Each RouteMeta records the route kind (activity, fragment or
 * provider), the destination class, a lower-cased copy of the path, the group name, a table of
 * parameter names with integer type codes (or null), and the fixed values -1 and
 * Integer.MIN_VALUE. The class holds no fields and reads nothing back, so the caller owns the map
 * and decides when this group is loaded. Keys are plain strings, so a path that differs only in
 * case is a different key.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elvivan.implement_module_function.document_change.DocumentChangeActivity;
import com.elvivan.implement_module_function.document_results.DocumentOutFileActivity;
import com.elvivan.implement_module_function.document_results.DocumentResultsActivity;
import com.elvivan.implement_module_function.pack_document.activity.CopyMoveActivity;
import com.elvivan.implement_module_function.pack_document.activity.DocumentDetailActivity;
import com.elvivan.implement_module_function.pack_document.activity.DocumentInnerActivity;
import com.elvivan.implement_module_function.pack_document.activity.DocumentSearchActivity;
import com.elvivan.implement_module_function.pack_document.activity.DocumentSelectActivity;
import com.elvivan.implement_module_function.pack_document.activity.DocumentSingleDetailActivity;
import com.elvivan.implement_module_function.pack_document.activity.FoldMergeRangeActivity;
import com.elvivan.implement_module_function.pack_mine.activity.CallShowManageActivity;
import com.elvivan.implement_module_function.pack_mine.activity.ContactServiceActivity;
import com.elvivan.implement_module_function.pack_mine.activity.ContractUSActivity;
import com.elvivan.implement_module_function.pack_mine.activity.EquityCodeCenterActivity;
import com.elvivan.implement_module_function.pack_mine.activity.MyCallShowPreviewActivity;
import com.elvivan.implement_module_function.pack_mine.activity.MyCollectionActivity;
import com.elvivan.implement_module_function.pack_mine.activity.MyWallPagerPreviewActivity;
import com.elvivan.implement_module_function.pack_mine.activity.RemakeCallShowActivity;
import com.elvivan.implement_module_function.pack_mine.activity.RemakeWallPagerActivity;
import com.elvivan.implement_module_function.pack_mine.activity.VIPCenterActivity;
import com.elvivan.implement_module_function.pack_mine.activity.VIPCenterFirstActivity;
import com.elvivan.implement_module_function.pack_mine.activity.WallPagerManageActivity;
import com.elvivan.implement_module_function.pack_mine.fragment.CallShowMyReloadingListFragment;
import com.elvivan.implement_module_function.pack_mine.fragment.CollectionEffectAvatarListFragment;
import com.elvivan.implement_module_function.pack_mine.fragment.CollectionPictureFaceListFragment;
import com.elvivan.implement_module_function.pack_mine.fragment.CollectionPictureSingingListFragment;
import com.elvivan.implement_module_function.pack_mine.fragment.CollectionVideoFaceListFragment;
import com.elvivan.implement_module_function.reloading.EffectEntranceActivity;
import com.elvivan.implement_module_function.reloading.ReloadingEntranceActivity;
import com.elvivan.implement_module_function.reloading.common.activity.ReloadingPictureMakeSuccessActivity;
import com.elvivan.implement_module_function.reloading.common.activity.ReloadingPictureMakingActivity;
import com.elvivan.implement_module_function.reloading.common.activity.ReloadingPreviewActivity;
import com.elvivan.implement_module_function.reloading.common.activity.ReloadingSpecialDetailsActivity;
import com.elvivan.implement_module_function.reloading.common.activity.ReloadingVideoMakeSuccessActivity;
import com.elvivan.implement_module_function.reloading.common.activity.ReloadingVideoMakingActivity;
import com.elvivan.implement_module_function.reloading.common.activity.ReloadingVideoSaveSuccessActivity;
import com.elvivan.implement_module_function.reloading.common.activity.SetCallShowPayActivity;
import com.elvivan.implement_module_function.reloading.common.activity.SetCallShowPermissionActivity;
import com.elvivan.implement_module_function.reloading.common.activity.SetCallShowSuccessActivity;
import com.elvivan.implement_module_function.reloading.common.activity.SetCallShowVIPRemindActivity;
import com.elvivan.implement_module_function.reloading.common.activity.SetWallPagerPayActivity;
import com.elvivan.implement_module_function.reloading.common.activity.SetWallPagerSuccessActivity;
import com.elvivan.implement_module_function.reloading.common.activity.SetWallPagerVIPRemindActivity;
import com.elvivan.implement_module_function.reloading.common.fragment.ReloadingListFragment;
import com.elvivan.implement_module_function.reloading.common.fragment.ReloadingRecommendListFragment;
import com.elvivan.implement_module_function.reloading.effect.EffectAvatarFragment;
import com.elvivan.implement_module_function.reloading.face.fragment.PictureFaceFragment;
import com.elvivan.implement_module_function.reloading.face.fragment.PictureSingingFragment;
import com.elvivan.implement_module_function.reloading.face.fragment.VideoFaceFragment;

import java.util.HashMap;
import java.util.Map;

import app.function.FunctionServiceImpl;

/**
 * Serves the paths whose first segment is "/common/"; every entry passes the literal "common" as
 * its group, including the deeper "/common/document/", "/common/mine/" and "/common/reloading/"
 * paths.
 */
public class ARouter$$Group$$common implements IRouteGroup {
  /**
   * Only writes into atlas, 50 puts with no reads or checks, so a null atlas fails with
   * NullPointerException on the first put. Every key appears once here, so no put in this method
   * overwrites another, but each put replaces any entry the map already held under the same key,
   * and calling it twice leaves the same 50 entries.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The anonymous HashMap filled in an instance initializer is the parameter table: each key is
    // the name of a value passed to the page, and each value is an integer type code. Names that
    // share a code, such as "type" and "file_from_type" (both 3) or the two file names (both 8),
    // are read the same way. Because the table is a HashMap, its iteration order need not follow
    // the order of these puts.
    atlas.put("/common/DocumentChangeActivity", RouteMeta.build(RouteType.ACTIVITY, DocumentChangeActivity.class, "/common/documentchangeactivity", "common", new HashMap<String, Integer>() {{put("type", 3); put("file_from_type", 3); put("file_path_change", 8); put("file_name_change", 8); }}, -1, Integer.MIN_VALUE));
    // A null table means the route declares no parameters. Unlike the entry above, this entry
    // passes no table for the same activity kind.
    atlas.put("/common/DocumentOutFileActivity", RouteMeta.build(RouteType.ACTIVITY, DocumentOutFileActivity.class, "/common/documentoutfileactivity", "common", null, -1, Integer.MIN_VALUE));
    atlas.put("/common/DocumentResultsActivity", RouteMeta.build(RouteType.ACTIVITY, DocumentResultsActivity.class, "/common/documentresultsactivity", "common", null, -1, Integer.MIN_VALUE));
    // The only PROVIDER entry in this group. FunctionServiceImpl is registered under a path like
    // the screens, but it is looked up as a service rather than opened as a page, and it comes
    // from a package outside the elvivan ones.
    atlas.put("/common/FunctionServiceImpl", RouteMeta.build(RouteType.PROVIDER, FunctionServiceImpl.class, "/common/functionserviceimpl", "common", null, -1, Integer.MIN_VALUE));
    // The key and stored path name WebViewActivity, but the destination is ContractUSActivity.
    // Routing goes to whatever class is given here, so renaming either class leaves the path
    // callers use unchanged. "title" and "url" share code 8.
    atlas.put("/common/WebViewActivity", RouteMeta.build(RouteType.ACTIVITY, ContractUSActivity.class, "/common/webviewactivity", "common", new HashMap<String, Integer>() {{put("title", 8); put("url", 8); }}, -1, Integer.MIN_VALUE));
    // The key keeps the mixed-case "ActivityDocumentSelect" while the stored path is the same text
    // fully lower-cased. The destination class, DocumentSelectActivity, puts the words in the
    // other order.
    atlas.put("/common/document/ActivityDocumentSelect", RouteMeta.build(RouteType.ACTIVITY, DocumentSelectActivity.class, "/common/document/activitydocumentselect", "common", new HashMap<String, Integer>() {{put("foldId", 8); put("currentId", 8); }}, -1, Integer.MIN_VALUE));
    // Two codes appear here: "originId", "currentId" and "title" share 8, while the flags "isRoot"
    // and "isCopy" share 0.
    atlas.put("/common/document/CopyMoveActivity", RouteMeta.build(RouteType.ACTIVITY, CopyMoveActivity.class, "/common/document/copymoveactivity", "common", new HashMap<String, Integer>() {{put("originId", 8); put("isRoot", 0); put("currentId", 8); put("title", 8); put("isCopy", 0); }}, -1, Integer.MIN_VALUE));
    // "currentId" has code 8 here as on the select, copy-move and inner routes, so the same id can
    // be handed from one document screen to the next. "auto_source" also uses 8, and "type" uses
    // 3.
    atlas.put("/common/document/DocumentDetailActivity", RouteMeta.build(RouteType.ACTIVITY, DocumentDetailActivity.class, "/common/document/documentdetailactivity", "common", new HashMap<String, Integer>() {{put("currentId", 8); put("auto_source", 8); put("type", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/common/document/DocumentInnerActivity", RouteMeta.build(RouteType.ACTIVITY, DocumentInnerActivity.class, "/common/document/documentinneractivity", "common", new HashMap<String, Integer>() {{put("currentId", 8); put("title", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/common/document/DocumentSearchActivity", RouteMeta.build(RouteType.ACTIVITY, DocumentSearchActivity.class, "/common/document/documentsearchactivity", "common", null, -1, Integer.MIN_VALUE));
    // "data" uses code 9 and "pos" uses 3, the same code as "type" on the detail route above.
    atlas.put("/common/document/DocumentSingleDetailActivity", RouteMeta.build(RouteType.ACTIVITY, DocumentSingleDetailActivity.class, "/common/document/documentsingledetailactivity", "common", new HashMap<String, Integer>() {{put("data", 9); put("pos", 3); }}, -1, Integer.MIN_VALUE));
    // "selectIds" and "parentId" share code 8 and "position" uses 3. This route therefore takes
    // its position under a different name from the "pos" used by the single-detail route.
    atlas.put("/common/document/FoldMergeRangeActivity", RouteMeta.build(RouteType.ACTIVITY, FoldMergeRangeActivity.class, "/common/document/foldmergerangeactivity", "common", new HashMap<String, Integer>() {{put("selectIds", 8); put("position", 3); put("parentId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/common/mine/CallShowManageActivity", RouteMeta.build(RouteType.ACTIVITY, CallShowManageActivity.class, "/common/mine/callshowmanageactivity", "common", null, -1, Integer.MIN_VALUE));
    // This is the first FRAGMENT entry. The five "/common/mine/" fragment routes that start here
    // all pass a null table.
    atlas.put("/common/mine/CallShowMyReloadingListFragment", RouteMeta.build(RouteType.FRAGMENT, CallShowMyReloadingListFragment.class, "/common/mine/callshowmyreloadinglistfragment", "common", null, -1, Integer.MIN_VALUE));
    atlas.put("/common/mine/CollectionEffectAvatarListFragment", RouteMeta.build(RouteType.FRAGMENT, CollectionEffectAvatarListFragment.class, "/common/mine/collectioneffectavatarlistfragment", "common", null, -1, Integer.MIN_VALUE));
    atlas.put("/common/mine/CollectionPictureFaceListFragment", RouteMeta.build(RouteType.FRAGMENT, CollectionPictureFaceListFragment.class, "/common/mine/collectionpicturefacelistfragment", "common", null, -1, Integer.MIN_VALUE));
    atlas.put("/common/mine/CollectionPictureSingingListFragment", RouteMeta.build(RouteType.FRAGMENT, CollectionPictureSingingListFragment.class, "/common/mine/collectionpicturesinginglistfragment", "common", null, -1, Integer.MIN_VALUE));
    atlas.put("/common/mine/CollectionVideoFaceListFragment", RouteMeta.build(RouteType.FRAGMENT, CollectionVideoFaceListFragment.class, "/common/mine/collectionvideofacelistfragment", "common", null, -1, Integer.MIN_VALUE));
    // Four parameters, all with code 8. Two push names differ only by a trailing "1", and each is
    // its own key in the table.
    atlas.put("/common/mine/EquityCodeCenterActivity", RouteMeta.build(RouteType.ACTIVITY, EquityCodeCenterActivity.class, "/common/mine/equitycodecenteractivity", "common", new HashMap<String, Integer>() {{put("pushChannel", 8); put("pushExtraParam1", 8); put("equityCode", 8); put("pushExtraParam", 8); }}, -1, Integer.MIN_VALUE));
    // The key names HelpAndServiceActivity while the class is ContactServiceActivity. Its single
    // "bean" parameter uses code 9, as do the preview and remake routes that follow.
    atlas.put("/common/mine/HelpAndServiceActivity", RouteMeta.build(RouteType.ACTIVITY, ContactServiceActivity.class, "/common/mine/helpandserviceactivity", "common", new HashMap<String, Integer>() {{put("bean", 9); }}, -1, Integer.MIN_VALUE));
    atlas.put("/common/mine/MyCallShowPreviewActivity", RouteMeta.build(RouteType.ACTIVITY, MyCallShowPreviewActivity.class, "/common/mine/mycallshowpreviewactivity", "common", new HashMap<String, Integer>() {{put("bean", 9); }}, -1, Integer.MIN_VALUE));
    atlas.put("/common/mine/MyCollectionActivity", RouteMeta.build(RouteType.ACTIVITY, MyCollectionActivity.class, "/common/mine/mycollectionactivity", "common", null, -1, Integer.MIN_VALUE));
    atlas.put("/common/mine/MyWallPagerPreviewActivity", RouteMeta.build(RouteType.ACTIVITY, MyWallPagerPreviewActivity.class, "/common/mine/mywallpagerpreviewactivity", "common", new HashMap<String, Integer>() {{put("bean", 9); }}, -1, Integer.MIN_VALUE));
    atlas.put("/common/mine/RemakeCallShowActivity", RouteMeta.build(RouteType.ACTIVITY, RemakeCallShowActivity.class, "/common/mine/remakecallshowactivity", "common", new HashMap<String, Integer>() {{put("bean", 9); }}, -1, Integer.MIN_VALUE));
    atlas.put("/common/mine/RemakeWallPagerActivity", RouteMeta.build(RouteType.ACTIVITY, RemakeWallPagerActivity.class, "/common/mine/remakewallpageractivity", "common", new HashMap<String, Integer>() {{put("bean", 9); }}, -1, Integer.MIN_VALUE));
    // VIPCenterFirstActivity and the VipCenterActivity route below share four parameter names with
    // identical codes: 0 for the two flags, 9 for "homeFunctionBean" and 8 for "orderFrom". Only
    // the second route adds "isCustomAnim", so that name appears in no table for this route.
    atlas.put("/common/mine/VIPCenterFirstActivity", RouteMeta.build(RouteType.ACTIVITY, VIPCenterFirstActivity.class, "/common/mine/vipcenterfirstactivity", "common", new HashMap<String, Integer>() {{put("isStartFromGuide", 0); put("homeFunctionBean", 9); put("isCreateCoupon", 0); put("orderFrom", 8); }}, -1, Integer.MIN_VALUE));
    // The key spells "VipCenterActivity" with lower-case "ip" while the class is
    // VIPCenterActivity. Keys are matched as exact strings, so "/common/mine/VIPCenterActivity" is
    // not a key in this map.
    atlas.put("/common/mine/VipCenterActivity", RouteMeta.build(RouteType.ACTIVITY, VIPCenterActivity.class, "/common/mine/vipcenteractivity", "common", new HashMap<String, Integer>() {{put("isStartFromGuide", 0); put("homeFunctionBean", 9); put("isCustomAnim", 0); put("isCreateCoupon", 0); put("orderFrom", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/common/mine/WallPagerManageActivity", RouteMeta.build(RouteType.ACTIVITY, WallPagerManageActivity.class, "/common/mine/wallpagermanageactivity", "common", null, -1, Integer.MIN_VALUE));
    atlas.put("/common/reloading/EffectEntranceActivity", RouteMeta.build(RouteType.ACTIVITY, EffectEntranceActivity.class, "/common/reloading/effectentranceactivity", "common", null, -1, Integer.MIN_VALUE));
    // Routed as ReloadingEffectMakingActivity but opens ReloadingPictureMakingActivity. It takes
    // the same code-9 "changeFaceBean" as the video making and success routes further down, plus a
    // code-8 "taskId".
    atlas.put("/common/reloading/ReloadingEffectMakingActivity", RouteMeta.build(RouteType.ACTIVITY, ReloadingPictureMakingActivity.class, "/common/reloading/reloadingeffectmakingactivity", "common", new HashMap<String, Integer>() {{put("changeFaceBean", 9); put("taskId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/common/reloading/ReloadingEntranceActivity", RouteMeta.build(RouteType.ACTIVITY, ReloadingEntranceActivity.class, "/common/reloading/reloadingentranceactivity", "common", null, -1, Integer.MIN_VALUE));
    // One of only two fragment routes in this group that declare parameters, the other being
    // ReloadingRecommendListFragment. "tabId" uses code 4, while "tabType" and "reloadingType" use
    // 3, the same code "tabType" has on the recommend list.
    atlas.put("/common/reloading/ReloadingListFragment", RouteMeta.build(RouteType.FRAGMENT, ReloadingListFragment.class, "/common/reloading/reloadinglistfragment", "common", new HashMap<String, Integer>() {{put("tabId", 4); put("tabType", 3); put("reloadingType", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/common/reloading/ReloadingPictureMakeSuccessActivity", RouteMeta.build(RouteType.ACTIVITY, ReloadingPictureMakeSuccessActivity.class, "/common/reloading/reloadingpicturemakesuccessactivity", "common", null, -1, Integer.MIN_VALUE));
    atlas.put("/common/reloading/ReloadingPreviewActivity", RouteMeta.build(RouteType.ACTIVITY, ReloadingPreviewActivity.class, "/common/reloading/reloadingpreviewactivity", "common", null, -1, Integer.MIN_VALUE));
    atlas.put("/common/reloading/ReloadingRecommendListFragment", RouteMeta.build(RouteType.FRAGMENT, ReloadingRecommendListFragment.class, "/common/reloading/reloadingrecommendlistfragment", "common", new HashMap<String, Integer>() {{put("tabType", 3); }}, -1, Integer.MIN_VALUE));
    // "specialId" uses code 4, the same code as "tabId" above and "videoId" on the set-call-show
    // and wallpaper routes.
    atlas.put("/common/reloading/ReloadingSpecialDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, ReloadingSpecialDetailsActivity.class, "/common/reloading/reloadingspecialdetailsactivity", "common", new HashMap<String, Integer>() {{put("specialId", 4); }}, -1, Integer.MIN_VALUE));
    // "changeFaceBean" (9), "videoUrl" (8) and "pageStartFrom" (3) match the making route on the
    // next entry, except that one takes "changeFaceTaskBean" where this one takes "videoUrl".
    atlas.put("/common/reloading/ReloadingVideoMakeSuccessActivity", RouteMeta.build(RouteType.ACTIVITY, ReloadingVideoMakeSuccessActivity.class, "/common/reloading/reloadingvideomakesuccessactivity", "common", new HashMap<String, Integer>() {{put("changeFaceBean", 9); put("videoUrl", 8); put("pageStartFrom", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/common/reloading/ReloadingVideoMakingActivity", RouteMeta.build(RouteType.ACTIVITY, ReloadingVideoMakingActivity.class, "/common/reloading/reloadingvideomakingactivity", "common", new HashMap<String, Integer>() {{put("changeFaceBean", 9); put("changeFaceTaskBean", 9); put("pageStartFrom", 3); }}, -1, Integer.MIN_VALUE));
    // "videoDuration" is the only parameter in this group with code 6.
    atlas.put("/common/reloading/ReloadingVideoSaveSuccessActivity", RouteMeta.build(RouteType.ACTIVITY, ReloadingVideoSaveSuccessActivity.class, "/common/reloading/reloadingvideosavesuccessactivity", "common", new HashMap<String, Integer>() {{put("changeFaceBean", 9); put("videoDuration", 6); put("videoUrl", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/common/reloading/SetCallShowPermissionActivity", RouteMeta.build(RouteType.ACTIVITY, SetCallShowPermissionActivity.class, "/common/reloading/setcallshowpermissionactivity", "common", null, -1, Integer.MIN_VALUE));
    // Routed as SetCallShowPreviewActivity but opens SetCallShowPayActivity. Its four parameters,
    // with the same codes, match SetWallPagerPayActivity's. The two VIP remind routes take the
    // same four plus a code-8 "remindContent".
    atlas.put("/common/reloading/SetCallShowPreviewActivity", RouteMeta.build(RouteType.ACTIVITY, SetCallShowPayActivity.class, "/common/reloading/setcallshowpreviewactivity", "common", new HashMap<String, Integer>() {{put("videoPrice", 9); put("videoUrl", 8); put("videoCover", 8); put("videoId", 4); }}, -1, Integer.MIN_VALUE));
    // Besides "videoCover" and "videoId", the call-show success route takes "pageFrom" (3), which
    // the wallpaper success route below does not list.
    atlas.put("/common/reloading/SetCallShowSuccessActivity", RouteMeta.build(RouteType.ACTIVITY, SetCallShowSuccessActivity.class, "/common/reloading/setcallshowsuccessactivity", "common", new HashMap<String, Integer>() {{put("videoCover", 8); put("videoId", 4); put("pageFrom", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/common/reloading/SetCallShowVIPRemindActivity", RouteMeta.build(RouteType.ACTIVITY, SetCallShowVIPRemindActivity.class, "/common/reloading/setcallshowvipremindactivity", "common", new HashMap<String, Integer>() {{put("videoPrice", 9); put("videoUrl", 8); put("videoCover", 8); put("videoId", 4); put("remindContent", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/common/reloading/SetWallPagerPayActivity", RouteMeta.build(RouteType.ACTIVITY, SetWallPagerPayActivity.class, "/common/reloading/setwallpagerpayactivity", "common", new HashMap<String, Integer>() {{put("videoPrice", 9); put("videoUrl", 8); put("videoCover", 8); put("videoId", 4); }}, -1, Integer.MIN_VALUE));
    atlas.put("/common/reloading/SetWallPagerSuccessActivity", RouteMeta.build(RouteType.ACTIVITY, SetWallPagerSuccessActivity.class, "/common/reloading/setwallpagersuccessactivity", "common", new HashMap<String, Integer>() {{put("videoCover", 8); put("videoId", 4); }}, -1, Integer.MIN_VALUE));
    atlas.put("/common/reloading/SetWallPagerVIPRemindActivity", RouteMeta.build(RouteType.ACTIVITY, SetWallPagerVIPRemindActivity.class, "/common/reloading/setwallpagervipremindactivity", "common", new HashMap<String, Integer>() {{put("videoPrice", 9); put("videoUrl", 8); put("videoCover", 8); put("videoId", 4); put("remindContent", 8); }}, -1, Integer.MIN_VALUE));
    // The last four entries are parameterless fragments under deeper paths. Their group argument
    // stays "common" regardless of how many segments follow it.
    atlas.put("/common/reloading/effect/EffectAvatarFragment", RouteMeta.build(RouteType.FRAGMENT, EffectAvatarFragment.class, "/common/reloading/effect/effectavatarfragment", "common", null, -1, Integer.MIN_VALUE));
    atlas.put("/common/reloading/face/PictureFaceFragment", RouteMeta.build(RouteType.FRAGMENT, PictureFaceFragment.class, "/common/reloading/face/picturefacefragment", "common", null, -1, Integer.MIN_VALUE));
    atlas.put("/common/reloading/face/PictureSingingFragment", RouteMeta.build(RouteType.FRAGMENT, PictureSingingFragment.class, "/common/reloading/face/picturesingingfragment", "common", null, -1, Integer.MIN_VALUE));
    atlas.put("/common/reloading/face/VideoFaceFragment", RouteMeta.build(RouteType.FRAGMENT, VideoFaceFragment.class, "/common/reloading/face/videofacefragment", "common", null, -1, Integer.MIN_VALUE));
  }
}
