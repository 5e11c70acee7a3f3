/*
 * ARouter route group "ar". loadInto adds one route to the atlas map it is handed, keyed by the
 * path as written. The map holds the screen's extra names with their type codes.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elvivan.ar.activity.ARActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Registers the "/ar/" route (the AR distance and area screen) under group "ar".
 */
public class ARouter$$Group$$ar implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The double-brace map is an anonymous HashMap subclass filled as it is created. Its one key,
    // "type", names the extra that the route records.
    atlas.put("/ar/ARActivity", RouteMeta.build(RouteType.ACTIVITY, ARActivity.class, "/ar/aractivity", "ar", new HashMap<String, Integer>() {{put("type", 3); }}, -1, Integer.MIN_VALUE));
  }
}
