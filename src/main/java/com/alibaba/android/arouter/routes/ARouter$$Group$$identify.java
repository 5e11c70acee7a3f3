/*
 * Route group "identify". loadInto adds two activity routes to the atlas map. The detail route has
 * no parameter map, and the result route lists three extras.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elvivan.identify.result.IdentifyResultActivity;
import com.elvivan.identify.result.detail.IdentifyDetailActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$identify implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/identify/IdentifyDetailActivity", RouteMeta.build(RouteType.ACTIVITY, IdentifyDetailActivity.class, "/identify/identifydetailactivity", "identify", null, -1, Integer.MIN_VALUE));
    // The extra names are recorded exactly as spelled here, including "falseMake". All three share
    // the route's map, and each keeps its own type code.
    atlas.put("/identify/IdentifyResultActivity", RouteMeta.build(RouteType.ACTIVITY, IdentifyResultActivity.class, "/identify/identifyresultactivity", "identify", new HashMap<String, Integer>() {{put("route", 8); put("falseMake", 9); put("filePath", 8); }}, -1, Integer.MIN_VALUE));
  }
}
