/*
 * Route group "measure". loadInto adds seven activity routes to the shared atlas map, each keyed
 * by its path as written. The route also stores a lower-cased path, the group name "measure", and
 * the same two trailing values of -1 and Integer.MIN_VALUE. Routes that list extras pass a map of
 * extra name to type code. The rest pass null.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elvivan.module.measure.height.activity.CameraMeasureHeightActivity;
import com.elvivan.module.measure.height.activity.CameraMeasureResultActivity;
import com.elvivan.module.measure.level.LevelActivity;
import com.elvivan.module.measure.photo_area.activity.AreaPhotoActivity;
import com.elvivan.module.measure.photo_area.activity.AreaPhotoResultActivity;
import com.elvivan.module.measure.protractor.ProtractorActivity;
import com.elvivan.module.measure.ruler.activity.RulerActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$measure implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // AreaPhotoActivity lists one extra, "imagePath". Its code matches the string-typed extras on
    // the result routes below.
    atlas.put("/measure/AreaPhotoActivity", RouteMeta.build(RouteType.ACTIVITY, AreaPhotoActivity.class, "/measure/areaphotoactivity", "measure", new HashMap<String, Integer>() {{put("imagePath", 8); }}, -1, Integer.MIN_VALUE));
    // The result route lists five extras. Four share one type code, and "fromCmera" has a
    // different one. The names are recorded as spelled, so they must match the names the screen
    // reads.
    atlas.put("/measure/AreaPhotoResultActivity", RouteMeta.build(RouteType.ACTIVITY, AreaPhotoResultActivity.class, "/measure/areaphotoresultactivity", "measure", new HashMap<String, Integer>() {{put("origin_image", 8); put("result_image", 8); put("result", 8); put("foldId", 8); put("fromCmera", 0); }}, -1, Integer.MIN_VALUE));
    // Four of these routes pass null because they list no extras.
    atlas.put("/measure/CameraMeasureHeightActivity", RouteMeta.build(RouteType.ACTIVITY, CameraMeasureHeightActivity.class, "/measure/camerameasureheightactivity", "measure", null, -1, Integer.MIN_VALUE));
    // "height" has its own type code, while "imagePath" and "foldId" share the code of the other
    // path-like extras.
    atlas.put("/measure/CameraMeasureResultActivity", RouteMeta.build(RouteType.ACTIVITY, CameraMeasureResultActivity.class, "/measure/camerameasureresultactivity", "measure", new HashMap<String, Integer>() {{put("imagePath", 8); put("height", 7); put("foldId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/measure/LevelActivity", RouteMeta.build(RouteType.ACTIVITY, LevelActivity.class, "/measure/levelactivity", "measure", null, -1, Integer.MIN_VALUE));
    atlas.put("/measure/ProtractorActivity", RouteMeta.build(RouteType.ACTIVITY, ProtractorActivity.class, "/measure/protractoractivity", "measure", null, -1, Integer.MIN_VALUE));
    atlas.put("/measure/RulerActivity", RouteMeta.build(RouteType.ACTIVITY, RulerActivity.class, "/measure/ruleractivity", "measure", null, -1, Integer.MIN_VALUE));
  }
}
