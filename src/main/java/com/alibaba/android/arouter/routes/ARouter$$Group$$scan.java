/*
 * Registers three toolbox activity routes in group scan. Each has a parameter-type map naming the
 * extras it expects, with their integer codes.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elvivan.scan.toolbox.activity.CountDemoImageActivity;
import com.elvivan.scan.toolbox.activity.EffectPictureMakeResultActivity;
import com.elvivan.scan.toolbox.activity.EffectPictureVideoActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$scan implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Both extras of the count demo screen, data and countNumBean, have code 9.
    atlas.put("/scan/CountDemoImageActivity", RouteMeta.build(RouteType.ACTIVITY, CountDemoImageActivity.class, "/scan/countdemoimageactivity", "scan", new HashMap<String, Integer>() {{put("data", 9); put("countNumBean", 9); }}, -1, Integer.MIN_VALUE));
    atlas.put("/scan/EffectPictureVideoActivity", RouteMeta.build(RouteType.ACTIVITY, EffectPictureVideoActivity.class, "/scan/effectpicturevideoactivity", "scan", new HashMap<String, Integer>() {{put("videoUrl", 8); put("videoCover", 8); put("effectType", 3); }}, -1, Integer.MIN_VALUE));
    // The key says SingleEffectPictureMakeResultActivity but the destination is
    // EffectPictureMakeResultActivity. Navigation must use the key, and the lowercase path copies
    // the key, not the class.
    atlas.put("/scan/SingleEffectPictureMakeResultActivity", RouteMeta.build(RouteType.ACTIVITY, EffectPictureMakeResultActivity.class, "/scan/singleeffectpicturemakeresultactivity", "scan", new HashMap<String, Integer>() {{put("imageUrl", 8); put("orderFrom", 8); put("title", 8); }}, -1, Integer.MIN_VALUE));
  }
}
