package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elvivan.module.measure.level.LevelActivity;
import com.elvivan.module.measure.photo_area.activity.AreaPhotoActivity;
import com.elvivan.module.measure.protractor.ProtractorActivity;
import com.elvivan.module.measure.ruler.activity.RulerActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$measure implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/measure/AreaPhotoActivity", RouteMeta.build(RouteType.ACTIVITY, AreaPhotoActivity.class, "/measure/areaphotoactivity", "measure", new HashMap<String, Integer>() {{put("imagePath", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/measure/LevelActivity", RouteMeta.build(RouteType.ACTIVITY, LevelActivity.class, "/measure/levelactivity", "measure", null, -1, Integer.MIN_VALUE));
    atlas.put("/measure/ProtractorActivity", RouteMeta.build(RouteType.ACTIVITY, ProtractorActivity.class, "/measure/protractoractivity", "measure", null, -1, Integer.MIN_VALUE));
    atlas.put("/measure/RulerActivity", RouteMeta.build(RouteType.ACTIVITY, RulerActivity.class, "/measure/ruleractivity", "measure", null, -1, Integer.MIN_VALUE));
  }
}
