/*
 * Registers the five counting screens of the "autocount" group into the router's atlas, each as an
 * ACTIVITY with its parameter names and type codes. Several names recur across screens with
 * matching codes: filePath and foldId as 8, isFromModel as 0, and countNumBean and
 * countNumDemoBean as 9. A screen passing these along can therefore reuse the same names on the
 * next route.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elvivan.autocount.count.AutoCountActivity;
import com.elvivan.autocount.count.CountEditActivity;
import com.elvivan.autocount.count.CountModelListActivity;
import com.elvivan.autocount.count.CountResultActivity;
import com.elvivan.autocount.count.PicEditCountActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$autocount implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/autocount/AutoCountActivity", RouteMeta.build(RouteType.ACTIVITY, AutoCountActivity.class, "/autocount/autocountactivity", "autocount", new HashMap<String, Integer>() {{put("foldId", 8); put("filePath", 8); put("isFromModel", 0); put("countNumBean", 9); }}, -1, Integer.MIN_VALUE));
    // The three point-set parameters all use code 9, while filePath uses 8, as it does on every
    // route here.
    atlas.put("/autocount/CountEditActivity", RouteMeta.build(RouteType.ACTIVITY, CountEditActivity.class, "/autocount/counteditactivity", "autocount", new HashMap<String, Integer>() {{put("newPoints", 9); put("filePath", 8); put("countPoints", 9); put("rectPoints", 9); }}, -1, Integer.MIN_VALUE));
    atlas.put("/autocount/CountModelListActivity", RouteMeta.build(RouteType.ACTIVITY, CountModelListActivity.class, "/autocount/countmodellistactivity", "autocount", new HashMap<String, Integer>() {{put("tabId", 3); put("isFromCamera", 0); }}, -1, Integer.MIN_VALUE));
    // The key ends in "2" while the class is CountResultActivity. Navigation must use this exact
    // key, and the third argument is only its lowercase form.
    atlas.put("/autocount/CountResultActivity2", RouteMeta.build(RouteType.ACTIVITY, CountResultActivity.class, "/autocount/countresultactivity2", "autocount", new HashMap<String, Integer>() {{put("foldId", 8); put("countNumDemoBean", 9); put("ossUrl", 8); put("filePath", 8); put("isFromModel", 0); put("countNumBean", 9); }}, -1, Integer.MIN_VALUE));
    // PicEditCountActivity takes imagePaths with code 9, not the 8 used by the single filePath on
    // the other routes.
    atlas.put("/autocount/PicEditCountActivity", RouteMeta.build(RouteType.ACTIVITY, PicEditCountActivity.class, "/autocount/piceditcountactivity", "autocount", new HashMap<String, Integer>() {{put("isTeach", 0); put("countNumDemoBean", 9); put("imagePaths", 9); put("countNumBean", 9); }}, -1, Integer.MIN_VALUE));
  }
}
